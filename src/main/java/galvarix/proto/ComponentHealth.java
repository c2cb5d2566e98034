/*
 * Defines the proto3 message for a component's health as an immutable Wire message, which can nest
 * sub-component health under string keys to any depth. Builder holds mutable fields that start at
 * proto3 default values. build() passes them to the constructor, which rejects null strings and
 * freezes the map. ProtoAdapter_ComponentHealth turns instances into bytes and back, and it leaves
 * out any scalar field that still holds its default value. Decoding fills a Builder tag by tag,
 * and each nested map value is decoded through the same ADAPTER.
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
import java.util.Objects;

import okio.ByteString;

/**
 * ComponentHealth represents the health of a component. It is a recursive structure
 * since each ComponentHealth may have its own map of health for sub-components.
 */
public final class ComponentHealth extends Message<ComponentHealth, ComponentHealth.Builder> {
  /**
   * Shared codec for this message; the map field's annotation points back here, so nested
   * sub-components are read and written by this same instance.
   */
  public static final ProtoAdapter<ComponentHealth> ADAPTER = new ProtoAdapter_ComponentHealth();

  private static final long serialVersionUID = 0L;

  /**
   * True if the component is healthy.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final boolean healthy;

  /**
   * The time when the component started, in UNIX Epoch nanoseconds.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "startTimeUnixNano"
  )
  public final long start_time_unix_nano;

  /**
   * The last error that occurred.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastError"
  )
  public final String last_error;

  /**
   * Status string paired with status_time_unix_nano; like the other scalar fields it is left out
   * of the encoded bytes when it equals the empty string.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String status;

  /**
   * Timestamp of the status field above.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "statusTimeUnixNano"
  )
  public final long status_time_unix_nano;

  /**
   * component_health_map is a map of component_health of sub-components. It allows building a
   * tree of component_health.
   */
  @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.ComponentHealth#ADAPTER",
      jsonName = "componentHealthMap"
  )
  public final Map<String, ComponentHealth> component_health_map;

  /**
   * Same as the full constructor with no unknown fields.
   */
  public ComponentHealth(boolean healthy, long start_time_unix_nano, String last_error,
      String status, long status_time_unix_nano,
      Map<String, ComponentHealth> component_health_map) {
    this(healthy, start_time_unix_nano, last_error, status, status_time_unix_nano, component_health_map, ByteString.EMPTY);
  }

  /**
   * A null last_error or status throws IllegalArgumentException. The empty string is the proto3
   * default and is what Builder starts with. The map is stored as an immutable copy, so later
   * changes to the caller's map do not reach this message.
   */
  public ComponentHealth(boolean healthy, long start_time_unix_nano, String last_error,
      String status, long status_time_unix_nano,
      Map<String, ComponentHealth> component_health_map, ByteString unknownFields) {
    // Java requires the super call to come first; it stores the adapter and the raw bytes of tags
    // this class does not know.
    super(ADAPTER, unknownFields);
    this.healthy = healthy;
    this.start_time_unix_nano = start_time_unix_nano;
    if (last_error == null) {
      throw new IllegalArgumentException("last_error == null");
    }
    this.last_error = last_error;
    if (status == null) {
      throw new IllegalArgumentException("status == null");
    }
    this.status = status;
    this.status_time_unix_nano = status_time_unix_nano;
    this.component_health_map = Internal.immutableCopyOf("component_health_map", component_health_map);
  }

  /**
   * The map is copied into a mutable map so the builder can edit it without touching this
   * immutable message; unknown fields carry over, so a rebuilt message keeps them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.healthy = healthy;
    builder.start_time_unix_nano = start_time_unix_nano;
    builder.last_error = last_error;
    builder.status = status;
    builder.status_time_unix_nano = status_time_unix_nano;
    builder.component_health_map = Internal.copyOf(component_health_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are part of equality, so two messages with identical known fields but different
   * unknown bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ComponentHealth)) return false;
    ComponentHealth o = (ComponentHealth) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(healthy, o.healthy)
        && Internal.equals(start_time_unix_nano, o.start_time_unix_nano)
        && Internal.equals(last_error, o.last_error)
        && Internal.equals(status, o.status)
        && Internal.equals(status_time_unix_nano, o.status_time_unix_nano)
        && component_health_map.equals(o.component_health_map);
  }

  /**
   * The hash is cached in super.hashCode, and 0 means "not yet computed", so a hash that really
   * comes out as 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Each field folds in as result * 37 + fieldHash, starting from the unknown-fields hash, in
      // the same field order as equals.
      result = unknownFields().hashCode();
      result = result * 37 + Boolean.hashCode(healthy);
      result = result * 37 + Long.hashCode(start_time_unix_nano);
      result = result * 37 + (last_error != null ? last_error.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + Long.hashCode(status_time_unix_nano);
      result = result * 37 + component_health_map.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each part starts with ", ", and the first two characters are then replaced by the class
   * prefix; for example ", healthy=true, ..." becomes "ComponentHealth{healthy=true, ...}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", healthy=").append(healthy);
    builder.append(", start_time_unix_nano=").append(start_time_unix_nano);
    if (last_error != null) builder.append(", last_error=").append(Internal.sanitize(last_error));
    if (status != null) builder.append(", status=").append(Internal.sanitize(status));
    builder.append(", status_time_unix_nano=").append(status_time_unix_nano);
    // An empty map is left out of the text entirely.
    if (!component_health_map.isEmpty()) builder.append(", component_health_map=").append(component_health_map);
    return builder.replace(0, 2, "ComponentHealth{").append('}').toString();
  }

  /**
   * Fields are public and mutable; nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<ComponentHealth, Builder> {
    public boolean healthy;

    public long start_time_unix_nano;

    public String last_error;

    public String status;

    public long status_time_unix_nano;

    public Map<String, ComponentHealth> component_health_map;

    /**
     * Starts from proto3 default values, the same values the adapter treats as absent and leaves
     * out when encoding.
     */
    public Builder() {
      healthy = false;
      start_time_unix_nano = 0L;
      last_error = "";
      status = "";
      status_time_unix_nano = 0L;
      component_health_map = Internal.newMutableMap();
    }

    public Builder healthy(boolean healthy) {
      this.healthy = healthy;
      return this;
    }

    public Builder start_time_unix_nano(long start_time_unix_nano) {
      this.start_time_unix_nano = start_time_unix_nano;
      return this;
    }

    /**
     * A null passes here but makes build() throw IllegalArgumentException.
     */
    public Builder last_error(String last_error) {
      this.last_error = last_error;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder status_time_unix_nano(long status_time_unix_nano) {
      this.status_time_unix_nano = status_time_unix_nano;
      return this;
    }

    /**
     * Rejects null elements up front; the map itself is kept by reference, so edits to it before
     * build() still show up, and build() then makes the immutable copy.
     */
    public Builder component_health_map(Map<String, ComponentHealth> component_health_map) {
      Internal.checkElementsNotNull(component_health_map);
      this.component_health_map = component_health_map;
      return this;
    }

    @Override
    public ComponentHealth build() {
      return new ComponentHealth(healthy, start_time_unix_nano, last_error, status, status_time_unix_nano, component_health_map, super.buildUnknownFields());
    }
  }

  /**
   * Wire codec for ComponentHealth, declared length-delimited, proto3, with this type URL.
   */
  private static final class ProtoAdapter_ComponentHealth extends ProtoAdapter<ComponentHealth> {
    /**
     * Created lazily by component_health_mapAdapter().
     */
    private ProtoAdapter<Map<String, ComponentHealth>> component_health_map;

    public ProtoAdapter_ComponentHealth() {
      super(FieldEncoding.LENGTH_DELIMITED, ComponentHealth.class, "type.googleapis.com/galvarix.proto.ComponentHealth", Syntax.PROTO_3, null, "galvarix.proto");
    }

    /**
     * Must skip exactly the same default values as encode, or a length prefix written from this
     * size would not match the bytes. Example: healthy=true alone is one tag byte plus one value
     * byte, so 2; a non-zero start time adds one tag byte plus 8 fixed bytes, so 9.
     */
    @Override
    public int encodedSize(ComponentHealth value) {
      int result = 0;
      if (!Objects.equals(value.healthy, false)) result += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.healthy);
      if (!Objects.equals(value.start_time_unix_nano, 0L)) result += ProtoAdapter.FIXED64.encodedSizeWithTag(2, value.start_time_unix_nano);
      if (!Objects.equals(value.last_error, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_error);
      if (!Objects.equals(value.status, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(4, value.status);
      if (!Objects.equals(value.status_time_unix_nano, 0L)) result += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.status_time_unix_nano);
      // Called unconditionally; each map entry is sized as its own tag-6 record, so an empty map
      // adds nothing.
      result += component_health_mapAdapter().encodedSizeWithTag(6, value.component_health_map);
      result += value.unknownFields().size();
      return result;
    }

    /**
     * Writes fields in ascending tag order, then appends unknown bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, ComponentHealth value) throws IOException {
      if (!Objects.equals(value.healthy, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.healthy);
      if (!Objects.equals(value.start_time_unix_nano, 0L)) ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.start_time_unix_nano);
      if (!Objects.equals(value.last_error, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_error);
      if (!Objects.equals(value.status, "")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status);
      if (!Objects.equals(value.status_time_unix_nano, 0L)) ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.status_time_unix_nano);
      component_health_mapAdapter().encodeWithTag(writer, 6, value.component_health_map);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * A reverse writer fills its buffer back to front, so the steps run in the opposite order of
     * the forward encode to give the same byte order.
     */
    @Override
    public void encode(ReverseProtoWriter writer, ComponentHealth value) throws IOException {
      writer.writeBytes(value.unknownFields());
      component_health_mapAdapter().encodeWithTag(writer, 6, value.component_health_map);
      if (!Objects.equals(value.status_time_unix_nano, 0L)) ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.status_time_unix_nano);
      if (!Objects.equals(value.status, "")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status);
      if (!Objects.equals(value.last_error, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_error);
      if (!Objects.equals(value.start_time_unix_nano, 0L)) ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.start_time_unix_nano);
      if (!Objects.equals(value.healthy, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.healthy);
    }

    /**
     * The builder starts at defaults, so absent tags keep default values. If a scalar tag repeats,
     * the last value wins.
     */
    @Override
    public ComponentHealth decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.healthy(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 2: {
            builder.start_time_unix_nano(ProtoAdapter.FIXED64.decode(reader));
            break;
          }
          case 3: {
            builder.last_error(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.status(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.status_time_unix_nano(ProtoAdapter.FIXED64.decode(reader));
            break;
          }
          // Each tag-6 record holds one entry and is merged in with putAll; a repeated key is
          // replaced by the later entry.
          case 6: builder.component_health_map.putAll(component_health_mapAdapter().decode(reader));
          break;
          // Tags not handled above are kept and re-emitted on encode instead of being dropped.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Ends the message started by beginMessage and gathers the skipped fields into the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No scalar field here is marked redacted, so redaction only recurses into sub-components and
     * drops unknown fields.
     */
    @Override
    public ComponentHealth redact(ComponentHealth value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.component_health_map, ComponentHealth.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    /**
     * Built on first use rather than in the constructor. ADAPTER is still null while its own
     * constructor runs, so a map adapter created there would capture null as its value adapter.
     */
    private ProtoAdapter<Map<String, ComponentHealth>> component_health_mapAdapter() {
      ProtoAdapter<Map<String, ComponentHealth>> result = component_health_map;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ComponentHealth.ADAPTER);
        component_health_map = result;
      }
      return result;
    }
  }
}
