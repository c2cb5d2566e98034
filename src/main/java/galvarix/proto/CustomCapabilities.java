/*
 * Wraps a list of capability strings in a proto3 message under tag 1, with Builder to assemble it
 * and ADAPTER to size, write and read it through Wire. The constructor stores the list through
 * Internal.immutableCopyOf, and decode appends one string per tag-1 record into the builder's list
 * before build. Unrecognised tags are carried along as unknown fields and written back after the
 * list.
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

public final class CustomCapabilities extends Message<CustomCapabilities, CustomCapabilities.Builder> {
  public static final ProtoAdapter<CustomCapabilities> ADAPTER = new ProtoAdapter_CustomCapabilities();

  private static final long serialVersionUID = 0L;

  /**
   * Each element is written as its own tag-1 record, and an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> capabilities;

  public CustomCapabilities(List<String> capabilities) {
    this(capabilities, ByteString.EMPTY);
  }

  public CustomCapabilities(List<String> capabilities, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.capabilities = Internal.immutableCopyOf("capabilities", capabilities);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.capabilities = Internal.copyOf(capabilities);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomCapabilities)) return false;
    CustomCapabilities o = (CustomCapabilities) other;
    // Lists compare element by element in order, so [a, b] and [b, a] differ; unknown fields also
    // count.
    return unknownFields().equals(o.unknownFields())
        && capabilities.equals(o.capabilities);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + capabilities.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, so replace(0, 2, ...) on the empty builder just inserts the
    // prefix, giving CustomCapabilities{}.
    if (!capabilities.isEmpty()) builder.append(", capabilities=").append(Internal.sanitize(capabilities));
    return builder.replace(0, 2, "CustomCapabilities{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomCapabilities, Builder> {
    public List<String> capabilities;

    public Builder() {
      // Starts with a mutable list because decode adds elements to it directly.
      capabilities = Internal.newMutableList();
    }

    public Builder capabilities(List<String> capabilities) {
      // Null elements are rejected here. The list itself is then held by reference, so changes the
      // caller makes before build() show up in the message.
      Internal.checkElementsNotNull(capabilities);
      this.capabilities = capabilities;
      return this;
    }

    @Override
    public CustomCapabilities build() {
      return new CustomCapabilities(capabilities, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomCapabilities extends ProtoAdapter<CustomCapabilities> {
    public ProtoAdapter_CustomCapabilities() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomCapabilities.class, "type.googleapis.com/galvarix.proto.CustomCapabilities", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CustomCapabilities value) {
      int size = 0;
      // Each element costs a key byte, a length varint and its UTF-8 bytes; for ["a", "b"] that is
      // 3 + 3 = 6 bytes, plus the unknown fields.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.capabilities);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, CustomCapabilities value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.capabilities);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CustomCapabilities value) throws IOException {
      // Unknown fields are written first because the reverse writer builds backwards, so they end
      // up after the list elements, as in the forward encode.
      writer.writeBytes(value.unknownFields());
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.capabilities);
    }

    @Override
    public CustomCapabilities decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 record appends one element, so elements keep their arrival order even when
          // the records are not adjacent.
          case 1: builder.capabilities.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomCapabilities redact(CustomCapabilities value) {
      // Keeps the list and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
