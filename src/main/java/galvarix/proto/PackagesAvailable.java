/*
 * Holds an immutable proto3 message with a map from string keys to PackageAvailable values (tag
 * 1), one byte string (tag 2) and any unrecognised wire bytes, along with its Wire adapter.
 * Messages are built through a constructor or through a Builder, and build() ends in that
 * constructor, which rejects a null byte string. The adapter's decode fills a Builder tag by tag,
 * while the size and both encode paths skip the byte string when it is empty.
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
import java.util.Map;
import java.util.Objects;

import okio.ByteString;

public final class PackagesAvailable extends Message<PackagesAvailable, PackagesAvailable.Builder> {
  /**
   * Every instance passes this shared adapter to Message, which routes the base class's encoding
   * calls to ProtoAdapter_PackagesAvailable.
   */
  public static final ProtoAdapter<PackagesAvailable> ADAPTER = new ProtoAdapter_PackagesAvailable();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.PackageAvailable#ADAPTER"
  )
  public final Map<String, PackageAvailable> packages;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "allPackagesHash"
  )
  public final ByteString all_packages_hash;

  public PackagesAvailable(Map<String, PackageAvailable> packages, ByteString all_packages_hash) {
    this(packages, all_packages_hash, ByteString.EMPTY);
  }

  public PackagesAvailable(Map<String, PackageAvailable> packages, ByteString all_packages_hash,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The map is kept as an unmodifiable copy, so the caller or builder can go on changing its own
    // map without touching this message.
    this.packages = Internal.immutableCopyOf("packages", packages);
    // An empty ByteString, not null, stands for an unset hash. A builder that was given null fails
    // here when build() runs.
    if (all_packages_hash == null) {
      throw new IllegalArgumentException("all_packages_hash == null");
    }
    this.all_packages_hash = all_packages_hash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copy is mutable and belongs to the builder, so puts through builder.packages are
    // allowed.
    builder.packages = Internal.copyOf(this.packages);
    builder.all_packages_hash = all_packages_hash;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackagesAvailable)) return false;
    PackagesAvailable o = (PackagesAvailable) other;
    // Because unknown bytes are compared too, decoding the same known fields with different extra
    // fields gives unequal messages.
    return unknownFields().equals(o.unknownFields())
        && packages.equals(o.packages)
        && Internal.equals(all_packages_hash, o.all_packages_hash);
  }

  @Override
  public int hashCode() {
    // The result is computed once and cached in the base class. A true hash of 0 cannot be told
    // apart from "not cached" and is simply recomputed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + packages.hashCode();
      result = result * 37 + (all_packages_hash != null ? all_packages_hash.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    if (all_packages_hash != null) builder.append(", all_packages_hash=").append(all_packages_hash);
    // The leading ", " of the first part is replaced by the type name. all_packages_hash is never
    // null, so the braces are never empty.
    return builder.replace(0, 2, "PackagesAvailable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackagesAvailable, Builder> {
    public Map<String, PackageAvailable> packages;

    public ByteString all_packages_hash;

    public Builder() {
      packages = Internal.newMutableMap();
      // With this default, build() on a new builder satisfies the constructor's non-null rule.
      all_packages_hash = ByteString.EMPTY;
    }

    public Builder packages(Map<String, PackageAvailable> packages) {
      // After the null-entry check, the caller's map is stored without copying until build().
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    public Builder all_packages_hash(ByteString all_packages_hash) {
      this.all_packages_hash = all_packages_hash;
      return this;
    }

    @Override
    public PackagesAvailable build() {
      return new PackagesAvailable(packages, all_packages_hash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackagesAvailable extends ProtoAdapter<PackagesAvailable> {
    private ProtoAdapter<Map<String, PackageAvailable>> packages;

    public ProtoAdapter_PackagesAvailable() {
      super(FieldEncoding.LENGTH_DELIMITED, PackagesAvailable.class, "type.googleapis.com/galvarix.proto.PackagesAvailable", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackagesAvailable value) {
      int result = 0;
      // This must match encode field for field, because a length-delimited parent writes this
      // number as the length prefix.
      result += packagesAdapter().encodedSizeWithTag(1, value.packages);
      if (!Objects.equals(value.all_packages_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.all_packages_hash);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackagesAvailable value) throws IOException {
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
      if (!Objects.equals(value.all_packages_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.all_packages_hash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackagesAvailable value) throws IOException {
      // The reverse writer prepends, so writing unknown bytes first and tag 1 last produces the
      // forward byte order.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.all_packages_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.all_packages_hash);
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
    }

    @Override
    public PackagesAvailable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is a single entry merged with putAll, so a key seen twice keeps its
          // later value.
          case 1: builder.packages.putAll(packagesAdapter().decode(reader)); break;
          // A second tag-2 record replaces the first.
          case 2: builder.all_packages_hash(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown tags skipped in the loop are collected here and kept on the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackagesAvailable redact(PackagesAvailable value) {
      Builder builder = value.newBuilder();
      // Only the map values are redacted, each through PackageAvailable.ADAPTER. The hash
      // survives, and unknown fields are cleared.
      Internal.redactElements(builder.packages, PackageAvailable.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    /**
     * The map adapter is created lazily on first use and then reused from the field.
     */
    private ProtoAdapter<Map<String, PackageAvailable>> packagesAdapter() {
      ProtoAdapter<Map<String, PackageAvailable>> result = packages;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PackageAvailable.ADAPTER);
        packages = result;
      }
      return result;
    }
  }
}
