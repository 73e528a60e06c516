package com.common.support.longlinkbasedhttppbconverter

/**
 * A server answer: its result [code], the server's [message] and the protobuf [data] it carries.
 */
class LBProtoResponse<T>(errcode: Int, val data: T?, errmsg: String?) {
    val code: Int = errcode
    val message: String? = errmsg

    override fun toString(): String = "LBProtoResponse(code=$code, message=$message, data=$data)"
}
