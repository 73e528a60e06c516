/*
 * Holds the upload target from an S3 upload-info response.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebProto

/**
 * @property awsAddress aws上传地址
 * @property fileUrl 保存的路径
 */
data class UploadInfoModel(
    val fileUrl: String,
    val awsAddress: String,
) {

    /**
     * fileUrl is taken from the response's imgUrl, not a field of the same name.
     */
    constructor(resp: HttpApiWebProto.GetS3UploadInfoV2Resp) : this(
        fileUrl = resp.imgUrl,
        awsAddress = resp.awsAddress
    )
}
