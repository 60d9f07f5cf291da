/*
 * Stand-in for the HDFS toolkit (sunyu.demo.toolkithdfs), which is not published; no HDFS runs
 * here. Members come with the jobs that call them.
 */
package sunyu.demo.toolkithdfs;

import java.util.Map;

public class HdfsTool {

    public HdfsTool(Map<String, String> props) {
    }
}
