/*
 * Immutable proto3 message carrying a config hash, an apply status and an error text, with a
 * Builder for construction and a nested adapter that turns it into wire bytes and back. Instances
 * come either from the Builder, whose defaults are the proto3 identity values, or from decode,
 * which fills a Builder tag by tag and then calls build. The adapter leaves out any field equal to
 * its default when sizing and writing, so encodedSize and both encode methods must apply the same
 * skip tests. Unknown fields read from the wire are kept and written back unchanged.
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

public final class RemoteConfigStatus extends Message<RemoteConfigStatus, RemoteConfigStatus.Builder> {
  /**
   * Shared stateless adapter; the constructor hands it to Message, so serialization of every
   * instance goes through ProtoAdapter_RemoteConfigStatus.
   */
  public static final ProtoAdapter<RemoteConfigStatus> ADAPTER = new ProtoAdapter_RemoteConfigStatus();

  private static final long serialVersionUID = 0L;

  /**
   * Field number 1; OMIT_IDENTITY means an empty byte string is not written, so an empty hash and
   * an absent one decode the same.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastRemoteConfigHash"
  )
  public final ByteString last_remote_config_hash;

  @WireField(
      tag = 2,
      adapter = "galvarix.proto.RemoteConfigStatuses#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final RemoteConfigStatuses status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  /**
   * Same as the four-argument constructor with no retained unknown fields.
   */
  public RemoteConfigStatus(ByteString last_remote_config_hash, RemoteConfigStatuses status,
      String error_message) {
    this(last_remote_config_hash, status, error_message, ByteString.EMPTY);
  }

  public RemoteConfigStatus(ByteString last_remote_config_hash, RemoteConfigStatuses status,
      String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Each field is null-checked before assignment, so a Builder whose field was set to null fails
    // with IllegalArgumentException at build instead of producing a message.
    if (last_remote_config_hash == null) {
      throw new IllegalArgumentException("last_remote_config_hash == null");
    }
    this.last_remote_config_hash = last_remote_config_hash;
    if (status == null) {
      throw new IllegalArgumentException("status == null");
    }
    this.status = status;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.last_remote_config_hash = last_remote_config_hash;
    builder.status = status;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoteConfigStatus)) return false;
    RemoteConfigStatus o = (RemoteConfigStatus) other;
    // Unknown fields take part in equality: two messages with the same three fields but different
    // retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(last_remote_config_hash, o.last_remote_config_hash)
        && Internal.equals(status, o.status)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed; a
    // message whose real hash is 0 is recomputed on each call with the same result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (last_remote_config_hash != null ? last_remote_config_hash.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", "; replace(0, 2, ...) swaps the first separator for the class
    // prefix, so ", status=X" becomes "RemoteConfigStatus{status=X". The error text passes through
    // Internal.sanitize before it is appended.
    if (last_remote_config_hash != null) builder.append(", last_remote_config_hash=").append(last_remote_config_hash);
    if (status != null) builder.append(", status=").append(status);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    return builder.replace(0, 2, "RemoteConfigStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RemoteConfigStatus, Builder> {
    public ByteString last_remote_config_hash;

    public RemoteConfigStatuses status;

    public String error_message;

    /**
     * Defaults are the proto3 identity values, which the adapter treats as unset and leaves out of
     * the encoding.
     */
    public Builder() {
      last_remote_config_hash = ByteString.EMPTY;
      status = RemoteConfigStatuses.RemoteConfigStatuses_UNSET;
      error_message = "";
    }

    public Builder last_remote_config_hash(ByteString last_remote_config_hash) {
      this.last_remote_config_hash = last_remote_config_hash;
      return this;
    }

    public Builder status(RemoteConfigStatuses status) {
      this.status = status;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public RemoteConfigStatus build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields on
      // this Builder.
      return new RemoteConfigStatus(last_remote_config_hash, status, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RemoteConfigStatus extends ProtoAdapter<RemoteConfigStatus> {
    public ProtoAdapter_RemoteConfigStatus() {
      // LENGTH_DELIMITED is the encoding used when this message is nested as a field; PROTO_3
      // selects proto3 default-value rules.
      super(FieldEncoding.LENGTH_DELIMITED, RemoteConfigStatus.class, "type.googleapis.com/galvarix.proto.RemoteConfigStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(RemoteConfigStatus value) {
      // Adds tag-plus-value sizes only for non-default fields, then the raw length of the unknown
      // fields; a default message with no unknown fields has size 0.
      int result = 0;
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.last_remote_config_hash);
      if (!Objects.equals(value.status, RemoteConfigStatuses.RemoteConfigStatuses_UNSET)) result += RemoteConfigStatuses.ADAPTER.encodedSizeWithTag(2, value.status);
      if (!Objects.equals(value.error_message, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, RemoteConfigStatus value) throws IOException {
      // Writes tags in ascending order, skipping defaults, then appends the unknown bytes
      // verbatim.
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_remote_config_hash);
      if (!Objects.equals(value.status, RemoteConfigStatuses.RemoteConfigStatuses_UNSET)) RemoteConfigStatuses.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RemoteConfigStatus value) throws IOException {
      // ReverseProtoWriter fills its output from the back, so the steps run in the opposite order
      // (unknown fields, then tags 3, 2, 1) to yield the same bytes as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.status, RemoteConfigStatuses.RemoteConfigStatuses_UNSET)) RemoteConfigStatuses.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_remote_config_hash);
    }

    @Override
    public RemoteConfigStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.last_remote_config_hash(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          case 2: {
            try {
              builder.status(RemoteConfigStatuses.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            builder.error_message(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Other tags are skipped here, but the reader records them for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop: the token from beginMessage closes this message and returns the
      // unknown bytes gathered while reading it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RemoteConfigStatus redact(RemoteConfigStatus value) {
      // Only the unknown fields are removed; all three known fields are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
