/*
 * Holds TLS connection options as an immutable proto3 message and converts it to and from the
 * protobuf wire format with the Wire library. Callers fill a Builder, and build() passes its
 * values to the full constructor, which rejects null strings and freezes a copy of the cipher
 * suite list. The nested adapter writes only fields that differ from their defaults (empty string
 * or false). It decodes by filling a fresh Builder tag by tag. Unknown fields read from input are
 * kept on the message and written back out, and equals and hashCode include them.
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
import java.util.Objects;

import okio.ByteString;

// Holds information from TLS connection options.
public final class TLSConnectionSettings extends Message<TLSConnectionSettings, TLSConnectionSettings.Builder> {
  /**
   * Shared adapter instance. Each constructor passes it to the superclass, and it does all
   * encoding, decoding and size computation for this type.
   */
  public static final ProtoAdapter<TLSConnectionSettings> ADAPTER = new ProtoAdapter_TLSConnectionSettings();

  private static final long serialVersionUID = 0L;

  // Contents of the CA pem cert to be added to the cert pool
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "caPemContents"
  )
  public final String ca_pem_contents;

  // Controls whether a client should load the system
  //  certificate pool to verify the server certificate.
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "includeSystemCaCertsPool"
  )
  public final boolean include_system_ca_certs_pool;

  // insecure_skip_verify will disable TLS certificate
  //  verification.
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "insecureSkipVerify"
  )
  public final boolean insecure_skip_verify;

  // Minimum Acceptable TLS version to connect with
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "minVersion"
  )
  public final String min_version;

  // Maximum Acceptable TLS version to connect with
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "maxVersion"
  )
  public final String max_version;

  // List of the supported TLS cipher suites for TLS
  // connections.
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "cipherSuites"
  )
  public final List<String> cipher_suites;

  /**
   * Builds a message with no unknown fields. Use it when the values do not come from decoded
   * bytes.
   */
  public TLSConnectionSettings(String ca_pem_contents, boolean include_system_ca_certs_pool,
      boolean insecure_skip_verify, String min_version, String max_version,
      List<String> cipher_suites) {
    this(ca_pem_contents, include_system_ca_certs_pool, insecure_skip_verify, min_version, max_version, cipher_suites, ByteString.EMPTY);
  }

  /**
   * The full constructor, used by Builder.build(). Any of the three strings being null throws
   * IllegalArgumentException, while the booleans need no check.
   */
  public TLSConnectionSettings(String ca_pem_contents, boolean include_system_ca_certs_pool,
      boolean insecure_skip_verify, String min_version, String max_version,
      List<String> cipher_suites, ByteString unknownFields) {
    // Must run first: the superclass keeps the adapter and the unknown-field bytes that
    // unknownFields(), encoding and equality rely on.
    super(ADAPTER, unknownFields);
    // Builder and decode both start from empty strings, so this only fires when a caller
    // explicitly sets a null string.
    if (ca_pem_contents == null) {
      throw new IllegalArgumentException("ca_pem_contents == null");
    }
    this.ca_pem_contents = ca_pem_contents;
    this.include_system_ca_certs_pool = include_system_ca_certs_pool;
    this.insecure_skip_verify = insecure_skip_verify;
    if (min_version == null) {
      throw new IllegalArgumentException("min_version == null");
    }
    this.min_version = min_version;
    if (max_version == null) {
      throw new IllegalArgumentException("max_version == null");
    }
    this.max_version = max_version;
    // Takes an immutable copy, so later changes to the caller's or Builder's list never reach this
    // message.
    this.cipher_suites = Internal.immutableCopyOf("cipher_suites", cipher_suites);
  }

  /**
   * Copies every field and the unknown fields, so build() on an unchanged builder gives an equal
   * message. The list is copied into a mutable one so builder edits cannot touch this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ca_pem_contents = ca_pem_contents;
    builder.include_system_ca_certs_pool = include_system_ca_certs_pool;
    builder.insecure_skip_verify = insecure_skip_verify;
    builder.min_version = min_version;
    builder.max_version = max_version;
    builder.cipher_suites = Internal.copyOf(cipher_suites);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TLSConnectionSettings)) return false;
    TLSConnectionSettings o = (TLSConnectionSettings) other;
    // Unknown fields are compared too, so two messages with identical known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ca_pem_contents, o.ca_pem_contents)
        && Internal.equals(include_system_ca_certs_pool, o.include_system_ca_certs_pool)
        && Internal.equals(insecure_skip_verify, o.insecure_skip_verify)
        && Internal.equals(min_version, o.min_version)
        && Internal.equals(max_version, o.max_version)
        && cipher_suites.equals(o.cipher_suites);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the superclass field, where 0 means not yet computed. A message whose
    // real hash is 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, in tag order, after starting
      // from the unknown fields' hash.
      result = result * 37 + (ca_pem_contents != null ? ca_pem_contents.hashCode() : 0);
      result = result * 37 + Boolean.hashCode(include_system_ca_certs_pool);
      result = result * 37 + Boolean.hashCode(insecure_skip_verify);
      result = result * 37 + (min_version != null ? min_version.hashCode() : 0);
      result = result * 37 + (max_version != null ? max_version.hashCode() : 0);
      result = result * 37 + cipher_suites.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", ". The CA contents and both booleans are always appended, so the
    // buffer is never empty when the first two characters are replaced.
    StringBuilder builder = new StringBuilder();
    if (ca_pem_contents != null) builder.append(", ca_pem_contents=").append(Internal.sanitize(ca_pem_contents));
    builder.append(", include_system_ca_certs_pool=").append(include_system_ca_certs_pool);
    builder.append(", insecure_skip_verify=").append(insecure_skip_verify);
    if (min_version != null) builder.append(", min_version=").append(Internal.sanitize(min_version));
    if (max_version != null) builder.append(", max_version=").append(Internal.sanitize(max_version));
    // An empty cipher suite list is left out of the text entirely, while empty strings still
    // appear.
    if (!cipher_suites.isEmpty()) builder.append(", cipher_suites=").append(Internal.sanitize(cipher_suites));
    // Swaps the leading ", " for the type name and brace. For example, ", ca_pem_contents=..."
    // becomes "TLSConnectionSettings{ca_pem_contents=...}".
    return builder.replace(0, 2, "TLSConnectionSettings{").append('}').toString();
  }

  /**
   * Mutable collector with public fields. Values are only checked when build() calls the
   * constructor.
   */
  public static final class Builder extends Message.Builder<TLSConnectionSettings, Builder> {
    public String ca_pem_contents;

    public boolean include_system_ca_certs_pool;

    public boolean insecure_skip_verify;

    public String min_version;

    public String max_version;

    public List<String> cipher_suites;

    /**
     * Starts every field at its proto3 default, which matches what the adapter skips on encode and
     * what a decode leaves unset.
     */
    public Builder() {
      ca_pem_contents = "";
      include_system_ca_certs_pool = false;
      insecure_skip_verify = false;
      min_version = "";
      max_version = "";
      cipher_suites = Internal.newMutableList();
    }

    /**
     * No null check here; a null is rejected later, when build() reaches the constructor.
     */
    public Builder ca_pem_contents(String ca_pem_contents) {
      this.ca_pem_contents = ca_pem_contents;
      return this;
    }

    public Builder include_system_ca_certs_pool(boolean include_system_ca_certs_pool) {
      this.include_system_ca_certs_pool = include_system_ca_certs_pool;
      return this;
    }

    public Builder insecure_skip_verify(boolean insecure_skip_verify) {
      this.insecure_skip_verify = insecure_skip_verify;
      return this;
    }

    public Builder min_version(String min_version) {
      this.min_version = min_version;
      return this;
    }

    public Builder max_version(String max_version) {
      this.max_version = max_version;
      return this;
    }

    /**
     * Checks for null elements now, but stores the given list by reference. Changes the caller
     * makes before build() are seen, and build() then takes a copy.
     */
    public Builder cipher_suites(List<String> cipher_suites) {
      Internal.checkElementsNotNull(cipher_suites);
      this.cipher_suites = cipher_suites;
      return this;
    }

    @Override
    public TLSConnectionSettings build() {
      // Hands over the unknown fields gathered by decode or newBuilder().
      return new TLSConnectionSettings(ca_pem_contents, include_system_ca_certs_pool, insecure_skip_verify, min_version, max_version, cipher_suites, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TLSConnectionSettings extends ProtoAdapter<TLSConnectionSettings> {
    public ProtoAdapter_TLSConnectionSettings() {
      // Declares the length-delimited encoding, the type URL, proto3 syntax and the package used
      // when this message is nested or packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, TLSConnectionSettings.class, "type.googleapis.com/galvarix.proto.TLSConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(TLSConnectionSettings value) {
      int size = 0;
      if (!Objects.equals(value.ca_pem_contents, "")) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ca_pem_contents);
      }
      if (!Objects.equals(value.include_system_ca_certs_pool, false)) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_system_ca_certs_pool);
      }
      if (!Objects.equals(value.insecure_skip_verify, false)) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.insecure_skip_verify);
      }
      if (!Objects.equals(value.min_version, "")) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.min_version);
      }
      if (!Objects.equals(value.max_version, "")) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.max_version);
      }
      // Each element gets its own tag 6 and length, so an empty list adds nothing.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.cipher_suites);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, TLSConnectionSettings value) throws IOException {
      if (!Objects.equals(value.ca_pem_contents, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ca_pem_contents);
      }
      if (!Objects.equals(value.include_system_ca_certs_pool, false)) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_system_ca_certs_pool);
      }
      if (!Objects.equals(value.insecure_skip_verify, false)) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.insecure_skip_verify);
      }
      if (!Objects.equals(value.min_version, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.min_version);
      }
      if (!Objects.equals(value.max_version, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.max_version);
      }
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.cipher_suites);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TLSConnectionSettings value) throws IOException {
      writer.writeBytes(value.unknownFields());
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.cipher_suites);
      if (!Objects.equals(value.max_version, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.max_version);
      }
      if (!Objects.equals(value.min_version, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.min_version);
      }
      if (!Objects.equals(value.insecure_skip_verify, false)) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.insecure_skip_verify);
      }
      if (!Objects.equals(value.include_system_ca_certs_pool, false)) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_system_ca_certs_pool);
      }
      if (!Objects.equals(value.ca_pem_contents, "")) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ca_pem_contents);
      }
    }

    @Override
    public TLSConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed back to endMessageAndGetUnknownFields once the tags are
      // exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.ca_pem_contents(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.include_system_ca_certs_pool(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 3: {
            builder.insecure_skip_verify(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 4: {
            builder.min_version(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.max_version(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            // Appends straight to the Builder's list, so each tag 6 occurrence adds one suite, in
            // input order.
            builder.cipher_suites.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // The reader keeps the skipped field's bytes so they can be collected once the message
            // ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TLSConnectionSettings redact(TLSConnectionSettings value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
