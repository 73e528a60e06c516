/*
 * Resolves protobuf wire numbers to BathType constants through the protobuf enum-map interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class BathTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.BathType> {
  public BathTypeLiteMap() {}
  @Override
  public LongLinkClientProto.BathType findValueByNumber(int number) {
    // The lookup is delegated wholly to the enum's forNumber.
    return LongLinkClientProto.BathType.forNumber(number);
  }
}
