/*
 * Proto3 enum for the state of a remote configuration, mapping each constant to its wire number
 * and back; its adapter decodes numbers through fromValue and uses UNSET as the default.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum RemoteConfigStatuses implements WireEnum {
  RemoteConfigStatuses_UNSET(0),

  RemoteConfigStatuses_APPLIED(1),

  RemoteConfigStatuses_APPLYING(2),

  RemoteConfigStatuses_FAILED(3);

  public static final ProtoAdapter<RemoteConfigStatuses> ADAPTER = new ProtoAdapter_RemoteConfigStatuses();

  private final int value;

  RemoteConfigStatuses(int value) {
    this.value = value;
  }

  /**
   * Any number outside 0 to 3 returns null, and the enum adapter then reports the value as unknown
   * rather than yielding a constant.
   */
  public static RemoteConfigStatuses fromValue(int value) {
    switch (value) {
      case 0: return RemoteConfigStatuses_UNSET;
      case 1: return RemoteConfigStatuses_APPLIED;
      case 2: return RemoteConfigStatuses_APPLYING;
      case 3: return RemoteConfigStatuses_FAILED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_RemoteConfigStatuses extends EnumAdapter<RemoteConfigStatuses> {
    ProtoAdapter_RemoteConfigStatuses() {
      // UNSET is the identity value that proto3 fields omit on encode.
      super(RemoteConfigStatuses.class, Syntax.PROTO_3, RemoteConfigStatuses_UNSET);
    }

    @Override
    protected RemoteConfigStatuses fromValue(int value) {
      return RemoteConfigStatuses.fromValue(value);
    }
  }
}
