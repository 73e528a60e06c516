/*
 * Resolves protobuf wire numbers to TaskDoneState constants through the protobuf enum-map
 * interface.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class TaskDoneStateLiteMap
    implements Internal.EnumLiteMap<com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.TaskDoneState> {
  public TaskDoneStateLiteMap() {}
  @Override
  public LongLinkClientProto.TaskDoneState findValueByNumber(int number) {
    // Adds nothing beyond TaskDoneState.forNumber.
    return LongLinkClientProto.TaskDoneState.forNumber(number);
  }
}
