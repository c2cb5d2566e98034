/*
 * Builds a small agent description with two identifying attributes and one non-identifying
 * attribute, then runs it through the Wire protobuf adapter in both directions and prints both
 * forms.
 */
import galvarix.proto.AgentDescription;
import galvarix.proto.KeyValue;
import java.util.List;
import okio.ByteString;

/** Builds an AgentDescription, encodes it, prints the bytes in hex, then decodes and prints it. */
public class Example {
  public static void main(String[] args) throws Exception {
    AgentDescription description = new AgentDescription.Builder()
        .identifying_attributes(List.of(
            new KeyValue("service.name", "collector"),
            new KeyValue("service.instance.id", "42")))
        .non_identifying_attributes(List.of(new KeyValue("os.type", "linux")))
        .build();

    byte[] bytes = AgentDescription.ADAPTER.encode(description);
    System.out.println("encoded: " + ByteString.of(bytes).hex());

    // Decoding the printed bytes gives back a message equal to the one built.
    AgentDescription decoded = AgentDescription.ADAPTER.decode(bytes);
    System.out.println("decoded: " + decoded);
  }
}
