package com.common.support.majlis.core.engine.upload

import android.net.Uri
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.UploadType

/** Uploads a picture the user picked and answers the address it can be seen at. */
interface UploadFileEngine {

    /** Uploads the file at [uri] for [type]; gives up after a while with a timeout code. */
    suspend fun uploadWithTimeOut(type: UploadType, uri: Uri): Response<String>

    /** Stops the uploads under way. */
    fun destroy()
}
