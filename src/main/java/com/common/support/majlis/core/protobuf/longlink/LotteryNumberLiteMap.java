/*
 * Turns protobuf wire numbers into LotteryNumber constants wherever protobuf needs a map for that
 * enum.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LotteryNumberLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.LotteryNumber> {
  public LotteryNumberLiteMap() {}
  @Override
  public LongLinkClientProto.LotteryNumber findValueByNumber(int number) {
    // The result comes straight from LotteryNumber.forNumber.
    return LongLinkClientProto.LotteryNumber.forNumber(number);
  }
}
