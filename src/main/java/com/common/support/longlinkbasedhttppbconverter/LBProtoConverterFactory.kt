/*
 * Retrofit asks this factory for a converter for each declared type. A request parameter whose
 * class is a protobuf message goes out as its bytes. A response declared as
 * LBProtoResponse<SomeMessage> is read from the packed code, message, length and data, and the
 * data goes to the message class's static parseFrom(byte[]). Any other type gets null, so Retrofit
 * tries the next factory.
 */
package com.common.support.longlinkbasedhttppbconverter

import com.google.protobuf.MessageLite
import java.io.DataInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters for the long-link calls: a protobuf request body goes out as its bytes; an
 * answer ([com.common.support.longlinkbasedhttp.LongLinkInterceptor.packBody]) becomes an
 * [LBProtoResponse] whose data is parsed into the message type the call declares.
 */
class LBProtoConverterFactory private constructor() : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only a raw class that implements MessageLite qualifies; generic and other types get
        // null.
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) return null
        return Converter<MessageLite, RequestBody> { it.toByteArray().toRequestBody(MEDIA_TYPE) }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type !is ParameterizedType || type.rawType != LBProtoResponse::class.java) return null
        // A wildcard or generic argument, such as LBProtoResponse<List<X>>, is not a Class, so it
        // gets null.
        val dataType = type.actualTypeArguments[0] as? Class<*> ?: return null
        // The method is looked up once per declared type, and getMethod throws here for a class
        // without parseFrom(byte[]).
        val parseFrom = dataType.getMethod("parseFrom", ByteArray::class.java)
        return Converter<ResponseBody, LBProtoResponse<Any>> { body ->
            body.use {
                DataInputStream(it.byteStream()).use { input ->
                    val code = input.readInt()
                    val message = input.readUTF()
                    // The length prefix is read first and then exactly that many bytes; a body
                    // that is too short throws EOFException.
                    val data = ByteArray(input.readInt()).also { bytes -> input.readFully(bytes) }
                    LBProtoResponse(code, parseFrom.invoke(null, data), message)
                }
            }
        }
    }

    companion object {
        private val MEDIA_TYPE = "application/x-protobuf".toMediaType()

        fun create(): LBProtoConverterFactory = LBProtoConverterFactory()
    }
}
