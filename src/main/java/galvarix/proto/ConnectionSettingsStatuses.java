/*
 * Defines the four connection-settings states with their protobuf numbers, plus the adapter that
 * maps decoded numbers back to constants.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ConnectionSettingsStatuses implements WireEnum {
  ConnectionSettingsStatuses_UNSET(0),

  ConnectionSettingsStatuses_APPLIED(1),

  ConnectionSettingsStatuses_APPLYING(2),

  ConnectionSettingsStatuses_FAILED(3);

  public static final ProtoAdapter<ConnectionSettingsStatuses> ADAPTER = new ProtoAdapter_ConnectionSettingsStatuses();

  private final int value;

  ConnectionSettingsStatuses(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ConnectionSettingsStatuses fromValue(int value) {
    // Numbers 0 to 3 map one to one onto the constants; any other number gives null, which the
    // adapter reports as an unknown enum value.
    switch(value){
      case 0:
        return ConnectionSettingsStatuses_UNSET;
      case 1:
        return ConnectionSettingsStatuses_APPLIED;
      case 2:
        return ConnectionSettingsStatuses_APPLYING;
      case 3:
        return ConnectionSettingsStatuses_FAILED;
      default:
        return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ConnectionSettingsStatuses extends EnumAdapter<ConnectionSettingsStatuses> {
    ProtoAdapter_ConnectionSettingsStatuses() {
      // UNSET is the proto3 identity value, the one used when the field is absent from the wire.
      super(ConnectionSettingsStatuses.class, Syntax.PROTO_3, ConnectionSettingsStatuses_UNSET);
    }

    @Override
    protected ConnectionSettingsStatuses fromValue(int value) {
      return ConnectionSettingsStatuses.fromValue(value);
    }
  }
}
