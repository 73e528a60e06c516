/*
 * Converts protobuf wire numbers to ROOM_INFO_TYPE constants through the protobuf enum-map
 * interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class RoomInfoTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.ROOM_INFO_TYPE> {
  public RoomInfoTypeLiteMap() {}
  @Override
  public LongLinkClientProto.ROOM_INFO_TYPE findValueByNumber(int number) {
    // The lookup is delegated entirely to ROOM_INFO_TYPE.forNumber.
    return LongLinkClientProto.ROOM_INFO_TYPE.forNumber(number);
  }
}
