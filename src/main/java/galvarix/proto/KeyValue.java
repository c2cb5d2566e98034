/*
 * Defines an immutable proto3 message of two strings, key and value, with a builder and a binary
 * adapter. Both strings must be non-null when the message is constructed. The empty string is the
 * default and is never written to the wire. The adapter writes key under tag 1 and value under tag
 * 2, then any unknown fields kept from decoding. Decode starts from a builder whose fields are
 * already empty strings, so a tag that is absent leaves the default in place. redact drops only
 * the unknown fields.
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
 * One key/value attribute, as used to describe an agent and its components.
 */
public final class KeyValue extends Message<KeyValue, KeyValue.Builder> {
  public static final ProtoAdapter<KeyValue> ADAPTER = new ProtoAdapter_KeyValue();

  private static final long serialVersionUID = 0L;

  /**
   * OMIT_IDENTITY means the field is left off the wire when it equals the empty string, which
   * matches the checks in the adapter below.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  public final String key;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  public final String value;

  public KeyValue(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  /**
   * key and value must both be non-null; the empty string is the proto3 default.
   */
  public KeyValue(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Nulls are rejected here and not in the builder, so a Builder given null fails only at build
    // time; key is checked before value.
    if (key == null) {
      throw new IllegalArgumentException("key == null");
    }
    this.key = key;
    if (value == null) {
      throw new IllegalArgumentException("value == null");
    }
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof KeyValue)) {
      return false;
    }
    KeyValue o = (KeyValue) other;
    // Unknown fields take part in equality, so the same key and value with extra retained bytes
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) {
      builder.append(", key=").append(Internal.sanitize(key));
    }
    if (value != null) {
      builder.append(", value=").append(Internal.sanitize(value));
    }
    // Example: KeyValue("k", "v") builds ", key=k, value=v", and replacing the first two
    // characters gives KeyValue{key=k, value=v}.
    return builder.replace(0, 2, "KeyValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KeyValue, Builder> {
    public String key;

    public String value;

    /**
     * Starting both fields at the empty string lets decode leave an absent tag at its default, and
     * lets a builder with no setters called still build.
     */
    public Builder() {
      key = "";
      value = "";
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public KeyValue build() {
      return new KeyValue(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KeyValue extends ProtoAdapter<KeyValue> {
    public ProtoAdapter_KeyValue() {
      super(FieldEncoding.LENGTH_DELIMITED, KeyValue.class, "type.googleapis.com/galvarix.proto.KeyValue", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(KeyValue value) {
      int result = 0;
      // Example: the key "k" costs one tag byte, one length byte and one data byte, 3 in all, so
      // KeyValue("k", "v") encodes to 6 bytes.
      if (!Objects.equals(value.key, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key);
      if (!Objects.equals(value.value, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, KeyValue value) throws IOException {
      if (!Objects.equals(value.key, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      if (!Objects.equals(value.value, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, KeyValue value) throws IOException {
      writer.writeBytes(value.unknownFields());
      // This mirrors the forward encode: fields written here in reverse tag order end up in
      // ascending order in the output.
      if (!Objects.equals(value.value, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      if (!Objects.equals(value.key, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
    }

    @Override
    public KeyValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier key, so the last one wins.
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KeyValue redact(KeyValue value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; key and value are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
