/*
 * Maps the wire enum's numbers to Java constants, with a single constant at number 0, and supplies
 * the adapter that converts between the two.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CommandType implements WireEnum {
  /**
   * Restart command.
   */
  CommandType_Restart(0);

  public static final ProtoAdapter<CommandType> ADAPTER = new ProtoAdapter_CommandType();

  private final int value;

  CommandType(int value) {
    this.value = value;
  }

  public static CommandType fromValue(int value) {
    switch (value) {
      case 0: return CommandType_Restart;
      // Any number other than 0 yields null, which is how the adapter learns that the value is not
      // a known constant.
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CommandType extends EnumAdapter<CommandType> {
    ProtoAdapter_CommandType() {
      // CommandType_Restart is given as the proto3 identity value, the default for number 0.
      super(CommandType.class, Syntax.PROTO_3, CommandType_Restart);
    }

    @Override
    protected CommandType fromValue(int value) {
      return CommandType.fromValue(value);
    }
  }
}
