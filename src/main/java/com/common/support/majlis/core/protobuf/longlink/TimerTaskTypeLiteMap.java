/*
 * Maps protobuf wire numbers to TimerTaskType constants for protobuf's enum handling.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class TimerTaskTypeLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.TimerTaskType> {
  public TimerTaskTypeLiteMap() {}
  @Override
  public LongLinkClientProto.TimerTaskType findValueByNumber(int number) {
    // The result is whatever TimerTaskType.forNumber returns for the number.
    return LongLinkClientProto.TimerTaskType.forNumber(number);
  }
}
