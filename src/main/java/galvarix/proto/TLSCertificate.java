/*
 * Holds a certificate, its private key and a CA certificate as three byte-string fields of a
 * proto3 message, with a Builder and a private ProtoAdapter for the binary form. All three are
 * non-null after construction; the Builder starts each at ByteString.EMPTY, and the adapter omits
 * any field equal to EMPTY when encoding, so an absent field decodes back to EMPTY. decode feeds
 * each tag into a new Builder and ends with build, so decoded values pass the same null checks as
 * hand-built ones. Unknown fields are kept and re-emitted after the known ones.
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

public final class TLSCertificate extends Message<TLSCertificate, TLSCertificate.Builder> {
  public static final ProtoAdapter<TLSCertificate> ADAPTER = new ProtoAdapter_TLSCertificate();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString cert;

  /**
   * jsonName gives the camel-case name used in JSON; the Java field keeps the underscore name, as
   * do the Builder setter and toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "privateKey"
  )
  public final ByteString private_key;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "caCert"
  )
  public final ByteString ca_cert;

  public TLSCertificate(ByteString cert, ByteString private_key, ByteString ca_cert) {
    this(cert, private_key, ca_cert, ByteString.EMPTY);
  }

  /**
   * Checks and assigns the fields one at a time in tag order, so when several are null the
   * exception names the first of cert, private_key, ca_cert.
   */
  public TLSCertificate(ByteString cert, ByteString private_key, ByteString ca_cert,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (cert == null) {
      throw new IllegalArgumentException("cert == null");
    }
    this.cert = cert;
    if (private_key == null) {
      throw new IllegalArgumentException("private_key == null");
    }
    this.private_key = private_key;
    if (ca_cert == null) {
      throw new IllegalArgumentException("ca_cert == null");
    }
    this.ca_cert = ca_cert;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cert = cert;
    builder.private_key = private_key;
    builder.ca_cert = ca_cert;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TLSCertificate)) return false;
    TLSCertificate o = (TLSCertificate) other;
    // ByteString equality compares contents, not references, and the unknown fields count too, so
    // two messages differing only in an unknown field are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cert, o.cert)
        && Internal.equals(private_key, o.private_key)
        && Internal.equals(ca_cert, o.ca_cert);
  }

  @Override
  public int hashCode() {
    // Same caching as the other messages: zero means not yet computed, and each field folds in as
    // result * 37 plus its hash, in tag order.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cert != null ? cert.hashCode() : 0);
      result = result * 37 + (private_key != null ? private_key.hashCode() : 0);
      result = result * 37 + (ca_cert != null ? ca_cert.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cert != null) builder.append(", cert=").append(cert);
    if (private_key != null) builder.append(", private_key=").append(private_key);
    if (ca_cert != null) builder.append(", ca_cert=").append(ca_cert);
    // Because every field is non-null, the string always starts with cert, and the replace swaps
    // that leading comma and space for the TLSCertificate{ prefix.
    return builder.replace(0, 2, "TLSCertificate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TLSCertificate, Builder> {
    public ByteString cert;

    public ByteString private_key;

    public ByteString ca_cert;

    /**
     * EMPTY defaults mean build on a fresh Builder succeeds and, with no unknown fields added,
     * gives a message whose encoding is zero bytes long.
     */
    public Builder() {
      cert = ByteString.EMPTY;
      private_key = ByteString.EMPTY;
      ca_cert = ByteString.EMPTY;
    }

    public Builder cert(ByteString cert) {
      this.cert = cert;
      return this;
    }

    public Builder private_key(ByteString private_key) {
      this.private_key = private_key;
      return this;
    }

    public Builder ca_cert(ByteString ca_cert) {
      this.ca_cert = ca_cert;
      return this;
    }

    @Override
    public TLSCertificate build() {
      return new TLSCertificate(cert, private_key, ca_cert, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TLSCertificate extends ProtoAdapter<TLSCertificate> {
    public ProtoAdapter_TLSCertificate() {
      super(FieldEncoding.LENGTH_DELIMITED, TLSCertificate.class, "type.googleapis.com/galvarix.proto.TLSCertificate", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(TLSCertificate value) {
      int result = 0;
      // Each non-empty field costs one tag byte, a varint length and the bytes themselves: a
      // 3-byte cert adds 1 + 1 + 3 = 5, a 200-byte key 1 + 2 + 200 = 203.
      if (!Objects.equals(value.cert, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.cert);
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.private_key);
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ca_cert);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, TLSCertificate value) throws IOException {
      // The skip conditions match encodedSize exactly, so the bytes written agree with the size
      // reported above.
      if (!Objects.equals(value.cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.cert);
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.private_key);
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ca_cert);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TLSCertificate value) throws IOException {
      // Writes back to front, so fields go in the reverse of tag order and the unknown fields
      // first, giving the same byte order as the forward encoder.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ca_cert);
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.private_key);
      if (!Objects.equals(value.cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.cert);
    }

    @Override
    public TLSCertificate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one.
          case 1: builder.cert(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.private_key(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.ca_cert(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TLSCertificate redact(TLSCertificate value) {
      // Only unknown fields are dropped; all three byte fields are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
