/*
 * Holds an ordered list of Header entries as a proto3 repeated field and reads and writes it
 * through Wire. Decoding appends each tag-1 element to the Builder's mutable list in arrival
 * order, and build() hands that list to the constructor, which stores the result of
 * Internal.immutableCopyOf. An empty list encodes to nothing, equality and hashing follow list
 * order, and an empty message prints as "Headers{}".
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

public final class Headers extends Message<Headers, Headers.Builder> {
  public static final ProtoAdapter<Headers> ADAPTER = new ProtoAdapter_Headers();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "galvarix.proto.Header#ADAPTER", label = WireField.Label.REPEATED)
  public final List<Header> headers;

  public Headers(List<Header> headers) {
    this(headers, ByteString.EMPTY);
  }

  public Headers(List<Header> headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on headers directly, so they rely on this field
    // never being null.
    this.headers = Internal.immutableCopyOf("headers", headers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.headers = Internal.copyOf(headers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Headers)) {
      return false;
    }
    Headers o = (Headers) other;
    return unknownFields().equals(o.unknownFields())
        && headers.equals(o.headers);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + headers.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!headers.isEmpty()) {
      builder.append(", headers=").append(headers);
    }
    return builder.replace(0, 2, "Headers{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Headers, Builder> {
    public List<Header> headers;

    public Builder() {
      headers = Internal.newMutableList();
    }

    public Builder headers(List<Header> headers) {
      // Elements are checked for null first; the caller's list object itself then becomes the
      // Builder field, so later changes to that list are seen by build().
      Internal.checkElementsNotNull(headers);
      this.headers = headers;
      return this;
    }

    @Override
    public Headers build() {
      return new Headers(headers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Headers extends ProtoAdapter<Headers> {
    public ProtoAdapter_Headers() {
      super(FieldEncoding.LENGTH_DELIMITED, Headers.class, "type.googleapis.com/galvarix.proto.Headers", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(Headers value) {
      int result = 0;
      // asRepeated writes each element as its own tag-1 record: two headers of 8 and 26 encoded
      // bytes take (1+1+8)+(1+1+26) = 38 bytes, and an empty list adds 0.
      result += Header.ADAPTER.asRepeated().encodedSizeWithTag(1, value.headers);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, Headers value) throws IOException {
      Header.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.headers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Headers value) throws IOException {
      // Unknown fields go first because the reverse writer fills from the end; the list is then
      // written so its order matches the forward encode.
      writer.writeBytes(value.unknownFields());
      Header.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.headers);
    }

    @Override
    public Headers decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record is one Header appended in order, so duplicate keys are kept, not
            // replaced.
            builder.headers.add(Header.ADAPTER.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Headers redact(Headers value) {
      Builder builder = value.newBuilder();
      // Each entry goes through Header's redact, which keeps key and value and only strips that
      // entry's unknown fields.
      Internal.redactElements(builder.headers, Header.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
