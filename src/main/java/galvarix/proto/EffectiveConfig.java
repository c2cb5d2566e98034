/*
 * Wraps the agent's current effective config map in a proto3 message with one optional field, and
 * reads and writes it through Wire. A null config_map means the field is absent: it is not
 * encoded, adds 0 to the hash and leaves the printed form as empty braces. Decoding goes through
 * the Builder, so the nested map is merged when tag 1 repeats, and any other tag is kept as
 * unknown bytes and written back out after the map.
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

/**
 * EffectiveConfig contains the current effective config of the Agent.
 */
public final class EffectiveConfig
    extends Message<EffectiveConfig, EffectiveConfig.Builder> {
  public static final ProtoAdapter<EffectiveConfig> ADAPTER = new ProtoAdapter_EffectiveConfig();

  private static final long serialVersionUID = 0L;

  /**
   * The full effective config that Agent currently uses.
   */
  @WireField(tag = 1, adapter = "galvarix.proto.AgentConfigMap#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "configMap")
  public final AgentConfigMap config_map;

  public EffectiveConfig(AgentConfigMap config_map) {
    this(config_map, ByteString.EMPTY);
  }

  /**
   * No null check here: config_map is optional and null is a valid, empty state.
   */
  public EffectiveConfig(AgentConfigMap config_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config_map = config_map;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config_map = config_map;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof EffectiveConfig)) {
      return false;
    }
    EffectiveConfig o = (EffectiveConfig) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config_map, o.config_map);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the mix, with 0 meaning not yet computed; a null map contributes 0 to
    // it.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config_map != null ? config_map.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (config_map != null) {
      builder.append(", config_map=").append(config_map);
    }
    // With config_map null nothing is appended, and StringBuilder.replace clamps the end index to
    // the empty length, so the result is "EffectiveConfig{}".
    return builder.replace(0, 2, "EffectiveConfig{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<EffectiveConfig, Builder> {
    public AgentConfigMap config_map;

    /**
     * config_map starts null, so a fresh Builder builds a message that encodes to no bytes.
     */
    public Builder() {
    }

    public Builder config_map(AgentConfigMap config_map) {
      this.config_map = config_map;
      return this;
    }

    @Override
    public EffectiveConfig build() {
      return new EffectiveConfig(config_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EffectiveConfig extends ProtoAdapter<EffectiveConfig> {
    public ProtoAdapter_EffectiveConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, EffectiveConfig.class, "type.googleapis.com/galvarix.proto.EffectiveConfig", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(EffectiveConfig value) {
      int result = 0;
      // A present map is written even when its own encoding is empty: tag 1 key byte plus a zero
      // length byte, 2 bytes in total.
      if (!Objects.equals(value.config_map, null)) {
        result += AgentConfigMap.ADAPTER.encodedSizeWithTag(1, value.config_map);
      }
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, EffectiveConfig value) throws IOException {
      if (!Objects.equals(value.config_map, null)) {
        AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config_map);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, EffectiveConfig value) throws IOException {
      // Reverse writing starts at the end of the buffer, so unknown fields are written first to
      // land after the map, matching the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.config_map, null)) {
        AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config_map);
      }
    }

    @Override
    public EffectiveConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A second tag 1 is merged into the earlier map, as protobuf merges a repeated message.
            builder.config_map(Internal.decodeMessageOrMerge(AgentConfigMap.ADAPTER, reader, builder.config_map));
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
    public EffectiveConfig redact(EffectiveConfig value) {
      Builder builder = value.newBuilder();
      // The nested map is redacted by its own adapter and unknown fields are cleared; a null map
      // stays null.
      if (builder.config_map != null) builder.config_map = AgentConfigMap.ADAPTER.redact(builder.config_map);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
