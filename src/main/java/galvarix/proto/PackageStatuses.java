/*
 * Holds an immutable proto3 message with three fields, plus any unrecognised wire bytes, and the
 * Wire adapter that turns it into bytes and back. The fields are a map from string keys to
 * PackageStatus values (tag 1), a byte string (tag 2) and a text (tag 3). Instances come either
 * straight from a constructor or from a Builder whose build() ends in the same constructor, so its
 * null checks cover every instance, decoded ones included. The adapter decodes by feeding tags
 * into a fresh Builder, and both encode paths leave out fields that hold their empty value.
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

public final class PackageStatuses extends Message<PackageStatuses, PackageStatuses.Builder> {
  /**
   * This is the single shared adapter. Each instance hands it to Message in the constructor, so
   * the base class's encoding goes through ProtoAdapter_PackageStatuses.
   */
  public static final ProtoAdapter<PackageStatuses> ADAPTER = new ProtoAdapter_PackageStatuses();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.PackageStatus#ADAPTER"
  )
  public final Map<String, PackageStatus> packages;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "serverProvidedAllPackagesHash"
  )
  public final ByteString server_provided_all_packages_hash;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  public PackageStatuses(Map<String, PackageStatus> packages,
      ByteString server_provided_all_packages_hash, String error_message) {
    this(packages, server_provided_all_packages_hash, error_message, ByteString.EMPTY);
  }

  public PackageStatuses(Map<String, PackageStatus> packages,
      ByteString server_provided_all_packages_hash, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message stores an unmodifiable copy, so later changes to the caller's map or a builder's
    // map never reach this message.
    this.packages = Internal.immutableCopyOf("packages", packages);
    // Both scalar fields must be non-null, because proto3 "unset" is ByteString.EMPTY or "" here.
    // A builder whose setter was given null fails at build() with IllegalArgumentException.
    if (server_provided_all_packages_hash == null) {
      throw new IllegalArgumentException("server_provided_all_packages_hash == null");
    }
    this.server_provided_all_packages_hash = server_provided_all_packages_hash;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy of the immutable map, so puts on builder.packages work
    // and leave this message unchanged.
    builder.packages = Internal.copyOf(this.packages);
    builder.server_provided_all_packages_hash = server_provided_all_packages_hash;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageStatuses)) return false;
    PackageStatuses o = (PackageStatuses) other;
    // Unknown fields take part in the comparison. Two messages with the same known fields but
    // different unrecognised bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && packages.equals(o.packages)
        && Internal.equals(server_provided_all_packages_hash, o.server_provided_all_packages_hash)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, and 0 means not yet computed. A message whose
    // real hash is 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + packages.hashCode();
      result = result * 37 + (server_provided_all_packages_hash != null ? server_provided_all_packages_hash.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    if (server_provided_all_packages_hash != null) builder.append(", server_provided_all_packages_hash=").append(server_provided_all_packages_hash);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    // Every part begins with ", ", and replacing the first two characters turns the leading ", "
    // into the type name and brace. The hash and text are never null, so those two parts always
    // appear.
    return builder.replace(0, 2, "PackageStatuses{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageStatuses, Builder> {
    public Map<String, PackageStatus> packages;

    public ByteString server_provided_all_packages_hash;

    public String error_message;

    public Builder() {
      // These defaults are the proto3 identity values, so calling build() on an untouched builder
      // passes the constructor's null checks.
      packages = Internal.newMutableMap();
      server_provided_all_packages_hash = ByteString.EMPTY;
      error_message = "";
    }

    public Builder packages(Map<String, PackageStatus> packages) {
      // Null entries are rejected, and then the caller's map itself is kept. It is copied only
      // when build() runs, so changes to that map made before build() still show up.
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    public Builder server_provided_all_packages_hash(
        ByteString server_provided_all_packages_hash) {
      this.server_provided_all_packages_hash = server_provided_all_packages_hash;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public PackageStatuses build() {
      return new PackageStatuses(packages, server_provided_all_packages_hash, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageStatuses extends ProtoAdapter<PackageStatuses> {
    private ProtoAdapter<Map<String, PackageStatus>> packages;

    public ProtoAdapter_PackageStatuses() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageStatuses.class, "type.googleapis.com/galvarix.proto.PackageStatuses", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageStatuses value) {
      int result = 0;
      // This must skip exactly the fields that encode skips, because a length-delimited parent
      // writes this size as the prefix before calling encode. The map adapter sizes each entry as
      // its own tag-1 record.
      result += packagesAdapter().encodedSizeWithTag(1, value.packages);
      if (!Objects.equals(value.server_provided_all_packages_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.server_provided_all_packages_hash);
      if (!Objects.equals(value.error_message, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackageStatuses value) throws IOException {
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
      if (!Objects.equals(value.server_provided_all_packages_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.server_provided_all_packages_hash);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageStatuses value) throws IOException {
      // ReverseProtoWriter fills its buffer from the end, so the fields are written in the
      // opposite order, unknown bytes first and tag 1 last. The finished bytes then match the
      // forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.server_provided_all_packages_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.server_provided_all_packages_hash);
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
    }

    @Override
    public PackageStatuses decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is required by endMessageAndGetUnknownFields. nextTag returns
      // -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one map entry, and putAll merges it into the builder's map. If
          // a key repeats, the value read last is the one kept.
          case 1: builder.packages.putAll(packagesAdapter().decode(reader)); break;
          // A repeated tag 2 or tag 3 overwrites the earlier value, so the last one read wins. An
          // absent tag leaves the builder's non-null default in place.
          case 2: builder.server_provided_all_packages_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are gathered by the reader and returned at the end of the message.
            // They are attached to the message so that encode writes them back out.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageStatuses redact(PackageStatuses value) {
      Builder builder = value.newBuilder();
      // Each map value is replaced by its redacted form from PackageStatus.ADAPTER. Keys, the byte
      // string and the text are kept, and unknown fields are dropped.
      Internal.redactElements(builder.packages, PackageStatus.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    /**
     * The map adapter is built on first use and cached in the field, so PackageStatus.ADAPTER is
     * read only when a map is first sized, encoded or decoded.
     */
    private ProtoAdapter<Map<String, PackageStatus>> packagesAdapter() {
      ProtoAdapter<Map<String, PackageStatus>> result = packages;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PackageStatus.ADAPTER);
        packages = result;
      }
      return result;
    }
  }
}
