/*
 * Represents one HTTP header as a key/value pair of strings in a proto3 message encoded with Wire;
 * Headers keeps a list of these. A built header never has a null key or value, and the Builder
 * starts both at "" so an untouched Builder builds a valid empty header. Every adapter method
 * tests for "" with the same checks, so an empty key or value takes no bytes and decodes back to
 * "".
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
 * Represents a single HTTP header.
 */
public final class Header extends Message<Header, Header.Builder> {
  public static final ProtoAdapter<Header> ADAPTER = new ProtoAdapter_Header();

  private static final long serialVersionUID = 0L;

  /**
   * "" is the identity value and is never written; a missing tag 1 decodes back to "".
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  public final String key;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  public final String value;

  public Header(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  /**
   * Null key or value throws IllegalArgumentException, so calling key(null) or value(null) on the
   * Builder fails only later, at build().
   */
  public Header(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    if (!(other instanceof Header)) {
      return false;
    }
    Header o = (Header) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the mix of unknown fields, key and value, with 0 meaning not yet
    // computed.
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
    return builder.replace(0, 2, "Header{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Header, Builder> {
    public String key;

    public String value;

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
    public Header build() {
      return new Header(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Header extends ProtoAdapter<Header> {
    public ProtoAdapter_Header() {
      super(FieldEncoding.LENGTH_DELIMITED, Header.class, "type.googleapis.com/galvarix.proto.Header", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(Header value) {
      int result = 0;
      // Example: key "Accept" costs 1 key byte, 1 length byte and 6 UTF-8 bytes, 8 in all; value
      // "application/json" (16 bytes) adds 18, so 26 plus the size of any unknown fields.
      if (!Objects.equals(value.key, "")) {
        result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key);
      }
      if (!Objects.equals(value.value, "")) {
        result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
      }
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, Header value) throws IOException {
      if (!Objects.equals(value.key, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      }
      if (!Objects.equals(value.value, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Header value) throws IOException {
      // The reverse writer builds from the end, so unknown fields come first and value precedes
      // key, giving the same bytes as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.value, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      }
      if (!Objects.equals(value.key, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      }
    }

    @Override
    public Header decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag simply overwrites the earlier string, so the last key or value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.key(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.value(ProtoAdapter.STRING.decode(reader));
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
    public Header redact(Header value) {
      // Neither string is marked redacted, so redaction keeps key and value and only drops unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
