/*
 * Defines an immutable proto3 message that maps config names to raw config bytes, with a builder
 * and a binary adapter. Instances come from the constructors or Builder.build, which copy the map
 * into an immutable one. newBuilder copies it back into a mutable map, so a changed copy can be
 * built without touching the original. The adapter writes every map entry under tag 1, followed by
 * any unknown fields kept from decoding. Decode merges each tag-1 record into the builder's map
 * before building. Equality and the cached hash cover both the map and the unknown fields.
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
import java.util.Map;

import okio.ByteString;

/**
 * The agent's configuration as named config bodies.
 */
public final class AgentConfigMap extends Message<AgentConfigMap, AgentConfigMap.Builder> {
  /**
   * One adapter is shared by every instance and handed to each one through the superclass
   * constructor; the tests use it as the entry point for encode and decode.
   */
  public static final ProtoAdapter<AgentConfigMap> ADAPTER = new ProtoAdapter_AgentConfigMap();

  private static final long serialVersionUID = 0L;

  /**
   * Config name to config body.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      jsonName = "configMap"
  )
  public final Map<String, ByteString> config_map;

  public AgentConfigMap(Map<String, ByteString> config_map) {
    this(config_map, ByteString.EMPTY);
  }

  public AgentConfigMap(Map<String, ByteString> config_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The map is copied into an immutable one, so later changes to the caller's map don't reach
    // this message.
    this.config_map = Internal.immutableCopyOf("config_map", config_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The map is copied into a mutable one, so edits through the builder leave this message's map
    // as it is.
    builder.config_map = Internal.copyOf(config_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentConfigMap)) return false;
    AgentConfigMap o = (AgentConfigMap) other;
    return unknownFields().equals(o.unknownFields())
        && config_map.equals(o.config_map);
  }

  @Override
  public int hashCode() {
    // 0 means the hash is not yet computed; a message whose hash really is 0 simply recomputes it
    // on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + config_map.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!config_map.isEmpty()) builder.append(", config_map=").append(config_map);
    // replace(0, 2, ...) swaps the leading comma and space for the type name. With an empty map
    // the buffer is empty, and the result is AgentConfigMap{}.
    return builder.replace(0, 2, "AgentConfigMap{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentConfigMap, Builder> {
    public Map<String, ByteString> config_map;

    public Builder() {
      config_map = Internal.newMutableMap();
    }

    /**
     * Only the elements are checked for null here; the map itself is kept by reference until build
     * copies it.
     */
    public Builder config_map(Map<String, ByteString> config_map) {
      Internal.checkElementsNotNull(config_map);
      this.config_map = config_map;
      return this;
    }

    @Override
    public AgentConfigMap build() {
      return new AgentConfigMap(config_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentConfigMap extends ProtoAdapter<AgentConfigMap> {
    private ProtoAdapter<Map<String, ByteString>> config_map;

    public ProtoAdapter_AgentConfigMap() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentConfigMap.class, "type.googleapis.com/galvarix.proto.AgentConfigMap", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentConfigMap value) {
      int result = 0;
      // An empty map contributes 0 bytes, so a bare message encodes to nothing.
      result += config_mapAdapter().encodedSizeWithTag(1, value.config_map);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentConfigMap value) throws IOException {
      config_mapAdapter().encodeWithTag(writer, 1, value.config_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentConfigMap value) throws IOException {
      // The reverse writer fills the buffer from the end, so unknown fields are written first here
      // in order to land last, as they do in the forward encode.
      writer.writeBytes(value.unknownFields());
      config_mapAdapter().encodeWithTag(writer, 1, value.config_map);
    }

    @Override
    public AgentConfigMap decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each entry arrives as its own tag-1 record; a repeated key keeps the later body.
          case 1: builder.config_map.putAll(config_mapAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped in the loop are collected here, so a re-encode writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentConfigMap redact(AgentConfigMap value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the config bodies are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, ByteString>> config_mapAdapter() {
      // The map adapter is created on first use and reused on every later call.
      ProtoAdapter<Map<String, ByteString>> result = config_map;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.BYTES);
        config_map = result;
      }
      return result;
    }
  }
}
