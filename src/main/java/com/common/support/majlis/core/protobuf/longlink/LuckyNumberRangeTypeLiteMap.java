/*
 * Resolves protobuf wire numbers to LuckyNumberRangeType constants from LongLinkRoomProto through
 * the protobuf enum-map interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LuckyNumberRangeTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto.LuckyNumberRangeType> {
  public LuckyNumberRangeTypeLiteMap() {}
  @Override
  public LongLinkRoomProto.LuckyNumberRangeType findValueByNumber(int number) {
    // The enum's own forNumber supplies the answer.
    return LongLinkRoomProto.LuckyNumberRangeType.forNumber(number);
  }
}
