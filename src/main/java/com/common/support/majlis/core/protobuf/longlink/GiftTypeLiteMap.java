/*
 * Converts protobuf wire numbers into GIFT_TYPE constants through the protobuf enum-map interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class GiftTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.GIFT_TYPE> {
  public GiftTypeLiteMap() {}
  @Override
  public LongLinkClientProto.GIFT_TYPE findValueByNumber(int number) {
    // Has no mapping of its own; forNumber decides the result.
    return LongLinkClientProto.GIFT_TYPE.forNumber(number);
  }
}
