/*
 * Shifts the last character of a string up or down by one code unit to give a nearby row-key
 * bound; both public methods share one helper.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

/**
 * 行键边界：末位字符的编码加一或减一
 */
public class AsciiUtil {

    public static String modifyLastCharAsciiAdd1(String str) {
        return modifyLastChar(str, 1);
    }

    public static String modifyLastCharAsciiSub1(String str) {
        return modifyLastChar(str, -1);
    }

    private static String modifyLastChar(String str, int delta) {
        int last = str.length() - 1;
        // For example, "row5" with delta 1 gives "row6". An empty string makes last -1, so
        // substring throws.
        return str.substring(0, last) + (char) (str.charAt(last) + delta);
    }
}
