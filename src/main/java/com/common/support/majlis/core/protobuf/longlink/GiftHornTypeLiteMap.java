/*
 * Resolves protobuf wire numbers to GIFT_HORN_TYPE constants for the protobuf runtime's enum
 * handling.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class GiftHornTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.GIFT_HORN_TYPE> {
  public GiftHornTypeLiteMap() {}
  @Override
  public LongLinkClientProto.GIFT_HORN_TYPE findValueByNumber(int number) {
    // Delegates the lookup wholly to GIFT_HORN_TYPE.forNumber.
    return LongLinkClientProto.GIFT_HORN_TYPE.forNumber(number);
  }
}
