/*
 * Builds the single HbaseTool bean from the ZooKeeper quorum and parent znode properties, passing
 * a processor-based count as its third constructor argument.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.hbase;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.toolkit.hbase.util.HbaseTool;

@Configuration
public class HbaseConfig {
    @Value("${hbase.zookeeper.quorum}")
    String zookeeper;
    @Value("${zookeeper.znode.parent}")
    String znode;

    @Bean
    public HbaseTool hbaseTool() {
        int core = Runtime.getRuntime().availableProcessors();
        // Sets a floor of 31, so an 8-core host passes 31 while a 64-core host keeps 64.
        if (core < 31) {
            core = 31;
        }
        return new HbaseTool(zookeeper, znode, core, null);
    }
}
