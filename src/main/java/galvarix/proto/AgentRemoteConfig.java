/*
 * Pairs an optional nested AgentConfigMap with a bytes hash in a proto3 Wire message. The config
 * may be null, meaning absent, while config_hash is never null and defaults to ByteString.EMPTY.
 * The nested adapter writes config as tag 1 and the hash as tag 2, leaving each out in its default
 * state. It merges repeated config records on decode and redacts through AgentConfigMap's own
 * adapter.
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
 * NEXT INDEX: 3
 * Carries the agent's remote configuration together with its hash.
 */
public final class AgentRemoteConfig extends Message<AgentRemoteConfig, AgentRemoteConfig.Builder> {
  public static final ProtoAdapter<AgentRemoteConfig> ADAPTER = new ProtoAdapter_AgentRemoteConfig();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "galvarix.proto.AgentConfigMap#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final AgentConfigMap config;

  /**
   * A hash of the AgentConfigMap; not encoded when empty.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "configHash"
  )
  public final ByteString config_hash;

  public AgentRemoteConfig(AgentConfigMap config, ByteString config_hash) {
    this(config, config_hash, ByteString.EMPTY);
  }

  public AgentRemoteConfig(AgentConfigMap config, ByteString config_hash, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config = config;
    // Only the hash is checked here: a null config is allowed, but a null hash fails, including
    // one set through the Builder.
    if (config_hash == null) {
      throw new IllegalArgumentException("config_hash == null");
    }
    this.config_hash = config_hash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config = config;
    builder.config_hash = config_hash;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentRemoteConfig)) return false;
    AgentRemoteConfig o = (AgentRemoteConfig) other;
    // Internal.equals lets a null config compare equal to another null config.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config, o.config)
        && Internal.equals(config_hash, o.config_hash);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null config contributes 0 before the next multiply by 37, and the result is cached in
      // super.hashCode, where 0 means not yet computed.
      result = result * 37 + (config != null ? config.hashCode() : 0);
      result = result * 37 + (config_hash != null ? config_hash.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null config is left out of the text, while the hash, never null, is always shown.
    if (config != null) builder.append(", config=").append(config);
    if (config_hash != null) builder.append(", config_hash=").append(config_hash);
    return builder.replace(0, 2, "AgentRemoteConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentRemoteConfig, Builder> {
    public AgentConfigMap config;

    public ByteString config_hash;

    /**
     * config starts null and config_hash starts empty, matching what decode yields when neither
     * tag is present.
     */
    public Builder() {
      config_hash = ByteString.EMPTY;
    }

    public Builder config(AgentConfigMap config) {
      this.config = config;
      return this;
    }

    public Builder config_hash(ByteString config_hash) {
      this.config_hash = config_hash;
      return this;
    }

    @Override
    public AgentRemoteConfig build() {
      return new AgentRemoteConfig(config, config_hash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentRemoteConfig extends ProtoAdapter<AgentRemoteConfig> {
    public ProtoAdapter_AgentRemoteConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentRemoteConfig.class, "type.googleapis.com/galvarix.proto.AgentRemoteConfig", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentRemoteConfig value) {
      int result = 0;

      // Size and encode skip the same defaults. A null config and an empty hash add nothing, so a
      // message built from an empty Builder with no unknown fields encodes to zero bytes.
      if (!Objects.equals(value.config, null)) result += AgentConfigMap.ADAPTER.encodedSizeWithTag(1, value.config);
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.config_hash);

      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentRemoteConfig value) throws IOException {

      if (!Objects.equals(value.config, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config);
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.config_hash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentRemoteConfig value) throws IOException {

      // Written back to front, first the unknown fields, then tag 2, then tag 1, so the bytes read
      // forward match the other encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.config_hash);
      if (!Objects.equals(value.config, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config);
    }

    @Override
    public AgentRemoteConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated config is merged into the earlier one; a repeated hash replaces it.
          case 1: builder.config(Internal.decodeMessageOrMerge(AgentConfigMap.ADAPTER, reader, builder.config)); break;
          // A repeated hash record replaces the earlier value, and an absent one leaves
          // ByteString.EMPTY.
          case 2: builder.config_hash(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentRemoteConfig redact(AgentRemoteConfig value) {
      Builder builder = value.newBuilder();
      // The nested config is redacted by its own adapter, config_hash is kept as is, and unknown
      // fields are dropped.
      if (builder.config != null) builder.config = AgentConfigMap.ADAPTER.redact(builder.config);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
