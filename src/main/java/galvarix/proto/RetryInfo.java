/*
 * Immutable proto3 message holding one unsigned 64-bit delay in nanoseconds, with a Builder and a
 * nested adapter for binary encoding. decode reads tag 1 into a Builder and builds; encoding skips
 * the field when it is 0 and passes retained unknown fields through. The delay lives in a Java
 * long, so values above Long.MAX_VALUE show as negative here while their bits stay intact on the
 * wire.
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

public final class RetryInfo extends Message<RetryInfo, RetryInfo.Builder> {
  public static final ProtoAdapter<RetryInfo> ADAPTER = new ProtoAdapter_RetryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * UINT64 writes the long's bits as an unsigned varint, so -1 in Java is sent as
   * 18446744073709551615.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "retryAfterNanoseconds"
  )
  public final long retry_after_nanoseconds;

  public RetryInfo(long retry_after_nanoseconds) {
    this(retry_after_nanoseconds, ByteString.EMPTY);
  }

  /**
   * No range check is made; any long is accepted, and negatives stand for large unsigned values.
   */
  public RetryInfo(long retry_after_nanoseconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.retry_after_nanoseconds = retry_after_nanoseconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.retry_after_nanoseconds = retry_after_nanoseconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetryInfo)) return false;
    RetryInfo o = (RetryInfo) other;
    // Internal.equals compares the two longs as boxed values; unknown fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(retry_after_nanoseconds, o.retry_after_nanoseconds);
  }

  @Override
  public int hashCode() {
    // Computed once from the unknown fields and Long.hashCode and stored in the inherited field; a
    // result of zero is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Long.hashCode(retry_after_nanoseconds);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The field is a primitive, so it is always printed, even when 0, as in
    // RetryInfo{retry_after_nanoseconds=0}.
    builder.append(", retry_after_nanoseconds=").append(retry_after_nanoseconds);
    return builder.replace(0, 2, "RetryInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetryInfo, Builder> {
    public long retry_after_nanoseconds;

    public Builder() {
      // 0 is the proto3 default and is left out of the encoding, so a missing field and a zero
      // delay decode alike.
      retry_after_nanoseconds = 0L;
    }

    public Builder retry_after_nanoseconds(long retry_after_nanoseconds) {
      this.retry_after_nanoseconds = retry_after_nanoseconds;
      return this;
    }

    @Override
    public RetryInfo build() {
      return new RetryInfo(retry_after_nanoseconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RetryInfo extends ProtoAdapter<RetryInfo> {
    public ProtoAdapter_RetryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RetryInfo.class, "type.googleapis.com/galvarix.proto.RetryInfo", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(RetryInfo value) {
      int result = 0;
      // A non-zero delay adds its tag size plus its varint length; for 1000 that is one tag byte
      // and two value bytes, 3 in all.
      if (!Objects.equals(value.retry_after_nanoseconds, 0L)) result += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.retry_after_nanoseconds);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, RetryInfo value) throws IOException {
      if (!Objects.equals(value.retry_after_nanoseconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.retry_after_nanoseconds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RetryInfo value) throws IOException {
      // Unknown bytes are written first so that, in this back-to-front writer, they end up after
      // tag 1 as in the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.retry_after_nanoseconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.retry_after_nanoseconds);
    }

    @Override
    public RetryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag 1 replaces the earlier value.
            builder.retry_after_nanoseconds(ProtoAdapter.UINT64.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RetryInfo redact(RetryInfo value) {
      // Drops only the unknown fields; the delay is copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
