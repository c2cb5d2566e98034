/*
 * Proto3 enum whose constants are 0 for unspecified plus single power-of-two bits from 1 to 64;
 * the adapter turns wire numbers into constants through fromValue. Because each constant is one
 * bit, a combined mask such as 3 (AcceptsStatus plus OffersRemoteConfig) is an int built by OR-ing
 * getValue results, not a constant of this enum.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Capabilities of the Server. The values are bit flags that can be combined in a bit mask.
 */
public enum ServerCapabilities implements WireEnum {
  ServerCapabilities_Unspecified(0),

  ServerCapabilities_AcceptsStatus(1),

  ServerCapabilities_OffersRemoteConfig(2),

  ServerCapabilities_AcceptsEffectiveConfig(4),

  ServerCapabilities_OffersPackages(8),

  ServerCapabilities_AcceptsPackagesStatus(16),

  ServerCapabilities_OffersConnectionSettings(32),

  ServerCapabilities_AcceptsConnectionSettingsRequest(64);

  public static final ProtoAdapter<ServerCapabilities> ADAPTER = new ProtoAdapter_ServerCapabilities();

  private final int value;

  ServerCapabilities(int value) {
    this.value = value;
  }

  /**
   * Only the exact listed values map to constants; any other number, such as 3 or 128, returns
   * null.
   */
  public static ServerCapabilities fromValue(int value) {
    switch (value) {
      case 0: return ServerCapabilities_Unspecified;
      case 1: return ServerCapabilities_AcceptsStatus;
      case 2: return ServerCapabilities_OffersRemoteConfig;
      case 4: return ServerCapabilities_AcceptsEffectiveConfig;
      case 8: return ServerCapabilities_OffersPackages;
      case 16: return ServerCapabilities_AcceptsPackagesStatus;
      case 32: return ServerCapabilities_OffersConnectionSettings;
      case 64: return ServerCapabilities_AcceptsConnectionSettingsRequest;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ServerCapabilities extends EnumAdapter<ServerCapabilities> {
    ProtoAdapter_ServerCapabilities() {
      // Unspecified (0) is the proto3 default and the value omitted on encode.
      super(ServerCapabilities.class, Syntax.PROTO_3, ServerCapabilities_Unspecified);
    }

    @Override
    protected ServerCapabilities fromValue(int value) {
      return ServerCapabilities.fromValue(value);
    }
  }
}
