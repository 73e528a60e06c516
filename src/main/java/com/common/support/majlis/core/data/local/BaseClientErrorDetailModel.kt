package com.common.support.majlis.core.data.local

/**
 * Base for error details: an error code and message, both marked transient.
 */
abstract class BaseClientErrorDetailModel(
    @kotlin.jvm.Transient
    open val errCode: Int,
    @kotlin.jvm.Transient
    open val errMsg: String
)
