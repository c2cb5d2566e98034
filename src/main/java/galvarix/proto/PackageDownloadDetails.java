/*
 * Defines a proto3 message that reports a package download's progress as two doubles, together
 * with the Wire adapter that serializes it. Both fields are primitives, so no null checks are
 * needed and an unset field reads 0.0. The adapter omits any field equal to 0.0 when sizing and
 * writing, decodes into a Builder, and keeps unrecognized fields so they are written back
 * unchanged.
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
 * Details about an ongoing package download.
 */
public final class PackageDownloadDetails extends Message<PackageDownloadDetails, PackageDownloadDetails.Builder> {
  /**
   * Both constructors hand this shared adapter to Message, so every instance encodes and decodes
   * through ProtoAdapter_PackageDownloadDetails.
   */
  public static final ProtoAdapter<PackageDownloadDetails> ADAPTER = new ProtoAdapter_PackageDownloadDetails();

  private static final long serialVersionUID = 0L;

  /**
   * The percent of the package that has already been downloaded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadPercent"
  )
  public final double download_percent;

  /**
   * The bytes downloaded per second for this package.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadBytesPerSecond"
  )
  public final double download_bytes_per_second;

  public PackageDownloadDetails(double download_percent, double download_bytes_per_second) {
    this(download_percent, download_bytes_per_second, ByteString.EMPTY);
  }

  /**
   * No validation is done: any double is accepted as given, including NaN, negative values, or a
   * download_percent above 100.
   */
  public PackageDownloadDetails(double download_percent, double download_bytes_per_second,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.download_percent = download_percent;
    this.download_bytes_per_second = download_bytes_per_second;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.download_percent = download_percent;
    builder.download_bytes_per_second = download_bytes_per_second;
    // Carrying the unknown fields into the builder lets a decoded message be changed and rebuilt
    // without dropping fields this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageDownloadDetails)) return false;
    PackageDownloadDetails o = (PackageDownloadDetails) other;
    // Unknown fields count toward equality, so messages with equal values but different preserved
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(download_percent, o.download_percent)
        && Internal.equals(download_bytes_per_second, o.download_bytes_per_second);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // A zero in the inherited cache marks the hash as not yet computed; a true hash of 0 is simply
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Double.hashCode(download_percent);
      result = result * 37 + Double.hashCode(download_bytes_per_second);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", download_percent=").append(download_percent);
    builder.append(", download_bytes_per_second=").append(download_bytes_per_second);
    // Both fields are always appended, so the string starts with ", ". Replacing those two
    // characters yields "PackageDownloadDetails{download_percent=...".
    return builder.replace(0, 2, "PackageDownloadDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageDownloadDetails, Builder> {
    public double download_percent;

    public double download_bytes_per_second;

    public Builder() {
      download_percent = 0.0;
      download_bytes_per_second = 0.0;
    }

    /**
     * The percent of the package that has already been downloaded.
     */
    public Builder download_percent(double download_percent) {
      this.download_percent = download_percent;
      return this;
    }

    /**
     * The bytes downloaded per second for this package.
     */
    public Builder download_bytes_per_second(double download_bytes_per_second) {
      this.download_bytes_per_second = download_bytes_per_second;
      return this;
    }

    @Override
    public PackageDownloadDetails build() {
      return new PackageDownloadDetails(download_percent, download_bytes_per_second, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageDownloadDetails extends ProtoAdapter<PackageDownloadDetails> {
    public ProtoAdapter_PackageDownloadDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageDownloadDetails.class, "type.googleapis.com/galvarix.proto.PackageDownloadDetails", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageDownloadDetails value) {
      int size = 0;
      // Objects.equals boxes the doubles and compares them with Double.equals, which compares bit
      // patterns. So 0.0 is skipped, but -0.0 and NaN do not equal 0.0 and are written. Each
      // written double takes a one-byte tag plus eight fixed bytes, so the values 50.0 and 1024.0
      // together size to 18 bytes plus any unknown fields.
      if (!Objects.equals(value.download_percent, 0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.download_percent);
      if (!Objects.equals(value.download_bytes_per_second, 0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.download_bytes_per_second);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PackageDownloadDetails value) throws IOException {
      // These skip conditions must match encodedSize so that the computed size equals the bytes
      // written here.
      if (!Objects.equals(value.download_percent, 0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.download_percent);
      if (!Objects.equals(value.download_bytes_per_second, 0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.download_bytes_per_second);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageDownloadDetails value) throws IOException {
      // The reverse writer fills from the end. Writing unknown fields first and then tags in
      // descending order gives the same bytes as the forward encode: tag 1, tag 2, then the
      // unknown fields.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.download_bytes_per_second, 0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.download_bytes_per_second);
      if (!Objects.equals(value.download_percent, 0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.download_percent);
    }

    @Override
    public PackageDownloadDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.download_percent(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.download_bytes_per_second(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and returns the unknown fields the reader
      // collected in the default branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageDownloadDetails redact(PackageDownloadDetails value) {
      Builder builder = value.newBuilder();
      // Neither field is marked redacted, so redaction only drops unknown fields and keeps both
      // numbers.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
