/*
 * Defines a signal message with no fields of its own. Its only state is the bytes of unrecognized
 * fields: decode collects them, encode writes them back unchanged, and equals and hashCode compare
 * them.
 */
package galvarix.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Message without fields of its own that signals an agent disconnect.
 */
public final class AgentDisconnect extends Message<AgentDisconnect, AgentDisconnect.Builder> {
  public static final ProtoAdapter<AgentDisconnect> ADAPTER = new ProtoAdapter_AgentDisconnect();

  private static final long serialVersionUID = 0L;

  public AgentDisconnect() {
    this(ByteString.EMPTY);
  }

  public AgentDisconnect(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentDisconnect)) return false;
    AgentDisconnect o = (AgentDisconnect) other;
    // Two disconnect messages are equal exactly when their unknown field bytes match, so any two
    // built with no unknown fields hold ByteString.EMPTY and are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is taken straight from the unknown field bytes on each call, without using the
    // super.hashCode cache.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) inserts the name at position 0 and the result is
    // always "AgentDisconnect{}", with unknown fields never shown.
    return builder.replace(0, 2, "AgentDisconnect{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentDisconnect, Builder> {
    @Override
    public AgentDisconnect build() {
      return new AgentDisconnect(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentDisconnect extends ProtoAdapter<AgentDisconnect> {
    public ProtoAdapter_AgentDisconnect() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentDisconnect.class, "type.googleapis.com/galvarix.proto.AgentDisconnect", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentDisconnect value) {
      int result = 0;
      // The size is just the length of the kept unknown field bytes, which is 0 for a message
      // built here.
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentDisconnect value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentDisconnect value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AgentDisconnect decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag is unknown to this type, so each field read is kept as unknown rather than
          // dropped.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentDisconnect redact(AgentDisconnect value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting only clears the unknown fields, which gives a message
      // equal to new AgentDisconnect().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
