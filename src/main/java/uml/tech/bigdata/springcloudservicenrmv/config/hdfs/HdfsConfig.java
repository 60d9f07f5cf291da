/*
 * Builds the HdfsTool bean with a client configuration for an HA nameservice named cluster, whose
 * namenode list comes from the comma-separated dfs.namenode property.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.hdfs;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.demo.toolkithdfs.HdfsTool;

@Configuration
public class HdfsConfig {
    Log log = LogFactory.get();
    @Value("${dfs.namenode}")
    String namenode;

    @Bean
    public HdfsTool hdfsTool() {
        Map<String, String> props = new HashMap<>();
        props.put("fs.defaultFS", "hdfs://cluster");
        props.put("fs.hdfs.impl", "org.apache.hadoop.hdfs.DistributedFileSystem");
        props.put("fs.user", "hdfs");
        props.put("dfs.nameservices", "cluster");
        props.put("dfs.client.failover.proxy.provider.cluster", "org.apache.hadoop.hdfs.server.namenode.ha.ConfiguredFailoverProxyProvider");
        // Each entry gets a generated id. Two entries become master1 and master2, and each is
        // mapped to its address under dfs.namenode.rpc-address.cluster.<id>. Then
        // dfs.ha.namenodes.cluster is set to "master1,master2", so the ids and addresses always
        // match one to one.
        String[] nodes = namenode.split(",");
        StringBuilder cluster = new StringBuilder();
        for (int i = 0; i < nodes.length; i++) {
            String masterName = "master" + (i + 1);
            // The comma goes only between ids, so the list never starts with a separator.
            if (i > 0) {
                cluster.append(",");
            }
            cluster.append(masterName);
            props.put("dfs.namenode.rpc-address.cluster." + masterName, nodes[i]);
        }
        props.put("dfs.ha.namenodes.cluster", cluster.toString());
        return new HdfsTool(props);
    }
}
