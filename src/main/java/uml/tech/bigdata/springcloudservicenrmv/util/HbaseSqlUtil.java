/*
 * Checks request values and column lists before they are concatenated into HBase SQL text, and
 * rejects bad input with IllegalArgumentException instead of escaping it.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

import cn.hutool.core.util.ReUtil;

/**
 * 拼入 hbase sql 文本的请求值与列名（该 sql 不带参数）：值不得含引号或反斜杠，列名只能是字母、数字、下划线
 */
public class HbaseSqlUtil {

    public static String literal(String value) {
        // Null passes through unchanged; only single quotes and backslashes are refused.
        if (value != null && (value.indexOf('\'') >= 0 || value.indexOf('\\') >= 0)) {
            throw new IllegalArgumentException("invalid value: " + value);
        }
        return value;
    }

    public static String[] columns(String names) {
        String[] columns = names.split(",");
        for (String column : columns) {
            // Each name is trimmed only for this check, so " a, b" passes while the returned array
            // keeps the spaces. An empty name, as in "a,,b", fails the match.
            if (!ReUtil.isMatch("\\w+", column.trim())) {
                throw new IllegalArgumentException("invalid column: " + column);
            }
        }
        return columns;
    }
}
