/*
 * Lists the flag values a server can send to an agent as a proto3 enum, each constant carrying its
 * wire number, with an adapter that maps numbers back to constants.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ServerToAgentFlags implements WireEnum {
  ServerToAgentFlags_Unspecified(0),

  ServerToAgentFlags_ReportFullState(1),

  ServerToAgentFlags_ReportAvailableComponents(2);

  public static final ProtoAdapter<ServerToAgentFlags> ADAPTER = new ProtoAdapter_ServerToAgentFlags();

  private final int value;

  ServerToAgentFlags(int value) {
    this.value = value;
  }

  public static ServerToAgentFlags fromValue(int value) {
    switch (value) {
      case 0: return ServerToAgentFlags_Unspecified;
      case 1: return ServerToAgentFlags_ReportFullState;
      case 2: return ServerToAgentFlags_ReportAvailableComponents;
      // Any number outside 0 to 2 gives null, which the enum adapter treats as an unknown constant
      // rather than a value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ServerToAgentFlags extends EnumAdapter<ServerToAgentFlags> {
    ProtoAdapter_ServerToAgentFlags() {
      // ServerToAgentFlags_Unspecified is passed as the proto3 identity value.
      super(ServerToAgentFlags.class, Syntax.PROTO_3, ServerToAgentFlags_Unspecified);
    }

    @Override
    protected ServerToAgentFlags fromValue(int value) {
      return ServerToAgentFlags.fromValue(value);
    }
  }
}
