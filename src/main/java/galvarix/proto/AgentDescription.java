/*
 * Describes an agent by two repeated lists of KeyValue attributes, one that identifies the
 * instance and one that does not, as a Wire message that also keeps the bytes of unrecognized
 * fields. Callers fill a Builder and call build, and the constructor makes the lists immutable.
 * newBuilder goes the other way, so redact and callers can copy a message, change it and rebuild
 * it. The nested adapter in ADAPTER turns values into protobuf bytes and back, with decode filling
 * a Builder tag by tag.
 */
package galvarix.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * A Protobuf message that describes the current agent through identifying and
 * non-identifying attributes.
 */
public final class AgentDescription extends Message<AgentDescription, AgentDescription.Builder> {
  public static final ProtoAdapter<AgentDescription> ADAPTER = new ProtoAdapter_AgentDescription();

  private static final long serialVersionUID = 0L;

  /**
   * A set of key/value pairs which identify this Agent instance.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "identifyingAttributes"
  )
  public final List<KeyValue> identifying_attributes;

  /**
   * Additional key/value pairs that do not identify the Agent instance.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "nonIdentifyingAttributes"
  )
  public final List<KeyValue> non_identifying_attributes;

  public AgentDescription(List<KeyValue> identifying_attributes,
      List<KeyValue> non_identifying_attributes) {
    this(identifying_attributes, non_identifying_attributes, ByteString.EMPTY);
  }

  public AgentDescription(List<KeyValue> identifying_attributes,
      List<KeyValue> non_identifying_attributes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf receives the field name for its checks, and the lists it returns
    // cannot be changed, so the public final fields stay fixed.
    this.identifying_attributes = Internal.immutableCopyOf("identifying_attributes", identifying_attributes);
    this.non_identifying_attributes = Internal.immutableCopyOf("non_identifying_attributes", non_identifying_attributes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets mutable copies, so redact can change them without touching this message.
    builder.identifying_attributes = Internal.copyOf(identifying_attributes);
    builder.non_identifying_attributes = Internal.copyOf(non_identifying_attributes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentDescription)) return false;
    AgentDescription o = (AgentDescription) other;
    // Unknown field bytes count too: two messages with equal lists but different unrecognized
    // fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && identifying_attributes.equals(o.identifying_attributes)
        && non_identifying_attributes.equals(o.non_identifying_attributes);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really is 0
    // is just recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + identifying_attributes.hashCode();
      result = result * 37 + non_identifying_attributes.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", " and replace(0, 2, ...) swaps the first one for the name: one
    // attribute gives "AgentDescription{identifying_attributes=[...]}", and no attributes give
    // "AgentDescription{}".
    if (!identifying_attributes.isEmpty()) builder.append(", identifying_attributes=").append(identifying_attributes);
    if (!non_identifying_attributes.isEmpty()) builder.append(", non_identifying_attributes=").append(non_identifying_attributes);
    return builder.replace(0, 2, "AgentDescription{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentDescription, Builder> {
    public List<KeyValue> identifying_attributes;

    public List<KeyValue> non_identifying_attributes;

    public Builder() {
      identifying_attributes = Internal.newMutableList();
      non_identifying_attributes = Internal.newMutableList();
    }

    public Builder identifying_attributes(List<KeyValue> identifying_attributes) {
      // Rejects null elements at once but keeps the caller's list itself, so later changes to that
      // list reach the next build.
      Internal.checkElementsNotNull(identifying_attributes);
      this.identifying_attributes = identifying_attributes;
      return this;
    }

    public Builder non_identifying_attributes(List<KeyValue> non_identifying_attributes) {
      Internal.checkElementsNotNull(non_identifying_attributes);
      this.non_identifying_attributes = non_identifying_attributes;
      return this;
    }

    @Override
    public AgentDescription build() {
      return new AgentDescription(identifying_attributes, non_identifying_attributes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentDescription extends ProtoAdapter<AgentDescription> {
    public ProtoAdapter_AgentDescription() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentDescription.class, "type.googleapis.com/galvarix.proto.AgentDescription", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentDescription value) {
      int result = 0;

      // Must match encode: each element adds its tag, length prefix and body, and an empty list
      // adds nothing.
      result += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.identifying_attributes);
      result += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.non_identifying_attributes);

      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentDescription value) throws IOException {

      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.identifying_attributes);
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.non_identifying_attributes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentDescription value) throws IOException {

      // ReverseProtoWriter fills from the end, so the steps run backward to give the same bytes as
      // the forward encode: tag 1 records, then tag 2 records, then unknown fields.
      writer.writeBytes(value.unknownFields());
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.non_identifying_attributes);
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.identifying_attributes);
    }

    @Override
    public AgentDescription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessageAndGetUnknownFields, which closes the message and
      // returns the fields skipped by readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            // Each tag-1 record holds one element, so three attributes arrive as three records and
            // are appended in order.
            builder.identifying_attributes.add(KeyValue.ADAPTER.decode(reader));
            break;
          case 2:
            builder.non_identifying_attributes.add(KeyValue.ADAPTER.decode(reader));
            break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentDescription redact(AgentDescription value) {
      Builder builder = value.newBuilder();
      // Each element is redacted by KeyValue.ADAPTER, and unknown fields are dropped because their
      // contents are not known.
      Internal.redactElements(builder.identifying_attributes, KeyValue.ADAPTER);
      Internal.redactElements(builder.non_identifying_attributes, KeyValue.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
