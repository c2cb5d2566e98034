/*
 * Describes a component as a list of key/value attributes plus a string-keyed map of nested
 * descriptions of the same type, so one value forms a tree of any depth. Instances are immutable:
 * the constructor copies both collections, newBuilder() copies them back into mutable ones, and
 * build() turns the Builder into a new message. The adapter encodes metadata as repeated field 1
 * and the map as field 2, recursing through ComponentDetails.ADAPTER for nested entries. It keeps
 * unknown fields so they survive decode and re-encode.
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
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ComponentDetails extends Message<ComponentDetails, ComponentDetails.Builder> {
  public static final ProtoAdapter<ComponentDetails> ADAPTER = new ProtoAdapter_ComponentDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Key/value attributes describing the component.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<KeyValue> metadata;

  /**
   * Nested component details, keyed by string.
   */
  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.ComponentDetails#ADAPTER",
      jsonName = "subComponentMap"
  )
  public final Map<String, ComponentDetails> sub_component_map;

  public ComponentDetails(List<KeyValue> metadata, Map<String, ComponentDetails> sub_component_map) {
    this(metadata, sub_component_map, ByteString.EMPTY);
  }

  public ComponentDetails(List<KeyValue> metadata, Map<String, ComponentDetails> sub_component_map,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both collections are stored as immutable copies, so later edits to a Builder's list or map
    // do not reach a built message.
    this.metadata = Internal.immutableCopyOf("metadata", metadata);
    this.sub_component_map = Internal.immutableCopyOf("sub_component_map", sub_component_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies let the caller edit the builder without touching this message.
    builder.metadata = Internal.copyOf(metadata);
    builder.sub_component_map = Internal.copyOf(sub_component_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ComponentDetails)) return false;
    ComponentDetails o = (ComponentDetails) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && metadata.equals(o.metadata)
        && sub_component_map.equals(o.sub_component_map);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + metadata.hashCode();
      result = result * 37 + sub_component_map.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
    if (!sub_component_map.isEmpty()) builder.append(", sub_component_map=").append(sub_component_map);
    // With both collections empty nothing is appended, and replacing the first two characters of
    // the empty buffer still yields ComponentDetails{}.
    return builder.replace(0, 2, "ComponentDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ComponentDetails, Builder> {
    public List<KeyValue> metadata;

    public Map<String, ComponentDetails> sub_component_map;

    public Builder() {
      metadata = Internal.newMutableList();
      sub_component_map = Internal.newMutableMap();
    }

    public Builder metadata(List<KeyValue> metadata) {
      // The caller's list is stored as given, not copied, so it stays shared with the builder
      // until build() copies it; null elements are rejected here.
      Internal.checkElementsNotNull(metadata);
      this.metadata = metadata;
      return this;
    }

    public Builder sub_component_map(Map<String, ComponentDetails> sub_component_map) {
      Internal.checkElementsNotNull(sub_component_map);
      this.sub_component_map = sub_component_map;
      return this;
    }

    @Override
    public ComponentDetails build() {
      return new ComponentDetails(metadata, sub_component_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ComponentDetails extends ProtoAdapter<ComponentDetails> {
    /**
     * Created on first use rather than in the constructor, because that constructor runs while
     * ComponentDetails.ADAPTER is still being assigned and is null, so building the map adapter
     * then would capture null.
     */
    private ProtoAdapter<Map<String, ComponentDetails>> sub_component_map;

    public ProtoAdapter_ComponentDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, ComponentDetails.class, "type.googleapis.com/galvarix.proto.ComponentDetails", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ComponentDetails value) {
      int result = 0;
      // Each KeyValue is written as its own tag-1 record; an empty list or map adds 0 bytes.
      result += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.metadata);
      result += sub_component_mapAdapter().encodedSizeWithTag(2, value.sub_component_map);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ComponentDetails value) throws IOException {
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metadata);
      sub_component_mapAdapter().encodeWithTag(writer, 2, value.sub_component_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ComponentDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
      // Runs in the reverse order of the forward encoder, because ReverseProtoWriter builds its
      // output from the end.
      sub_component_mapAdapter().encodeWithTag(writer, 2, value.sub_component_map);
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metadata);
    }

    @Override
    public ComponentDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one element, so repeated attributes accumulate in wire
          // order.
          case 1: builder.metadata.add(KeyValue.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own tag-2 record, decoded to a one-entry map; a key seen
          // again replaces the earlier value.
          case 2: builder.sub_component_map.putAll(sub_component_mapAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ComponentDetails redact(ComponentDetails value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into every attribute and every nested component, then drops this
      // level's unknown fields.
      Internal.redactElements(builder.metadata, KeyValue.ADAPTER);
      Internal.redactElements(builder.sub_component_map, ComponentDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, ComponentDetails>> sub_component_mapAdapter() {
      ProtoAdapter<Map<String, ComponentDetails>> result = sub_component_map;
      if (result == null) {
          result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ComponentDetails.ADAPTER);
          sub_component_map = result;
      }
      return result;
    }
  }
}
