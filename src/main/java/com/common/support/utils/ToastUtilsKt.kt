/*
 * Shortcuts that pass text, lambda-built text or string resources to ToastUtils.safeShowToast,
 * using the short duration unless the name ends in Long.
 */
package com.common.support.utils

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

fun toast(text: CharSequence) {
    ToastUtils.safeShowToast(text)
}

inline fun toastLong(text: CharSequence){
    ToastUtils.safeShowToast(text,Toast.LENGTH_LONG)
}

/**
 * The lambda runs at once, before the toast is shown.
 */
inline fun toast(text: ()-> CharSequence) {
    ToastUtils.safeShowToast(text())
}
inline fun toastLong(text: () -> CharSequence){
    ToastUtils.safeShowToast(text(),Toast.LENGTH_LONG)

}
/**
 * The Context receiver is not used; this calls the top-level toast(CharSequence).
 */
inline fun Context.toast( text: ()-> CharSequence){

    toast(text())
}

fun toastRes(@StringRes res:Int){
    ToastUtils.safeShowToast(res.string())
}

fun toastResLong(@StringRes res:Int){
    ToastUtils.safeShowToast(res.string(), Toast.LENGTH_LONG)
}
