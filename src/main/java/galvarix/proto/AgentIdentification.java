/*
 * Wraps one bytes field, the agent's new instance uid, in a Wire message that follows proto3
 * rules. The field is never null, defaults to ByteString.EMPTY, and is left off the wire when
 * empty. Builder gathers the value, the constructor checks it, and the nested adapter encodes,
 * decodes and redacts it while keeping unrecognized fields alongside.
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
import java.util.Objects;

import okio.ByteString;

/**
 * Message that changes the identification of the agent.
 */
public final class AgentIdentification extends Message<AgentIdentification, AgentIdentification.Builder> {
  public static final ProtoAdapter<AgentIdentification> ADAPTER = new ProtoAdapter_AgentIdentification();

  private static final long serialVersionUID = 0L;

  /**
   * New instance uid to be used by the agent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "newInstanceUid"
  )
  public final ByteString new_instance_uid;

  public AgentIdentification(ByteString new_instance_uid) {
    this(new_instance_uid, ByteString.EMPTY);
  }

  public AgentIdentification(ByteString new_instance_uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Rejects null so the field always holds bytes. The Builder starts at ByteString.EMPTY, so
    // building without setting the uid gives an empty one, while passing null to the setter fails
    // only here, at build.
    if (new_instance_uid == null) {
      throw new IllegalArgumentException("new_instance_uid == null");
    }
    this.new_instance_uid = new_instance_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.new_instance_uid = new_instance_uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentIdentification)) return false;
    AgentIdentification o = (AgentIdentification) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(new_instance_uid, o.new_instance_uid);
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (new_instance_uid != null ? new_instance_uid.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The uid is never null at this point, so it is always printed, and replace(0, 2, ...) then
    // swaps the leading ", " for the class name and brace.
    if (new_instance_uid != null) builder.append(", new_instance_uid=").append(new_instance_uid);
    return builder.replace(0, 2, "AgentIdentification{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentIdentification, Builder> {
    public ByteString new_instance_uid;

    public Builder() {
      new_instance_uid = ByteString.EMPTY;
    }

    public Builder new_instance_uid(ByteString new_instance_uid) {
      this.new_instance_uid = new_instance_uid;
      return this;
    }

    @Override
    public AgentIdentification build() {
      return new AgentIdentification(new_instance_uid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentIdentification extends ProtoAdapter<AgentIdentification> {
    public ProtoAdapter_AgentIdentification() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentIdentification.class, "type.googleapis.com/galvarix.proto.AgentIdentification", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentIdentification value) {
      int result = 0;

      // An empty uid is the proto3 default and adds no bytes. A 16-byte uid adds one tag byte, one
      // length byte and 16 bytes, 18 in all.
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.new_instance_uid);

      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentIdentification value) throws IOException {

      // Skips the same empty case as encodedSize, so the computed size and the bytes written
      // agree.
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.new_instance_uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentIdentification value) throws IOException {

      // The reverse writer fills from the end, so the unknown fields are written first and land
      // after field 1.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.new_instance_uid);
    }

    @Override
    public AgentIdentification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value replaces earlier ones. An absent tag
          // leaves the empty default, which matches an empty uid that was skipped on encode.
          case 1: builder.new_instance_uid(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are saved for endMessageAndGetUnknownFields rather than discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentIdentification redact(AgentIdentification value) {
      // The uid is not marked for redaction and is kept; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
