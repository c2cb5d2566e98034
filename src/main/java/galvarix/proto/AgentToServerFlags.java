/*
 * Lists the flag values an agent can send to a server. fromValue and getValue map each constant to
 * and from its protobuf number, and the nested EnumAdapter lets Wire read and write them.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Flags of AgentToServer message fields.
 */
public enum AgentToServerFlags implements WireEnum {
  /**
   * No flag set.
   */
  AgentToServerFlags_Unspecified(0),

  /**
   * Requests a new instance uid for the agent.
   */
  AgentToServerFlags_RequestInstanceUid(1);

  public static final ProtoAdapter<AgentToServerFlags> ADAPTER = new ProtoAdapter_AgentToServerFlags();

  private final int value;

  AgentToServerFlags(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AgentToServerFlags fromValue(int value) {
    switch (value) {
      case 0: return AgentToServerFlags_Unspecified;
      case 1: return AgentToServerFlags_RequestInstanceUid;
      // Numbers other than 0 and 1 give null rather than an exception, so callers must check the
      // result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AgentToServerFlags extends EnumAdapter<AgentToServerFlags> {
    ProtoAdapter_AgentToServerFlags() {
      // AgentToServerFlags_Unspecified, number 0, is given to the adapter as the proto3 identity
      // value.
      super(AgentToServerFlags.class, Syntax.PROTO_3, AgentToServerFlags_Unspecified);
    }

    @Override
    protected AgentToServerFlags fromValue(int value) {
      return AgentToServerFlags.fromValue(value);
    }
  }
}
