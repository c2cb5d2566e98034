/*
 * Defines a proto3 message that describes a downloadable package (its type, version, file and
 * hash), along with the Wire adapter that serializes it. Instances are immutable. A Builder starts
 * from proto3 defaults, collects values, and build() runs the constructor's null checks. The
 * nested adapter sizes, writes, decodes and redacts messages, and it leaves out any field that
 * still holds its default. Unknown fields read during decoding are kept and written back after the
 * known fields.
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
 * A package that is available for downloading.
 */
public final class PackageAvailable extends Message<PackageAvailable, PackageAvailable.Builder> {
  /**
   * Every constructor hands this shared adapter to Message, so all instances encode, decode and
   * redact through ProtoAdapter_PackageAvailable.
   */
  public static final ProtoAdapter<PackageAvailable> ADAPTER = new ProtoAdapter_PackageAvailable();

  private static final long serialVersionUID = 0L;

  /**
   * Type of the available package.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.PackageType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final PackageType type;

  /**
   * The version of the available package.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String version;

  /**
   * The file to be downloaded for this package.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.DownloadableFile#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final DownloadableFile file;

  /**
   * A hash of the file that will be downloaded.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString hash;

  public PackageAvailable(PackageType type, String version, DownloadableFile file, ByteString hash) {
    this(type, version, file, hash, ByteString.EMPTY);
  }

  public PackageAvailable(PackageType type, String version, DownloadableFile file, ByteString hash,
      ByteString unknownFields) {
    // type, version and hash must be non-null, or an IllegalArgumentException is thrown. Only file
    // may be null; null means the submessage is absent, and the adapter then skips it when
    // encoding.
    super(ADAPTER, unknownFields);
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
    if (version == null) {
      throw new IllegalArgumentException("version == null");
    }
    this.version = version;
    this.file = file;
    if (hash == null) {
      throw new IllegalArgumentException("hash == null");
    }
    this.hash = hash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.version = version;
    builder.file = file;
    builder.hash = hash;
    // Copying the unknown fields lets a decoded message be changed and rebuilt without losing
    // fields this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageAvailable)) return false;
    PackageAvailable o = (PackageAvailable) other;
    // Unknown fields count toward equality. Two messages with identical known fields but different
    // preserved unknown bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(version, o.version)
        && Internal.equals(file, o.file)
        && Internal.equals(hash, o.hash);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // A zero in the inherited cache means the hash has not been computed yet. A message whose real
    // hash is 0 is recomputed on every call, which does no harm because the fields are final.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (file != null ? file.hashCode() : 0);
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (file != null) builder.append(", file=").append(file);
    if (hash != null) builder.append(", hash=").append(hash);
    // Each present field adds a leading ", ". Since type is never null, the string always starts
    // with ", type=", and replacing those two characters gives "PackageAvailable{type=...".
    return builder.replace(0, 2, "PackageAvailable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageAvailable, Builder> {
    public PackageType type;

    public String version;

    public DownloadableFile file;

    public ByteString hash;

    /**
     * These defaults are the proto3 identity values that the adapter omits when encoding; file
     * stays null. The setters below do not check for null, so a null type, version or hash makes
     * build() throw.
     */
    public Builder() {
      type = PackageType.PackageType_TopLevel;
      version = "";
      hash = ByteString.EMPTY;
    }

    /**
     * Type of the available package.
     */
    public Builder type(PackageType type) {
      this.type = type;
      return this;
    }

    /**
     * The version of the available package.
     */
    public Builder version(String version) {
      this.version = version;
      return this;
    }

    /**
     * The file to be downloaded for this package.
     */
    public Builder file(DownloadableFile file) {
      this.file = file;
      return this;
    }

    /**
     * A hash of the file that will be downloaded.
     */
    public Builder hash(ByteString hash) {
      this.hash = hash;
      return this;
    }

    @Override
    public PackageAvailable build() {
      return new PackageAvailable(type, version, file, hash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageAvailable extends ProtoAdapter<PackageAvailable> {
    public ProtoAdapter_PackageAvailable() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageAvailable.class, "type.googleapis.com/galvarix.proto.PackageAvailable", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageAvailable value) {
      int size = 0;
      // A field counts only when it differs from its default, which matches the checks in both
      // encode methods; otherwise the size would not match the bytes written. For example, version
      // "1.2" adds one tag byte, one length byte and three data bytes, 5 bytes in all.
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) size += PackageType.ADAPTER.encodedSizeWithTag(1, value.type);
      if (!Objects.equals(value.version, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
      if (!Objects.equals(value.file, null)) size += DownloadableFile.ADAPTER.encodedSizeWithTag(3, value.file);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.hash);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PackageAvailable value) throws IOException {
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) PackageType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (!Objects.equals(value.file, null)) DownloadableFile.ADAPTER.encodeWithTag(writer, 3, value.file);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageAvailable value) throws IOException {
      // The reverse writer fills its buffer from the end. Writing unknown fields first and then
      // tags in descending order yields the same bytes as the forward encode: tags 1 to 4, then
      // the unknown fields.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash);
      if (!Objects.equals(value.file, null)) DownloadableFile.ADAPTER.encodeWithTag(writer, 3, value.file);
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) PackageType.ADAPTER.encodeWithTag(writer, 1, value.type);
    }

    @Override
    public PackageAvailable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the tags
      // run out. That call closes this nested message and returns the unknown bytes gathered in
      // between.
      long token = reader.beginMessage();
      // If a tag repeats, the later value replaces the earlier one, except file, which is merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(PackageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that PackageType does not know is kept as an unknown varint field
              // rather than failing the decode. It survives re-encoding, while type stays at its
              // default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.file(Internal.decodeMessageOrMerge(DownloadableFile.ADAPTER, reader, builder.file)); break;
          case 4: builder.hash(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The reader retains unrecognized tags, and they come back later through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageAvailable redact(PackageAvailable value) {
      Builder builder = value.newBuilder();
      // None of this message's own fields is marked redacted, so redaction only descends into file
      // and drops unknown fields.
      if (builder.file != null) builder.file = DownloadableFile.ADAPTER.redact(builder.file);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
