/*
 * Holds a block reason and its language, built directly or from a reasonTemplate notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_SDK_Auth.s.s.s

data class SystemBlockReasonModel(
  val reason: String,
  val language: LanguageType,
) {

  /**
   * A null reason becomes an empty string, and the lang value is mapped by
   * TypeConstructor.createLanguageType.
   */
  constructor(
    notify: LongLinkClientProto.reasonTemplate,
  ) : this(
    reason = notify.reason ?: "",
    language = TypeConstructor.createLanguageType(notify.lang)
  )

  override fun toString(): String {
    return s.d(byteArrayOf(), "") + reason +
      s.d(byteArrayOf(), "") + language + ""
  }
}
