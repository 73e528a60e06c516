/*
 * Resolves the app's language code and builds a Context whose configuration uses it. init stores a
 * code chosen by the app, language returns that code or falls back to systemLanguage while none is
 * stored, and updateLanguage reads language, so init must run first for the chosen code to apply.
 * updateLanguage also forces font scale to 1 and writes the new configuration back onto the given
 * context's Resources.
 */
package com.common.support.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import ijiami_SDK_Auth.s.s.s

import java.util.Locale

object LocaleUtil {

    private val logTag = LocaleUtil::class.java.simpleName

    /**
     * Empty until init is called; empty means follow the system, and init("") restores that.
     */
    private var appLanguageCode: String = ""

    val language: String
        get() {
            logDForUtil(logTag) {
                s.d(byteArrayOf(), "") + appLanguageCode }
            return if (appLanguageCode.isEmpty()) systemLanguage
            else appLanguageCode
        }

    val systemLanguage: String
        get() {
            return try {
                // API 24 and above takes the first entry of the default LocaleList; older
                // versions, or an empty list, use Locale.getDefault().
                val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val locales = LocaleList.getDefault()
                    if (locales.size() > 0) {
                        locales[0]!!
                    } else Locale.getDefault()
                } else Locale.getDefault()
                val language = locale.language
                logDForUtil(logTag) {
                    s.d(byteArrayOf(), "") + language
                }

                language
            } catch (e: Exception) {
                logEForUtil(logTag, e)
                ""
            }

        }

    /**
     * Returns null for null input and the original context if building the configuration fails.
     * Otherwise it returns the new context, even when the later write-back fails.
     */
    fun updateLanguage(context: Context?): Context? {
        if (context == null) return null

        val lang: String
        val locale: Locale
        val resources: Resources
        var configuration: Configuration? = null
        var newContext: Context? = null

        try {
            lang = language
            locale = Locale(lang)
            resources = context.resources
            configuration = resources.configuration
            configuration!!.setLocale(locale)
            // A fontScale of 1 keeps the system font size setting from scaling text.
            configuration.fontScale = 1f

            newContext = context.createConfigurationContext(configuration)
        } catch (e: Exception) {
            logEForUtil(logTag, e)
            return context
        }

        // Failures here are only logged.
        try {
            resources.updateConfiguration(configuration, resources.displayMetrics)
            resources.flushLayoutCache()
        } catch (e: Exception) {
            logEForUtil(logTag, e)
        }

        return newContext

    }

    /**
     * |languageCode| 语言代码
     */
    fun init(languageCode: String) {
        appLanguageCode = languageCode
    }
}
