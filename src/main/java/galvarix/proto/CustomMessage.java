/*
 * Carries a custom message in proto3 form: a capability string, a type string and opaque bytes,
 * under tags 1, 2 and 3. Builder supplies the proto3 zero values as defaults, and the constructor
 * rejects null for every field, so a built message always holds three non-null values. ADAPTER
 * omits fields still at their zero value when sizing and writing. Decode fills a Builder tag by
 * tag before build, and unrecognised tags are kept as unknown fields so the next encode writes
 * them back.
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

public final class CustomMessage extends Message<CustomMessage, CustomMessage.Builder> {
  public static final ProtoAdapter<CustomMessage> ADAPTER = new ProtoAdapter_CustomMessage();

  private static final long serialVersionUID = 0L;

  /**
   * The empty string is the identity value for tags 1 and 2 and is never written, so an empty
   * value and an absent one decode to the same message.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String capability;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String type;

  /**
   * Opaque payload; an empty ByteString is left off the wire.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString data;

  public CustomMessage(String capability, String type, ByteString data) {
    this(capability, type, data, ByteString.EMPTY);
  }

  /**
   * Null checks run in field order, so with several nulls the exception names capability first.
   */
  public CustomMessage(String capability, String type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (capability == null) {
      throw new IllegalArgumentException("capability == null");
    }
    this.capability = capability;
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
    if (data == null) {
      throw new IllegalArgumentException("data == null");
    }
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.capability = capability;
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomMessage)) return false;
    CustomMessage o = (CustomMessage) other;
    // Unknown fields take part in equality, and data compares by byte content.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(capability, o.capability)
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // The hash is cached, with 0 meaning not yet computed; each step multiplies by 37 before
    // adding the next field's hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (capability != null ? capability.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both strings go through Internal.sanitize, while data is appended through ByteString's own
    // toString.
    if (capability != null) builder.append(", capability=").append(Internal.sanitize(capability));
    if (type != null) builder.append(", type=").append(Internal.sanitize(type));
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "CustomMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomMessage, Builder> {
    public String capability;

    public String type;

    public ByteString data;

    /**
     * Zero-value defaults let build() succeed on a fresh builder, and a message built that way
     * encodes to its unknown fields only.
     */
    public Builder() {
      capability = "";
      type = "";
      data = ByteString.EMPTY;
    }

    public Builder capability(String capability) {
      this.capability = capability;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * Setters accept null, which only surfaces when build() calls the constructor.
     */
    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public CustomMessage build() {
      return new CustomMessage(capability, type, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomMessage extends ProtoAdapter<CustomMessage> {
    public ProtoAdapter_CustomMessage() {
      // Length-delimited because this message is written as a length-prefixed record when nested.
      super(FieldEncoding.LENGTH_DELIMITED, CustomMessage.class, "type.googleapis.com/galvarix.proto.CustomMessage", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CustomMessage value) {
      int size = 0;
      // Sizing mirrors the skip rules in encode exactly. For capability "cam" with the rest at
      // default: key byte 10 (tag 1, wire type 2), length byte 3, then the 3 string bytes, for 5
      // in total.
      if (!Objects.equals(value.capability, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.capability);
      if (!Objects.equals(value.type, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type);
      if (!Objects.equals(value.data, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, CustomMessage value) throws IOException {
      if (!Objects.equals(value.capability, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.capability);
      if (!Objects.equals(value.type, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      if (!Objects.equals(value.data, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CustomMessage value) throws IOException {
      // The reverse writer prepends, so unknown fields and then tags 3, 2, 1 written in this order
      // come out as 1, 2, 3 followed by the unknown fields, which matches the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.data, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      if (!Objects.equals(value.type, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      if (!Objects.equals(value.capability, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.capability);
    }

    @Override
    public CustomMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds for endMessageAndGetUnknownFields, which returns the
      // bytes of every skipped tag.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value, since each setter overwrites.
          case 1: builder.capability(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomMessage redact(CustomMessage value) {
      // All three declared fields survive; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
