/*
 * Holds an immutable proto3 message with three fields: a byte hash of the last connection
 * settings, a ConnectionSettingsStatuses value and an error text. The Wire library moves it to and
 * from the wire format. Instances come from Builder, whose defaults are the proto3 zero values,
 * and the constructor rejects null for each field. ADAPTER sizes, writes and reads the message.
 * Its encode paths skip any field still at its zero value, and decode fills a fresh Builder tag by
 * tag before calling build. Bytes under unrecognised tags are kept as unknown fields, so they
 * survive a decode and re-encode.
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

public final class ConnectionSettingsStatus extends Message<ConnectionSettingsStatus, ConnectionSettingsStatus.Builder> {
  public static final ProtoAdapter<ConnectionSettingsStatus> ADAPTER = new ProtoAdapter_ConnectionSettingsStatus();

  private static final long serialVersionUID = 0L;

  /**
   * OMIT_IDENTITY marks proto3 implicit presence: the empty ByteString is the identity value and
   * is never written, so an empty hash and an absent one decode alike.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastConnectionSettingsHash"
  )
  public final ByteString last_connection_settings_hash;

  /**
   * Written as an enum varint under tag 2; ConnectionSettingsStatuses_UNSET (number 0) is the
   * identity value and is left off the wire.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.ConnectionSettingsStatuses#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ConnectionSettingsStatuses status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public ConnectionSettingsStatus(ByteString last_connection_settings_hash, ConnectionSettingsStatuses status,
      String error_message) {
    this(last_connection_settings_hash, status, error_message, ByteString.EMPTY);
  }

  /**
   * Every field must be non-null even though the Builder setters accept null, so a null only fails
   * here, at build time, with an IllegalArgumentException naming the field.
   */
  public ConnectionSettingsStatus(ByteString last_connection_settings_hash, ConnectionSettingsStatuses status,
      String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (last_connection_settings_hash == null) {
      throw new IllegalArgumentException("last_connection_settings_hash == null");
    }
    this.last_connection_settings_hash = last_connection_settings_hash;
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
    // Copies the current field values and unknown fields, so build() on the returned builder
    // yields a message equal to this one; later changes to the builder leave this instance
    // untouched.
    Builder builder = new Builder();
    builder.last_connection_settings_hash = last_connection_settings_hash;
    builder.status = status;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectionSettingsStatus)) return false;
    ConnectionSettingsStatus o = (ConnectionSettingsStatus) other;
    // Unknown fields take part in equality, so two messages with the same declared fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(last_connection_settings_hash, o.last_connection_settings_hash)
        && Internal.equals(status, o.status)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a result that
    // happens to be 0 is simply recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (last_connection_settings_hash != null ? last_connection_settings_hash.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with a two-character separator, which the replace below swaps for the class
    // prefix; error_message passes through Internal.sanitize before it is appended.
    if (last_connection_settings_hash != null) builder.append(", last_connection_settings_hash=").append(last_connection_settings_hash);
    if (status != null) builder.append(", status=").append(status);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    return builder.replace(0, 2, "ConnectionSettingsStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectionSettingsStatus, Builder> {
    public ByteString last_connection_settings_hash;

    public ConnectionSettingsStatuses status;

    public String error_message;

    /**
     * Defaults are the proto3 zero values, so build() on a fresh builder succeeds and the result
     * encodes to no field bytes at all.
     */
    public Builder() {
      last_connection_settings_hash = ByteString.EMPTY;
      status = ConnectionSettingsStatuses.ConnectionSettingsStatuses_UNSET;
      error_message = "";
    }

    public Builder last_connection_settings_hash(ByteString last_connection_settings_hash) {
      this.last_connection_settings_hash = last_connection_settings_hash;
      return this;
    }

    public Builder status(ConnectionSettingsStatuses status) {
      this.status = status;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public ConnectionSettingsStatus build() {
      // A field set to null on this builder makes the constructor throw here.
      return new ConnectionSettingsStatus(last_connection_settings_hash, status, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectionSettingsStatus extends ProtoAdapter<ConnectionSettingsStatus> {
    public ProtoAdapter_ConnectionSettingsStatus() {
      // LENGTH_DELIMITED because the message is written as a length-prefixed record when nested in
      // another; the type URL, PROTO_3 syntax and package name identify the type to Wire.
      super(FieldEncoding.LENGTH_DELIMITED, ConnectionSettingsStatus.class, "type.googleapis.com/galvarix.proto.ConnectionSettingsStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ConnectionSettingsStatus value) {
      int size = 0;
      // Must match encode exactly: a field counts only when it differs from its zero value. For
      // example, status APPLIED with the other fields at default costs one key byte (tag 2 shifted
      // left three, wire type 0, gives 16) plus one varint byte for 1, so 2 bytes plus any
      // unknown-field bytes.
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.last_connection_settings_hash);
      if (!Objects.equals(value.status, ConnectionSettingsStatuses.ConnectionSettingsStatuses_UNSET)) size += ConnectionSettingsStatuses.ADAPTER.encodedSizeWithTag(2, value.status);
      if (!Objects.equals(value.error_message, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ConnectionSettingsStatus value) throws IOException {
      // Declared fields go out in tag order, with unknown fields appended last.
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_connection_settings_hash);
      if (!Objects.equals(value.status, ConnectionSettingsStatuses.ConnectionSettingsStatuses_UNSET)) ConnectionSettingsStatuses.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ConnectionSettingsStatus value) throws IOException {
      // The reverse writer builds its output from the end backwards, so writing unknown fields
      // first and then tags 3, 2, 1 gives the same byte order as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.status, ConnectionSettingsStatuses.ConnectionSettingsStatuses_UNSET)) ConnectionSettingsStatuses.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_connection_settings_hash);
    }

    @Override
    public ConnectionSettingsStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // nested scope and collect the skipped bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.last_connection_settings_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: {
            try {
              builder.status(ConnectionSettingsStatuses.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are skipped here, and the reader gathers their bytes for
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConnectionSettingsStatus redact(ConnectionSettingsStatus value) {
      // Keeps all three declared fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
