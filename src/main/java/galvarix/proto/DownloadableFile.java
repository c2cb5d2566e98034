/*
 * Holds one downloadable file's URL, content hash, signature and optional extra HTTP headers as an
 * immutable proto3 message, and converts it to and from protobuf bytes with Wire. Instances come
 * from the constructors, from Builder.build, or from the adapter's decode, which fills a Builder
 * tag by tag and then builds it. A built message never has a null URL, hash or signature, while
 * headers stays null when absent. The adapter's size, forward encode and reverse encode all skip
 * the same identity values ("" text, empty bytes, null headers), so the size it reports matches
 * the bytes it writes.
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
 * Describes a file available for download by the Agent.
 */
public final class DownloadableFile extends Message<DownloadableFile, DownloadableFile.Builder> {
  /**
   * Single codec for this type, passed to the superclass by every constructor and referenced by
   * name from other messages' field annotations.
   */
  public static final ProtoAdapter<DownloadableFile> ADAPTER = new ProtoAdapter_DownloadableFile();

  private static final long serialVersionUID = 0L;

  /**
   * URL from which the file can be downloaded.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "downloadUrl")
  public final String download_url;

  /**
   * Hash of the content of the file.
   */
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "contentHash")
  public final ByteString content_hash;

  /**
   * Signature of the file.
   */
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY)
  public final ByteString signature;

  /**
   * Additional HTTP headers to use when downloading the file.
   */
  @WireField(tag = 4, adapter = "galvarix.proto.Headers#ADAPTER", label = WireField.Label.OMIT_IDENTITY)
  public final Headers headers;

  /**
   * Convenience form with no unknown fields; the same null checks apply.
   */
  public DownloadableFile(String download_url, ByteString content_hash, ByteString signature,
      Headers headers) {
    this(download_url, content_hash, signature, headers, ByteString.EMPTY);
  }

  public DownloadableFile(String download_url, ByteString content_hash, ByteString signature,
      Headers headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The three scalar fields reject null with IllegalArgumentException, so a Builder whose field
    // was set to null fails at build(); headers may be null and then means the field is absent.
    if (download_url == null) {
      throw new IllegalArgumentException("download_url == null");
    }
    this.download_url = download_url;
    if (content_hash == null) {
      throw new IllegalArgumentException("content_hash == null");
    }
    this.content_hash = content_hash;
    if (signature == null) {
      throw new IllegalArgumentException("signature == null");
    }
    this.signature = signature;
    this.headers = headers;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.download_url = download_url;
    builder.content_hash = content_hash;
    builder.signature = signature;
    builder.headers = headers;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DownloadableFile)) {
      return false;
    }
    DownloadableFile o = (DownloadableFile) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(download_url, o.download_url)
        && Internal.equals(content_hash, o.content_hash)
        && Internal.equals(signature, o.signature)
        && Internal.equals(headers, o.headers);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a mix that happens to
    // come out 0 is simply recomputed on each call; int overflow in the multiply-by-37 steps just
    // wraps.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
      result = result * 37 + (content_hash != null ? content_hash.hashCode() : 0);
      result = result * 37 + (signature != null ? signature.hashCode() : 0);
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " so the replace(0, 2, ...) below swaps the first separator for
    // the class name; download_url is never null after construction, so at least one part is
    // present.
    if (download_url != null) {
      builder.append(", download_url=").append(Internal.sanitize(download_url));
    }
    if (content_hash != null) {
      builder.append(", content_hash=").append(content_hash);
    }
    if (signature != null) {
      builder.append(", signature=").append(signature);
    }
    if (headers != null) {
      builder.append(", headers=").append(headers);
    }
    return builder.replace(0, 2, "DownloadableFile{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DownloadableFile, Builder> {
    public String download_url;

    public ByteString content_hash;

    public ByteString signature;

    public Headers headers;

    /**
     * Defaults are the proto3 identity values, so build() on a fresh Builder passes the
     * constructor's null checks and gives a message that encodes to zero bytes.
     */
    public Builder() {
      download_url = "";
      content_hash = ByteString.EMPTY;
      signature = ByteString.EMPTY;
    }

    public Builder download_url(String download_url) {
      this.download_url = download_url;
      return this;
    }

    public Builder content_hash(ByteString content_hash) {
      this.content_hash = content_hash;
      return this;
    }

    public Builder signature(ByteString signature) {
      this.signature = signature;
      return this;
    }

    public Builder headers(Headers headers) {
      this.headers = headers;
      return this;
    }

    @Override
    public DownloadableFile build() {
      return new DownloadableFile(download_url, content_hash, signature, headers,
          super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED because a nested message is written as a length-prefixed blob; the type URL
   * names this message when it is packed into an Any.
   */
  private static final class ProtoAdapter_DownloadableFile extends ProtoAdapter<DownloadableFile> {
    public ProtoAdapter_DownloadableFile() {
      super(FieldEncoding.LENGTH_DELIMITED, DownloadableFile.class, "type.googleapis.com/galvarix.proto.DownloadableFile", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(DownloadableFile value) {
      int result = 0;
      // Example: a 32-byte content_hash costs 1 key byte (tag 2, length-delimited), 1 length byte
      // and 32 data bytes, 34 in all; an empty one costs nothing because it is skipped here and in
      // both encode methods alike.
      if (!Objects.equals(value.download_url, "")) {
        result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.download_url);
      }
      if (!Objects.equals(value.content_hash, ByteString.EMPTY)) {
        result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content_hash);
      }
      if (!Objects.equals(value.signature, ByteString.EMPTY)) {
        result += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.signature);
      }
      if (!Objects.equals(value.headers, null)) {
        result += Headers.ADAPTER.encodedSizeWithTag(4, value.headers);
      }
      // Unknown fields are held as raw encoded bytes, so their byte count is added as is.
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, DownloadableFile value) throws IOException {
      if (!Objects.equals(value.download_url, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_url);
      }
      if (!Objects.equals(value.content_hash, ByteString.EMPTY)) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content_hash);
      }
      if (!Objects.equals(value.signature, ByteString.EMPTY)) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature);
      }
      if (!Objects.equals(value.headers, null)) {
        Headers.ADAPTER.encodeWithTag(writer, 4, value.headers);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DownloadableFile value) throws IOException {
      // ReverseProtoWriter fills its buffer from the end, so unknown fields go in first and fields
      // in descending tag order, which yields the same byte layout as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.headers, null)) {
        Headers.ADAPTER.encodeWithTag(writer, 4, value.headers);
      }
      if (!Objects.equals(value.signature, ByteString.EMPTY)) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature);
      }
      if (!Objects.equals(value.content_hash, ByteString.EMPTY)) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content_hash);
      }
      if (!Objects.equals(value.download_url, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_url);
      }
    }

    @Override
    public DownloadableFile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs this call with endMessageAndGetUnknownFields below, which hands back the
      // bytes that readUnknownField kept for tags other than 1 to 4.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. When a tag appears twice, the value read
      // last replaces the earlier one, except headers, which are merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.download_url(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.content_hash(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          case 3: {
            builder.signature(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          case 4: {
            builder.headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.headers));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Tags that never appeared keep the Builder defaults, so build() sees "" or empty bytes
      // rather than null.
      return builder.build();
    }

    @Override
    public DownloadableFile redact(DownloadableFile value) {
      // No field is marked redacted, so the scalars are kept; only the nested headers go through
      // their own adapter's redact, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.headers != null) builder.headers = Headers.ADAPTER.redact(builder.headers);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
