/*
 * Holds one proto3 bytes field, a certificate signing request, as an immutable message, and pairs
 * it with a Wire ProtoAdapter that sizes, writes, reads and redacts it. Callers build messages
 * directly or through the mutable Builder, whose build() hands the collected unknown fields to the
 * constructor. decode() fills a Builder from the wire and builds from it, and unknown fields are
 * written back out unchanged, so fields this message does not know survive a round trip.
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

public final class CertificateRequest extends Message<CertificateRequest, CertificateRequest.Builder> {
  /**
   * Single shared codec for every instance, passed to the Message base in the constructor.
   */
  public static final ProtoAdapter<CertificateRequest> ADAPTER = new ProtoAdapter_CertificateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The Certificate Signing Request (CSR) bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString csr;

  public CertificateRequest(ByteString csr) {
    this(csr, ByteString.EMPTY);
  }

  public CertificateRequest(ByteString csr, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Null is rejected, so every built message holds a non-null csr; an absent field is
    // ByteString.EMPTY instead, which is the Builder's default.
    if (csr == null) {
      throw new IllegalArgumentException("csr == null");
    }
    this.csr = csr;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.csr = csr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CertificateRequest)) return false;
    CertificateRequest o = (CertificateRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(csr, o.csr);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base field, with 0 meaning not yet computed; a result that happens
    // to be 0 is simply recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (csr != null ? csr.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (csr != null) builder.append(", csr=").append(csr);
    // Each field adds a leading ", "; replacing the first two characters swaps that separator for
    // the class name, giving CertificateRequest{csr=...}.
    return builder.replace(0, 2, "CertificateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CertificateRequest, Builder> {
    public ByteString csr;

    public Builder() {
      csr = ByteString.EMPTY;
    }

    public Builder csr(ByteString csr) {
      // Null is accepted here but makes build() throw IllegalArgumentException.
      this.csr = csr;
      return this;
    }

    @Override
    public CertificateRequest build() {
      return new CertificateRequest(csr, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CertificateRequest extends ProtoAdapter<CertificateRequest> {
    public ProtoAdapter_CertificateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CertificateRequest.class, "type.googleapis.com/galvarix.proto.CertificateRequest", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CertificateRequest value) {
      int result = 0;
      // Proto3 omits an empty bytes field, so EMPTY costs nothing; a 3-byte csr costs 5 bytes: one
      // tag byte for field 1 length-delimited, one length byte and the 3 data bytes.
      if (!Objects.equals(value.csr, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.csr);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, CertificateRequest value) throws IOException {
      if (!Objects.equals(value.csr, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.csr);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CertificateRequest value) throws IOException {
      // ReverseProtoWriter fills its output from the end backwards, so the steps run in reverse to
      // leave unknown fields last.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.csr, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.csr);
    }

    @Override
    public CertificateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the later value replaces the earlier one.
          case 1: builder.csr(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CertificateRequest redact(CertificateRequest value) {
      // No field is marked redacted, so csr is kept and only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
