/*
 * Stand-in for the Kafka producer toolkit (sunyu.toolkit.kafka), which is not published; no
 * Kafka broker runs here. It keeps and logs each sent record and completes the callback.
 */
package sunyu.toolkit.kafka.producer;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.TopicPartition;
import org.springframework.kafka.support.SendResult;
import org.springframework.util.concurrent.ListenableFutureCallback;

public class KafkaProducerTool {
    Log log = LogFactory.get();
    private final List<ProducerRecord<String, String>> sent = new CopyOnWriteArrayList<>();

    public KafkaProducerTool(String bootstrapServers) {
    }

    public void send(String topic, String msg, ListenableFutureCallback<SendResult<String, String>> callback) {
        ProducerRecord<String, String> record = new ProducerRecord<>(topic, msg);
        sent.add(record);
        log.info("kafka send to {}: {}", topic, msg);
        callback.onSuccess(new SendResult<>(record, new RecordMetadata(new TopicPartition(topic, 0), 0, sent.size() - 1, System.currentTimeMillis(), 0, 0)));
    }

    /**
     * The records sent so far.
     */
    public List<ProducerRecord<String, String>> getSent() {
        return sent;
    }
}
