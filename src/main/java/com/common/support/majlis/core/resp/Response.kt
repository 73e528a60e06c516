/*
 * Wraps a result code, message and optional data, mapping server codes into one scheme: 100000 is
 * success, 200000 to 299999 a system error, and 300000 to 399999 a request error formed by adding
 * 300000 to the server code. The factory methods convert raw long-link or HTTP responses into that
 * scheme and give every failure a message, preferring the local table from RespMsgHelper.
 */
package com.common.support.majlis.core.resp

import androidx.annotation.RestrictTo
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.room.sendExitRoomNotification
import com.common.support.majlis.ui.R

class Response<T> private constructor(
  val code: Int,
  val message: String = "",
  val data: T? = null
) {

  val isSystemError: Boolean
    get() = code in 200000 until 300000
  val isRequestError: Boolean
    get() = code.isRequestError
  val isSuccess: Boolean
    get() = code == 100000

  companion object {
    internal fun <T> create(code: Int, msg: String = "", data: T? = null): Response<T> {
      return Response(code, msg, data)
    }

    internal fun <T, E> createFrom(resp: LBProtoResponse<E>, data: T? = null): Response<T> {
      val code = when (resp.code) {
        // For example server code 1111 becomes 301111, which RespMsgHelper looks up as local code
        // 1111.
        10000, 1000 -> 100000
        else -> resp.code + 300000
      }
      var msg = ""
      if (code != 100000) {
        msg = RespMsgHelper.getServerMsgFromLocal(code)
        if (msg.isEmpty()) {
          msg = resp.message ?: msg
        }
        if (msg.isEmpty()) {
          // request errors show the raw response code, other errors the prefixed code
          val errorCode = if (code.isRequestError) {
            // The raw code is shown only when the prefixed code falls in the request range, which
            // holds when resp.code is 0 to 99999.
            resp.code
          } else code
          msg = "${MajlisCoreInternal.application.getString(R.string.majlis_unknown_error_with_code)} $errorCode"
        }
      }

      // Runs after the message is resolved so the exit-room notification carries the final text;
      // for success codes it does nothing.
      handleSpecificCode(code, msg)
      return Response(code, msg, data)
    }

    internal fun <T> createFromNew(code: Int, responseCode: Int?, data: T? = null): Response<T> {
      // both codes 10000 mean success, any other code gets the 300000 prefix
      val resultCode = when (code) {
        // Outer 10000 with inner 1111 gives 301111, while a null inner code returns 100018 at once
        // with an empty message and no data.
        10000 -> if (responseCode == 10000) 100000 else (responseCode
          ?: return Response(100018)) + 300000
        else -> code + 300000
      }
      // Unlike createFrom, this never falls back to a server message and never calls
      // handleSpecificCode.
      val msg: String = if (resultCode != 100000) {
        RespMsgHelper.getServerMsgFromLocal(resultCode)
          .ifEmpty {
            // request errors show the raw response code, other errors the prefixed code
            val errorCode = if (resultCode.isRequestError) {
              responseCode
            } else {
              resultCode
            }
            "${MajlisCoreInternal.application.getString(R.string.majlis_unknown_error_with_code)} $errorCode"
          }
      } else {
        ""
      }
      return Response(resultCode, msg, data)
    }

    /**
     * Returns the code without the prefix: 10000 with inner 10000 stays 10000, 10000 with a null
     * inner code gives 0, and any other outer code is returned unchanged.
     */
    fun getCodeForNewHttp(code: Int, responseCode: Int?): Int {
      var resultCode = code
      if (resultCode == 10000) {
        // Your operation was successful
        resultCode = if (responseCode == 10000) 10000 else responseCode ?: 0
      }
      return resultCode
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    fun <T> createSuccessResponse(data: T? = null): Response<T> {
      return Response(100000, data = data)
    }

    private fun handleSpecificCode(code: Int, msg: String) {
      when (code) {
        301111 -> {
          // 当前操作服务器认为您是观众身份，但是本地已经退出房间信令
          sendExitRoomNotification(msg)
        }
      }
    }

    //number in 300000 ~ 400000 is a request error code
    private val Int.isRequestError: Boolean
      get() {
        return this in 300000 until 400000
      }
  }

}
