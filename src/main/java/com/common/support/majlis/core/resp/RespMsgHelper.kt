/*
 * Loads a JSON list of localized response messages from the app assets into a map keyed by code,
 * and looks a message up by code in Arabic or English according to MajlisConfig.showLanguage. The
 * first lookup only starts the load on an IO coroutine and returns an empty string, so callers
 * must treat empty as no local message. The initialized flag is set before loading, so lookups
 * during the load or after a blank asset also return empty. A JSON parse failure clears the flag
 * so a later lookup retries.
 */
package com.common.support.majlis.core.resp

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.data.local.LocalRespMsgModel
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.common.support.utils.readTextFromAssets
import com.common.support.utils.Utils
import com.google.gson.JsonParseException

import ijiami_SDK_Auth.s.s.s

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object RespMsgHelper {

  @JvmField
  val DEFAULT_MSG: String = s.d(byteArrayOf(), "")
  /**
   * Stays null until a non-empty list is parsed; if two entries share a code, associateBy keeps
   * the last one.
   */
  private var msgMap: Map<Int, LocalRespMsgModel>? = null

  private var isInitialized = AtomicBoolean(false)

  @Synchronized
  private fun readFromAssets() {
    try {
      val json = readTextFromAssets(Utils.app, s.d(byteArrayOf(), ""))
      if (json.isNullOrBlank()) {
        return
      }
      val modelList = GsonUtils.instance(false, emptyMap())
        .fromJson<List<LocalRespMsgModel>>(json, ParameterizedTypeImpl(LocalRespMsgModel::class.java))
      if (!modelList.isNullOrEmpty()) {
        msgMap = modelList.associateBy { it.code }
      }
    } catch (e: JsonParseException) {
      isInitialized.set(false)
      logE(s.d(byteArrayOf(), ""), e)
    }
  }

  fun destroy() {
    msgMap = null
    isInitialized.set(false)
  }

  fun getServerMsgFromLocal(code: Int): String {
    if (!isInitialized.get()) {
      init()
      return ""
    }
    // local messages are keyed by the code without its 300000 prefix
    val localCode = code - 300000
    return when (MajlisConfig.showLanguage) {
      LanguageType.ARABIC -> msgMap?.get(localCode)?.arabic ?: ""
      else -> msgMap?.get(localCode)?.english ?: ""
    }
  }

  fun init() {
    if (isInitialized.get()) {
      return
    }
    isInitialized.set(true)
    CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))).launch {
      readFromAssets()
    }
  }
}
