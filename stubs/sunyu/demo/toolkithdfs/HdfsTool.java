/*
 * Stand-in for the HDFS toolkit (sunyu.demo.toolkithdfs), which is not published; no HDFS runs
 * here. HDFS paths are mapped onto the local folder named by the system property hdfs.stub.root,
 * read at each call (without it there are no files). Members come with the jobs that call them.
 */
package sunyu.demo.toolkithdfs;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HdfsTool {

    public HdfsTool(Map<String, String> props) {
    }

    /**
     * The HDFS paths of the files directly in the folder at path, sorted; none when it is missing.
     */
    public List<String> listFiles(String path) {
        String root = System.getProperty("hdfs.stub.root");
        List<String> files = new ArrayList<>();
        File dir = new File(StrUtil.nullToEmpty(root), path);
        if (StrUtil.isNotBlank(root) && dir.isDirectory()) {
            for (File file : FileUtil.ls(dir.getPath())) {
                if (file.isFile()) {
                    files.add(StrUtil.removeSuffix(path, "/") + "/" + file.getName());
                }
            }
        }
        Collections.sort(files);
        return files;
    }

    /**
     * The lines of the file at path, read as UTF-8.
     */
    public List<String> readLines(String path) {
        return FileUtil.readUtf8Lines(new File(System.getProperty("hdfs.stub.root"), path));
    }
}
