/*
 * Defines an immutable proto3 message with a text field (tag 1) and an optional nested Headers
 * message (tag 2), plus its Wire adapter. The text must be non-null and uses "" for unset, while
 * the nested message uses null for unset, so each field needs its own test when sizing, encoding
 * and printing. Decoding fills a Builder and finishes through build(), whose constructor enforces
 * the non-null text. Redaction recurses into the nested message through Headers.ADAPTER.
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
 * ProxyConnectionSettings holds the URL and header settings for connecting through a proxy.
 */
public final class ProxyConnectionSettings extends Message<ProxyConnectionSettings, ProxyConnectionSettings.Builder> {
  /**
   * Each instance hands this shared adapter to Message, so the base class's encoding goes through
   * ProtoAdapter_ProxyConnectionSettings.
   */
  public static final ProtoAdapter<ProxyConnectionSettings> ADAPTER = new ProtoAdapter_ProxyConnectionSettings();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String url;

  @WireField(
      tag = 2,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "connectHeaders"
  )
  public final Headers connect_headers;

  public ProxyConnectionSettings(String url, Headers connect_headers) {
    this(url, connect_headers, ByteString.EMPTY);
  }

  public ProxyConnectionSettings(String url, Headers connect_headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Only url is checked here. connect_headers may be null, which means absent.
    if (url == null) {
      throw new IllegalArgumentException("url == null");
    }
    this.url = url;
    this.connect_headers = connect_headers;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.connect_headers = connect_headers;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyConnectionSettings)) return false;
    ProxyConnectionSettings o = (ProxyConnectionSettings) other;
    // Unknown bytes count toward equality, and a null connect_headers equals only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(connect_headers, o.connect_headers);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // url is never null here, and an absent connect_headers adds 0 to the hash.
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (connect_headers != null ? connect_headers.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // url is always printed because it cannot be null, while connect_headers is printed only when
    // set. The first ", " is then swapped for the type name.
    if (url != null) builder.append(", url=").append(Internal.sanitize(url));
    if (connect_headers != null) builder.append(", connect_headers=").append(connect_headers);
    return builder.replace(0, 2, "ProxyConnectionSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyConnectionSettings, Builder> {
    public String url;

    public Headers connect_headers;

    public Builder() {
      // Only url gets a default, so build() on a fresh builder gives "" and no headers.
      url = "";
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder connect_headers(Headers connect_headers) {
      this.connect_headers = connect_headers;
      return this;
    }

    @Override
    public ProxyConnectionSettings build() {
      return new ProxyConnectionSettings(url, connect_headers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyConnectionSettings extends ProtoAdapter<ProxyConnectionSettings> {
    public ProtoAdapter_ProxyConnectionSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyConnectionSettings.class, "type.googleapis.com/galvarix.proto.ProxyConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ProxyConnectionSettings value) {
      int result = 0;
      // This sizes exactly what encode writes: url only when non-empty, and Headers only when
      // non-null, each with its tag and length prefix.
      if (!Objects.equals(value.url, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url);
      if (!Objects.equals(value.connect_headers, null)) result += Headers.ADAPTER.encodedSizeWithTag(2, value.connect_headers);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ProxyConnectionSettings value) throws IOException {
      if (!Objects.equals(value.url, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (!Objects.equals(value.connect_headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.connect_headers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ProxyConnectionSettings value) throws IOException {
      // The order is reversed because the writer builds output from the end, and the result
      // matches the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.connect_headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.connect_headers);
      if (!Objects.equals(value.url, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
    }

    @Override
    public ProxyConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier text.
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag-2 record is merged into the first.
          case 2: builder.connect_headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.connect_headers)); break;
          default: {
            // Unrecognised tags are kept by the reader and attached at the end, so encode writes
            // them out again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyConnectionSettings redact(ProxyConnectionSettings value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter only when present. url is kept, and
      // unknown fields are removed.
      if (builder.connect_headers != null) builder.connect_headers = Headers.ADAPTER.redact(builder.connect_headers);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
