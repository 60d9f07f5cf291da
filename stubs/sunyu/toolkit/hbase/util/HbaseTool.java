/*
 * Stand-in for the HBase toolkit (sunyu.toolkit.hbase), which is not published; no HBase runs
 * here. Members come with the jobs that call them.
 */
package sunyu.toolkit.hbase.util;

public class HbaseTool {

    public HbaseTool(String zookeeper, String znode, int threads, Object config) {
    }
}
