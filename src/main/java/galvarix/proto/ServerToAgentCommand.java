/*
 * Wraps one command type sent from server to agent as a proto3 message on the Wire runtime, with a
 * nested Builder and a private ProtoAdapter for the binary form. Decoding fills a fresh Builder
 * tag by tag and then calls build, so decoded and hand-built instances both pass the constructor's
 * null check. A type equal to CommandType_Restart is never written, and a message without tag 1
 * decodes to that same value from the Builder default, so it round-trips. Unknown fields are
 * carried along and written back out on encode.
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

public final class ServerToAgentCommand extends Message<ServerToAgentCommand, ServerToAgentCommand.Builder> {
  public static final ProtoAdapter<ServerToAgentCommand> ADAPTER = new ProtoAdapter_ServerToAgentCommand();

  private static final long serialVersionUID = 0L;

  /**
   * Never null once constructed; CommandType_Restart acts as the identity value, so it is left off
   * the wire.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.CommandType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final CommandType type;

  public ServerToAgentCommand(CommandType type) {
    this(type, ByteString.EMPTY);
  }

  /**
   * Null is rejected here rather than replaced with a default, so Builder.type(null) followed by
   * build throws IllegalArgumentException.
   */
  public ServerToAgentCommand(CommandType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerToAgentCommand)) return false;
    ServerToAgentCommand o = (ServerToAgentCommand) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed; a message
    // whose hash really is zero is simply recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // Each field is appended with a leading comma and space, then the first two characters are
    // swapped for the class prefix, giving for example ServerToAgentCommand{type=...}.
    return builder.replace(0, 2, "ServerToAgentCommand{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServerToAgentCommand, Builder> {
    public CommandType type;

    public Builder() {
      type = CommandType.CommandType_Restart;
    }

    public Builder type(CommandType type) {
      this.type = type;
      return this;
    }

    @Override
    public ServerToAgentCommand build() {
      return new ServerToAgentCommand(type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServerToAgentCommand extends ProtoAdapter<ServerToAgentCommand> {
    public ProtoAdapter_ServerToAgentCommand() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerToAgentCommand.class, "type.googleapis.com/galvarix.proto.ServerToAgentCommand", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ServerToAgentCommand value) {
      int result = 0;
      // Must skip exactly the cases both encode methods skip, or the reported size would not match
      // the bytes written.
      if (!Objects.equals(value.type, CommandType.CommandType_Restart)) result += CommandType.ADAPTER.encodedSizeWithTag(1, value.type);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ServerToAgentCommand value) throws IOException {
      if (!Objects.equals(value.type, CommandType.CommandType_Restart)) CommandType.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ServerToAgentCommand value) throws IOException {
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.type, CommandType.CommandType_Restart)) CommandType.ADAPTER.encodeWithTag(writer, 1, value.type);
    }

    @Override
    public ServerToAgentCommand decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A repeated tag 1 overwrites the earlier value, so the last one read wins; on an
              // unrecognised number the type keeps whatever it held before.
              builder.type(CommandType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unknown enum values are kept as unknown varint fields
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Fields skipped by readUnknownField are gathered by the reader and attached only once the
      // message ends.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ServerToAgentCommand redact(ServerToAgentCommand value) {
      // Only unknown fields are dropped; the command type is copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
