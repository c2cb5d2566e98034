/*
 * Lists two package kinds with wire numbers 0 and 1, and supplies the Wire adapter that maps those
 * numbers back to constants.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Possible types of packages.
 */
public enum PackageType implements WireEnum {
  PackageType_TopLevel(0),

  PackageType_Addon(1);

  public static final ProtoAdapter<PackageType> ADAPTER = new ProtoAdapter_PackageType();

  private final int value;

  PackageType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PackageType fromValue(int value) {
    // Any number other than 0 or 1 gives null, and the adapter's fromValue passes that null
    // through.
    switch (value) {
      case 0: return PackageType_TopLevel;
      case 1: return PackageType_Addon;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PackageType extends EnumAdapter<PackageType> {
    ProtoAdapter_PackageType() {
      // PackageType_TopLevel, number 0, is given to the adapter as this enum's proto3 default.
      super(PackageType.class, Syntax.PROTO_3, PackageType_TopLevel);
    }

    @Override
    protected PackageType fromValue(int value) {
      return PackageType.fromValue(value);
    }
  }
}
