/*
 * Maps protobuf wire numbers to LuckyNumberPriceType constants, an enum of LongLinkRoomProto
 * rather than LongLinkClientProto.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LuckyNumberPriceTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto.LuckyNumberPriceType> {
  public LuckyNumberPriceTypeLiteMap() {}
  @Override
  public LongLinkRoomProto.LuckyNumberPriceType findValueByNumber(int number) {
    // Delegates wholly to the enum's forNumber lookup.
    return LongLinkRoomProto.LuckyNumberPriceType.forNumber(number);
  }
}
