/*
 * Stand-in for the Kafka producer toolkit (sunyu.toolkit.kafka), which is not published; no
 * Kafka broker runs here. Members come with the jobs that call them.
 */
package sunyu.toolkit.kafka.producer;

public class KafkaProducerTool {

    public KafkaProducerTool(String bootstrapServers) {
    }
}
