/*
 * Round-trips each message type through its adapter, asserts that the decoded value equals the
 * original, and then spot-checks nested fields, list order and map lookups. decodeConcatenated
 * exercises protobuf merging: list fields append, nested messages merge field by field, and maps
 * gain entries. assertEnum checks that every enum constant maps back from its number and that a
 * chosen unused number gives null. Later tests pin the exact bytes written when an optional nested
 * message is null. They also show that zero-valued fields in a later message don't overwrite
 * earlier values.
 */
package galvarix.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import okio.Buffer;
import okio.ByteString;
import org.junit.jupiter.api.Test;

class MessageRoundTripTest {
  /**
   * Asserts equality after one encode and decode, then returns the decoded copy so callers can
   * check individual fields.
   */
  static <T> T roundTrip(ProtoAdapter<T> adapter, T value) throws IOException {
    T decoded = adapter.decode(adapter.encode(value));
    assertEquals(value, decoded);
    return decoded;
  }

  /** Two encodings back to back, which protobuf decodes as the two messages merged. */
  static <T> T decodeConcatenated(ProtoAdapter<T> adapter, T first, T second) throws IOException {
    return adapter.decode(new Buffer().write(adapter.encode(first)).write(adapter.encode(second)).readByteArray());
  }

  static Headers twoHeaders() {
    // Each call builds a new two-entry Headers; when merged with itself it doubles to four
    // entries.
    return new Headers(List.of(new Header("Authorization", "Bearer t"), new Header("X-Trace", "1")));
  }

  @Test
  void componentHealthTree() throws IOException {
    ComponentHealth child = new ComponentHealth.Builder().last_error("disk full").build();
    // Nanosecond timestamps near 1.7e18 need the full 64-bit range and would overflow a 32-bit
    // field.
    ComponentHealth health = new ComponentHealth(true, 1_700_000_000_000_000_000L, "restarted", "StatusOK",
        1_700_000_000_500_000_000L, Map.of("receiver/otlp", child));
    ComponentHealth decoded = roundTrip(ComponentHealth.ADAPTER, health);
    // The map value is read back by key to check that the nested message survived.
    assertEquals("disk full", decoded.component_health_map.get("receiver/otlp").last_error);
  }

  @Test
  void remoteConfigStatus() throws IOException {
    RemoteConfigStatus status = new RemoteConfigStatus(ByteString.encodeUtf8("h1"),
        RemoteConfigStatuses.RemoteConfigStatuses_FAILED, "bad yaml");
    RemoteConfigStatus decoded = roundTrip(RemoteConfigStatus.ADAPTER, status);
    assertEquals(RemoteConfigStatuses.RemoteConfigStatuses_FAILED, decoded.status);
    assertEquals("bad yaml", decoded.error_message);
  }

  @Test
  void packagesOffer() throws IOException {
    DownloadableFile file = new DownloadableFile("https://example.test/addon.tgz", ByteString.encodeUtf8("c"),
        ByteString.encodeUtf8("s"), twoHeaders());
    PackageAvailable addon = new PackageAvailable(PackageType.PackageType_Addon, "1.0.0", file,
        ByteString.encodeUtf8("h"));
    PackagesAvailable offer = new PackagesAvailable(Map.of("addon", addon), ByteString.encodeUtf8("all"));
    PackagesAvailable decoded = roundTrip(PackagesAvailable.ADAPTER, offer);
    assertEquals(PackageType.PackageType_Addon, decoded.packages.get("addon").type);
    // Index 1 is the second header, so the list order is kept through encode and decode.
    assertEquals("1", decoded.packages.get("addon").file.headers.headers.get(1).value);
    PackageAvailable moreHeaders = new PackageAvailable.Builder()
        .file(new DownloadableFile.Builder().headers(twoHeaders()).build()).build();
    // moreHeaders sets only file.headers. Its empty URL isn't written, so the merged URL stays the
    // addon's, and the two header lists append to 2 + 2 = 4.
    DownloadableFile merged = decodeConcatenated(PackageAvailable.ADAPTER, addon, moreHeaders).file;
    assertEquals("https://example.test/addon.tgz", merged.download_url);
    assertEquals(4, merged.headers.headers.size());
  }

  @Test
  void connectionSettings() throws IOException {
    TLSConnectionSettings tls = new TLSConnectionSettings("-----BEGIN CERTIFICATE-----", true, true, "1.2", "1.3",
        List.of("TLS_AES_128_GCM_SHA256", "TLS_AES_256_GCM_SHA384"));
    // Index 1 confirms that the cipher suite order is preserved.
    assertEquals("TLS_AES_256_GCM_SHA384", roundTrip(TLSConnectionSettings.ADAPTER, tls).cipher_suites.get(1));
    ProxyConnectionSettings proxy = new ProxyConnectionSettings("http://proxy.test:3128", twoHeaders());
    assertEquals("Authorization",
        roundTrip(ProxyConnectionSettings.ADAPTER, proxy).connect_headers.headers.get(0).key);
    // Merging proxy with itself appends its two connect headers to the first two, giving 4.
    assertEquals(4, decodeConcatenated(ProxyConnectionSettings.ADAPTER, proxy, proxy).connect_headers.headers.size());
    TLSCertificate cert = new TLSCertificate(ByteString.encodeUtf8("cert"), ByteString.encodeUtf8("key"),
        ByteString.encodeUtf8("ca"));
    assertEquals(ByteString.encodeUtf8("key"), roundTrip(TLSCertificate.ADAPTER, cert).private_key);
    CertificateRequest csr = new CertificateRequest(ByteString.encodeUtf8("csr"));
    assertEquals(ByteString.encodeUtf8("csr"), roundTrip(CertificateRequest.ADAPTER, csr).csr);
  }

  @Test
  void connectionSettingsStatus() throws IOException {
    ConnectionSettingsStatus status = new ConnectionSettingsStatus(ByteString.encodeUtf8("h"),
        ConnectionSettingsStatuses.ConnectionSettingsStatuses_APPLIED, "none");
    assertEquals(ConnectionSettingsStatuses.ConnectionSettingsStatuses_APPLIED,
        roundTrip(ConnectionSettingsStatus.ADAPTER, status).status);
  }

  @Test
  void customCapabilitiesAndMessages() throws IOException {
    CustomCapabilities caps = new CustomCapabilities(List.of("io.test.pause", "io.test.resume"));
    assertEquals("io.test.resume", roundTrip(CustomCapabilities.ADAPTER, caps).capabilities.get(1));
    CustomMessage message = new CustomMessage("io.test.pause", "request", ByteString.encodeUtf8("{}"));
    assertEquals(ByteString.encodeUtf8("{}"), roundTrip(CustomMessage.ADAPTER, message).data);
  }

  @Test
  void serverCommand() throws IOException {
    ServerToAgentCommand command = new ServerToAgentCommand(CommandType.CommandType_Restart);
    assertEquals(CommandType.CommandType_Restart, roundTrip(ServerToAgentCommand.ADAPTER, command).type);
  }

  @Test
  void identificationDisconnectAndRetry() throws IOException {
    AgentIdentification id = new AgentIdentification(ByteString.encodeUtf8("0123456789abcdef"));
    assertEquals(ByteString.encodeUtf8("0123456789abcdef"), roundTrip(AgentIdentification.ADAPTER, id).new_instance_uid);
    // A message with no fields encodes to nothing and still decodes to an equal instance.
    roundTrip(AgentDisconnect.ADAPTER, new AgentDisconnect());
    // 5_000_000_000 exceeds 2^32 (4_294_967_296), so this checks that the field carries 64 bits.
    assertEquals(5_000_000_000L, roundTrip(RetryInfo.ADAPTER, new RetryInfo(5_000_000_000L)).retry_after_nanoseconds);
  }

  /**
   * Every constant must map back to itself through fromValue, and the given unknown number must
   * map to null.
   */
  static <E extends WireEnum> void assertEnum(E[] constants, IntFunction<E> fromValue, int unknown) {
    for (E constant : constants) {
      assertEquals(constant, fromValue.apply(constant.getValue()));
    }
    assertNull(fromValue.apply(unknown));
  }

  @Test
  void flagsAndCapabilities() {
    // Each last argument is a number that the test expects no constant of that enum to use.
    assertEnum(AgentToServerFlags.values(), AgentToServerFlags::fromValue, 2);
    assertEnum(ServerToAgentFlags.values(), ServerToAgentFlags::fromValue, 3);
    assertEnum(ServerCapabilities.values(), ServerCapabilities::fromValue, 3);
    assertEnum(PackageType.values(), PackageType::fromValue, 2);
    assertEnum(CommandType.values(), CommandType::fromValue, 1);
  }

  @Test
  void describeTheAgent() throws IOException {
    List<KeyValue> identifying = List.of(new KeyValue("service.name", "collector"),
        new KeyValue("service.instance.id", "42"));
    AgentDescription description = new AgentDescription(identifying, List.of(new KeyValue("os.type", "linux")));
    AgentDescription decoded = roundTrip(AgentDescription.ADAPTER, description);
    // List equality is order-sensitive, so the identifying attributes must keep their order.
    assertEquals(identifying, decoded.identifying_attributes);
    assertEquals("service.instance.id", decoded.identifying_attributes.get(1).key);
    assertEquals("linux", decoded.non_identifying_attributes.get(0).value);
  }

  @Test
  void availableComponents() throws IOException {
    ComponentDetails receiver = new ComponentDetails(List.of(new KeyValue("code.namespace", "otlpreceiver")), Map.of());
    ComponentDetails details = new ComponentDetails(List.of(new KeyValue("version", "0.9")),
        Map.of("receivers", receiver));
    ComponentDetails decoded = roundTrip(ComponentDetails.ADAPTER, details);
    // Reaches two levels down: first the sub-component map, then its first metadata entry.
    assertEquals("otlpreceiver", decoded.sub_component_map.get("receivers").metadata.get(0).value);
  }

  @Test
  void effectiveConfig() throws IOException {
    AgentConfigMap configs = new AgentConfigMap(Map.of("main.yaml", ByteString.encodeUtf8("receivers: [otlp]"),
        "extra.yaml", ByteString.encodeUtf8("exporters: [debug]")));
    EffectiveConfig decoded = roundTrip(EffectiveConfig.ADAPTER, new EffectiveConfig(configs));
    // Config bodies are raw bytes; utf8() turns them back into the YAML text.
    assertEquals("receivers: [otlp]", decoded.config_map.config_map.get("main.yaml").utf8());
    assertEquals("exporters: [debug]", decoded.config_map.config_map.get("extra.yaml").utf8());
    EffectiveConfig more = new EffectiveConfig(new AgentConfigMap(Map.of("more.yaml", ByteString.encodeUtf8("x"))));
    // The nested config maps merge: the two decoded entries plus more.yaml give 3.
    assertEquals(3, decodeConcatenated(EffectiveConfig.ADAPTER, decoded, more).config_map.config_map.size());
  }

  @Test
  void remoteConfig() throws IOException {
    AgentConfigMap configs = new AgentConfigMap(Map.of("main.yaml", ByteString.encodeUtf8("receivers: [otlp]")));
    AgentRemoteConfig remote = new AgentRemoteConfig(configs, ByteString.encodeUtf8("h1"));
    assertEquals(ByteString.encodeUtf8("h1"), roundTrip(AgentRemoteConfig.ADAPTER, remote).config_hash);
    AgentRemoteConfig extra = new AgentRemoteConfig(new AgentConfigMap(Map.of("extra.yaml", ByteString.EMPTY)),
        ByteString.EMPTY);
    // The empty hash in extra is not written, so the merged message keeps h1, while its map adds
    // extra.yaml to main.yaml for 2 entries.
    assertEquals(2, decodeConcatenated(AgentRemoteConfig.ADAPTER, remote, extra).config.config_map.size());

    AgentRemoteConfig hashOnly = new AgentRemoteConfig(null, ByteString.encodeUtf8("h1"));
    byte[] bytes = AgentRemoteConfig.ADAPTER.encode(hashOnly);
    // With config null, only tag 2 is written: 0x12 is tag 2 with wire type 2 (2 << 3 | 2 = 18),
    // followed by length 2 and the bytes of h1.
    assertArrayEquals(new byte[] {0x12, 2, 'h', '1'}, bytes);
    // An absent nested message decodes as null, not as an empty AgentConfigMap.
    assertNull(AgentRemoteConfig.ADAPTER.decode(bytes).config);
  }

  @Test
  void packageStatusReport() throws IOException {
    // The empty error message and null details are not written.
    PackageStatus installed = new PackageStatus("1.2.0", ByteString.encodeUtf8("sha"), "", null);
    // The unset hash and error_message take the builder defaults.
    PackageStatus downloading = new PackageStatus.Builder().version("1.3.0")
        .download_details(new PackageDownloadDetails(42.5, 1024)).build();
    PackageStatuses report = new PackageStatuses(Map.of("collector", installed, "addon", downloading),
        ByteString.encodeUtf8("all"), "addon download slow");
    PackageStatuses decoded = roundTrip(PackageStatuses.ADAPTER, report);
    // The double percentage and the byte rate survive unchanged inside the nested details.
    assertEquals(42.5, decoded.packages.get("addon").download_details.download_percent);
    assertEquals(1024, decoded.packages.get("addon").download_details.download_bytes_per_second);
    assertEquals("1.2.0", decoded.packages.get("collector").version);
    PackageStatus faster = new PackageStatus.Builder().download_details(new PackageDownloadDetails(0, 2048)).build();
    // The percent of 0 in faster is the default and isn't written, so the merge keeps 42.5 while
    // the rate becomes 2048.
    assertEquals(42.5, decodeConcatenated(PackageStatus.ADAPTER, downloading, faster).download_details.download_percent);
  }
}
