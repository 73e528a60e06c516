/*
 * Maps protobuf wire numbers to LotteryRange constants through the protobuf enum-map interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LotteryRangeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.LotteryRange> {
  public LotteryRangeLiteMap() {}
  @Override
  public LongLinkClientProto.LotteryRange findValueByNumber(int number) {
    // The lookup is left entirely to LotteryRange.forNumber.
    return LongLinkClientProto.LotteryRange.forNumber(number);
  }
}
