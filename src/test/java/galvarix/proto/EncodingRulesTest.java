/*
 * Checks wire-format rules shared across the generated messages rather than single fields.
 * Messages holding only default values must encode to zero bytes. The forward and reverse writers
 * must produce identical bytes whose length matches encodedSize. Unknown fields at any depth must
 * survive a decode and re-encode, and redact must drop them. Unknown enum numbers must be kept as
 * raw varints, and repeated map entries must merge with the later value winning. Each rule goes
 * through a helper that takes an adapter and values, so it can be checked across several message
 * types.
 */
package galvarix.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okio.Buffer;
import okio.ByteString;
import org.junit.jupiter.api.Test;

class EncodingRulesTest {
  /** Tag 15 as a varint holding 7: a field that no message here declares. */
  static final byte[] UNKNOWN = {0x78, 7};

  @Test
  void defaultsAreNotWritten() throws IOException {
    // One freshly built default of each message type listed here.
    List<Message<?, ?>> bare = List.of(new ComponentHealth.Builder().build(), new RemoteConfigStatus.Builder().build(),
        new PackagesAvailable.Builder().build(), new PackageAvailable.Builder().build(),
        new DownloadableFile.Builder().build(), new Headers.Builder().build(), new Header.Builder().build(),
        new TLSConnectionSettings.Builder().build(), new ProxyConnectionSettings.Builder().build(),
        new TLSCertificate.Builder().build(), new CertificateRequest.Builder().build(),
        new ConnectionSettingsStatus.Builder().build(), new CustomCapabilities.Builder().build(),
        new CustomMessage.Builder().build(), new ServerToAgentCommand.Builder().build(),
        new AgentIdentification.Builder().build(), new AgentDisconnect.Builder().build(),
        new RetryInfo.Builder().build(), new AgentDescription.Builder().build(), new KeyValue.Builder().build(),
        new ComponentDetails.Builder().build(), new EffectiveConfig.Builder().build(),
        new AgentRemoteConfig.Builder().build(), new AgentConfigMap.Builder().build(),
        new PackageStatuses.Builder().build(), new PackageStatus.Builder().build(),
        new PackageDownloadDetails.Builder().build());
    for (Message<?, ?> message : bare) {
      // The class name labels the failure, so the assertion names any type that writes a default
      // value.
      assertEquals(0, message.encode().length, message.getClass().getSimpleName());
      // Decoding zero bytes must give back an equal default, so an absent message and a default
      // one decode alike.
      assertEquals(message, message.adapter().decode(new byte[0]));
    }
  }

  static <T> void assertWritersAgree(ProtoAdapter<T> adapter, T value) throws IOException {
    Buffer forward = new Buffer();
    adapter.encode(new ProtoWriter(forward), value);
    // adapter.encode(value) goes through the reverse writer, so its bytes are compared with the
    // forward writer's output.
    byte[] reverse = adapter.encode(value);
    assertArrayEquals(forward.readByteArray(), reverse);
    // encodedSize must equal the real length, because the forward writer sizes the length prefixes
    // of nested messages from it.
    assertEquals(reverse.length, adapter.encodedSize(value));
  }

  @Test
  void forwardAndReverseWritersGiveTheSameBytes() throws IOException {
    Headers headers = new Headers(List.of(new Header("a", "1"), new Header("b", "2")));
    DownloadableFile file = new DownloadableFile("u", ByteString.encodeUtf8("c"), ByteString.EMPTY, headers);
    PackageAvailable addon = new PackageAvailable(PackageType.PackageType_Addon, "1", file, ByteString.encodeUtf8("h"));
    assertWritersAgree(PackagesAvailable.ADAPTER,
        new PackagesAvailable(Map.of("a", addon, "b", new PackageAvailable.Builder().build()), ByteString.encodeUtf8("x")));
    ComponentHealth leaf = new ComponentHealth.Builder().healthy(true).status("ok").build();
    ComponentHealth mid = new ComponentHealth.Builder().start_time_unix_nano(5).component_health_map(Map.of("leaf", leaf)).build();
    assertWritersAgree(ComponentHealth.ADAPTER,
        new ComponentHealth(true, 1, "e", "s", 2, Map.of("mid", mid, "leaf", leaf)));
    assertWritersAgree(TLSConnectionSettings.ADAPTER,
        new TLSConnectionSettings("pem", false, true, "", "1.3", List.of("x", "", "y")));
  }

  static <T> void assertUnknownKeptThenRedacted(ProtoAdapter<T> adapter, T withNestedUnknown, T clean)
      throws IOException {
    // UNKNOWN is appended after the encoding, so the decoded message carries unknown bytes at the
    // top level as well as the nested ones.
    byte[] bytes = new Buffer().write(adapter.encode(withNestedUnknown)).write(UNKNOWN).readByteArray();
    T decoded = adapter.decode(bytes);
    // A byte-identical re-encode shows that the unknown fields at both levels were kept in place.
    assertArrayEquals(bytes, adapter.encode(decoded));
    // Equality with the clean value shows that redact removed the unknown fields at every level,
    // nested ones included.
    assertEquals(clean, adapter.redact(decoded));
  }

  @Test
  void unknownFieldsSurviveAndRedactDropsThem() throws IOException {
    KeyValue kv = new KeyValue("k", "v");
    // addUnknownField(15, VARINT, 7L) writes the same two bytes as UNKNOWN, but inside the nested
    // KeyValue.
    KeyValue kvUnknown = kv.newBuilder().addUnknownField(15, FieldEncoding.VARINT, 7L).build();
    assertUnknownKeptThenRedacted(AgentDescription.ADAPTER,
        new AgentDescription(List.of(kvUnknown), List.of(kv)), new AgentDescription(List.of(kv), List.of(kv)));
    assertUnknownKeptThenRedacted(ComponentDetails.ADAPTER,
        new ComponentDetails(List.of(), Map.of("c", new ComponentDetails(List.of(kvUnknown), Map.of()))),
        new ComponentDetails(List.of(), Map.of("c", new ComponentDetails(List.of(kv), Map.of()))));

    PackageDownloadDetails details = new PackageDownloadDetails(50, 10);
    PackageDownloadDetails detailsUnknown = details.newBuilder().addUnknownField(15, FieldEncoding.VARINT, 7L).build();
    assertUnknownKeptThenRedacted(PackageStatuses.ADAPTER,
        new PackageStatuses(Map.of("p", new PackageStatus("1", ByteString.EMPTY, "e", detailsUnknown)), ByteString.EMPTY, "x"),
        new PackageStatuses(Map.of("p", new PackageStatus("1", ByteString.EMPTY, "e", details)), ByteString.EMPTY, "x"));

    AgentConfigMap configs = new AgentConfigMap(Map.of("a.yaml", ByteString.encodeUtf8("a: 1")));
    AgentConfigMap configsUnknown = configs.newBuilder().addUnknownField(15, FieldEncoding.VARINT, 7L).build();
    assertUnknownKeptThenRedacted(EffectiveConfig.ADAPTER, new EffectiveConfig(configsUnknown), new EffectiveConfig(configs));
    assertUnknownKeptThenRedacted(AgentRemoteConfig.ADAPTER,
        new AgentRemoteConfig(configsUnknown, ByteString.encodeUtf8("h")), new AgentRemoteConfig(configs, ByteString.encodeUtf8("h")));
  }

  static <T extends Message<T, ?>> T assertUnknownEnumKept(ProtoAdapter<T> adapter, int tag) throws IOException {
    // The bytes form a varint field (wire type 0) under the given tag holding 9, a number each
    // caller expects to match no constant of that field's enum; for tag 2 the bytes are {0x10, 9}.
    byte[] bytes = {(byte) (tag << 3), 9};
    T decoded = adapter.decode(bytes);
    // The unmatched number lands in unknownFields byte for byte, and re-encoding writes it back
    // unchanged.
    assertEquals(ByteString.of(bytes), decoded.unknownFields());
    assertArrayEquals(bytes, adapter.encode(decoded));
    return decoded;
  }

  @Test
  void unknownEnumNumberIsKeptAsUnknownVarint() throws IOException {
    // The enum field itself keeps its default constant.
    assertEquals(RemoteConfigStatuses.RemoteConfigStatuses_UNSET,
        assertUnknownEnumKept(RemoteConfigStatus.ADAPTER, 2).status);
    assertEquals(ConnectionSettingsStatuses.ConnectionSettingsStatuses_UNSET,
        assertUnknownEnumKept(ConnectionSettingsStatus.ADAPTER, 2).status);
    assertEquals(PackageType.PackageType_TopLevel, assertUnknownEnumKept(PackageAvailable.ADAPTER, 1).type);
    assertEquals(CommandType.CommandType_Restart, assertUnknownEnumKept(ServerToAgentCommand.ADAPTER, 1).type);
  }

  @Test
  void mapEntriesUnderOneTagMergeAndTheLaterValueWins() throws IOException {
    ComponentHealth up = new ComponentHealth.Builder().healthy(true).build();
    ComponentHealth down = new ComponentHealth.Builder().last_error("down").build();
    // Three encodings concatenated decode as one message: entries under the same map tag
    // accumulate, and key a appears twice.
    byte[] bytes = new Buffer()
        .write(ComponentHealth.ADAPTER.encode(new ComponentHealth.Builder().component_health_map(Map.of("a", up)).build()))
        .write(ComponentHealth.ADAPTER.encode(new ComponentHealth.Builder().component_health_map(Map.of("b", up)).build()))
        .write(ComponentHealth.ADAPTER.encode(new ComponentHealth.Builder().component_health_map(Map.of("a", down)).build()))
        .readByteArray();
    // The later entry for a replaces up, while b from the middle record stays.
    assertEquals(Map.of("a", down, "b", up), ComponentHealth.ADAPTER.decode(bytes).component_health_map);

    byte[] configs = new Buffer()
        .write(AgentConfigMap.ADAPTER.encode(new AgentConfigMap(Map.of("x.yaml", ByteString.encodeUtf8("1")))))
        .write(AgentConfigMap.ADAPTER.encode(new AgentConfigMap(Map.of("y.yaml", ByteString.encodeUtf8("2")))))
        .write(AgentConfigMap.ADAPTER.encode(new AgentConfigMap(Map.of("x.yaml", ByteString.encodeUtf8("3")))))
        .readByteArray();
    // The same rule holds for AgentConfigMap: the body 1 for x.yaml is replaced by 3.
    assertEquals(Map.of("x.yaml", ByteString.encodeUtf8("3"), "y.yaml", ByteString.encodeUtf8("2")),
        AgentConfigMap.ADAPTER.decode(configs).config_map);
  }
}
