/*
 * Defines an immutable proto3 message for one package: a version string, hash bytes, an error
 * message string and optional nested download details, with a builder and a binary adapter. The
 * three scalar fields must be non-null, while download_details may be null, meaning absent. The
 * adapter writes each field under tags 1 to 4 only when it differs from its default (the empty
 * string, empty bytes or null), then the unknown fields. The reverse writer produces the same
 * bytes by making the calls in the opposite order. Decode merges a repeated tag 4 into details
 * already read instead of replacing them. redact also redacts the nested details.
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
 * The status of one package, keyed by the package's name in PackageStatuses.packages.
 */
public final class PackageStatus extends Message<PackageStatus, PackageStatus.Builder> {
  public static final ProtoAdapter<PackageStatus> ADAPTER = new ProtoAdapter_PackageStatus();

  private static final long serialVersionUID = 0L;

  /**
   * The version of the package that the agent has.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String version;

  /**
   * The hash of the package that the agent has.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString hash;

  /**
   * The empty string is the default, and in that case nothing is written under tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  /**
   * Details about an ongoing download of this package; null when none is going on.
   */
  @WireField(
      tag = 4,
      adapter = "galvarix.proto.PackageDownloadDetails#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadDetails"
  )
  public final PackageDownloadDetails download_details;

  public PackageStatus(String version, ByteString hash, String error_message,
      PackageDownloadDetails download_details) {
    this(version, hash, error_message, download_details, ByteString.EMPTY);
  }

  /**
   * The three scalar fields are checked for null in field order; download_details alone may be
   * null.
   */
  public PackageStatus(String version, ByteString hash, String error_message,
      PackageDownloadDetails download_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (version == null) {
      throw new IllegalArgumentException("version == null");
    }
    this.version = version;
    if (hash == null) {
      throw new IllegalArgumentException("hash == null");
    }
    this.hash = hash;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
    this.download_details = download_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.hash = hash;
    builder.error_message = error_message;
    // The nested message is carried over as the same reference, not copied.
    builder.download_details = download_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageStatus)) return false;
    PackageStatus o = (PackageStatus) other;
    // Internal.equals also handles a null download_details, so two statuses without details are
    // equal on that field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(hash, o.hash)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(download_details, o.download_details);
  }

  @Override
  public int hashCode() {
    // Unknown fields are folded in first, then each field with a multiplier of 37; the result is
    // cached on the superclass.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (download_details != null ? download_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (hash != null) builder.append(", hash=").append(hash);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    if (download_details != null) builder.append(", download_details=").append(download_details);
    // version, hash and error_message are never null after construction, so they always print,
    // even when empty; download_details prints only when it is present.
    return builder.replace(0, 2, "PackageStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageStatus, Builder> {
    public String version;

    public ByteString hash;

    public String error_message;

    public PackageDownloadDetails download_details;

    /**
     * The defaults match the omit checks in the adapter, so build() with no setters gives a
     * message that encodes to 0 bytes; download_details starts as null.
     */
    public Builder() {
      version = "";
      hash = ByteString.EMPTY;
      error_message = "";
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder hash(ByteString hash) {
      this.hash = hash;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    public Builder download_details(PackageDownloadDetails download_details) {
      this.download_details = download_details;
      return this;
    }

    @Override
    public PackageStatus build() {
      // A null passed to version, hash or error_message shows up here as an
      // IllegalArgumentException thrown by the constructor.
      return new PackageStatus(version, hash, error_message, download_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageStatus extends ProtoAdapter<PackageStatus> {
    public ProtoAdapter_PackageStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageStatus.class, "type.googleapis.com/galvarix.proto.PackageStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageStatus value) {
      int size = 0;
      if (!Objects.equals(value.version, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version);
      // ByteString equality is by content, so any zero-length hash is skipped, not only
      // ByteString.EMPTY itself.
      if (!Objects.equals(value.hash, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hash);
      if (!Objects.equals(value.error_message, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      // The nested size includes its tag and length prefix; a null nested message adds nothing.
      if (!Objects.equals(value.download_details, null)) size += PackageDownloadDetails.ADAPTER.encodedSizeWithTag(4, value.download_details);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PackageStatus value) throws IOException {
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.download_details, null)) PackageDownloadDetails.ADAPTER.encodeWithTag(writer, 4, value.download_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
      // Fields are written in reverse tag order, so the bytes come out in ascending tag order,
      // identical to the forward encode.
      if (!Objects.equals(value.download_details, null)) PackageDownloadDetails.ADAPTER.encodeWithTag(writer, 4, value.download_details);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash);
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
    }

    @Override
    public PackageStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 4 merges into the details already decoded instead of replacing them.
          // Example: details (42.5, 1024) followed by (0, 2048) give 42.5 and 2048, because the 0
          // was never written.
          case 4: builder.download_details(Internal.decodeMessageOrMerge(PackageDownloadDetails.ADAPTER, reader, builder.download_details)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageStatus redact(PackageStatus value) {
      Builder builder = value.newBuilder();
      // Nested details are redacted before this message's own unknown fields are cleared, so
      // unknown fields inside the nested details are dropped too.
      if (builder.download_details != null) builder.download_details = PackageDownloadDetails.ADAPTER.redact(builder.download_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
