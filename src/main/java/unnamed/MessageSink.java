/*
 * Forwards each message to MessageLog with the type name for its code and the event payload,
 * writing to the inherited target.
 */
package unnamed;

public class MessageSink extends BaseSink {

   public MessageSink() {}

   public MessageSink(SinkConfig sinkConfig) {
      super(sinkConfig);
   }

   @Override
   public void onMessage(int messageCode, MessageEvent messageEvent) {
      String messageType = MessageTypes.typeName(messageCode);
      String payload = messageEvent.payload();
      MessageLog.write(this.target, messageType, payload);
   }
}
