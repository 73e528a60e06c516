/*
 * Chooses the display language from a stored choice, the system language and a default, and
 * persists that choice per user. getShowLanguage drives the decision. It first turns the supported
 * codes into LanguageType values, then reads MajlisConfig.lastSelectLanguage or, failing that, the
 * per-user MMKV value. If neither gives a code, it falls back to the system language and then to
 * the default code. Fallback results are written back through saveLanguageCode, which can also
 * sync the code to the user engine. updateLanguageForRebuild pushes a new code into LocaleUtil,
 * MajlisConfig, storage, the application and given context, and SelectImage.
 */
package com.common.support.majlis.core.utils

import android.content.Context

import com.app.selectPicture.SelectImage
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.LocaleUtil

import ijiami_SDK_Auth.s.s.s

object MajlisLanguageUtils {

    private val logTag = MajlisLanguageUtils::class.java.simpleName

    /**
     * Prefers the config's last selection; only when that is null or empty does it read the
     * per-user stored code, which is empty when MMKV is unavailable or nothing was saved.
     */
    private fun getLanguageCode(): String {
        val lastSelectLanguage = MajlisConfig.lastSelectLanguage
        logD(logTag) { s.d(byteArrayOf(), "") + lastSelectLanguage }
        if (lastSelectLanguage.isNullOrEmpty()) {
            val localLanguageCode = getLocalLanguageCode()
            logD(logTag) { s.d(byteArrayOf(), "") + localLanguageCode }
            return localLanguageCode
        }
        return lastSelectLanguage
    }

    @Synchronized
    fun getDefaultLanguage(defaultLanguageCode: String): LanguageType {
        // An empty default code falls back to English's code before the type is constructed.
        val code = defaultLanguageCode.ifEmpty {
            LanguageType.ENGLISH.code
        }
        return TypeConstructor.createLanguageType(code)
    }

    /**
     * Get the display language
     */
    @Synchronized
    fun getShowLanguage(
        supportLanguages: List<String>,
        defaultLanguageCode: String
    ): LanguageType {

        val languages = getSupportedLanguages(supportLanguages, defaultLanguageCode)
        logD(logTag) { s.d(byteArrayOf(), "") + languages }

        val languageCode = getLanguageCode()
        // Empty here means neither the config nor storage held a code.
        if (languageCode.isEmpty()) {
            // If there is no language in the memory
            val systemLanguage = LocaleUtil.systemLanguage
            logD(logTag) { s.d(byteArrayOf(), "") + systemLanguage }

            // With no system language either, the default is chosen and persisted.
            if (systemLanguage.isEmpty()) {
                val defLanguage = getDefaultLanguage(defaultLanguageCode)
                logD(logTag) { s.d(byteArrayOf(), "") + defLanguage }
                saveLanguageCode(defLanguage.code)
                return defLanguage
            }

            // If the memory is not stored, check whether the system language is within the range
            val type = languages.firstOrNull { it.code == systemLanguage }
                ?: getDefaultLanguage(defaultLanguageCode)
            logD(logTag) { s.d(byteArrayOf(), "") + type }
            // Whether the system language matched or the default was used, the result is saved, so
            // the next call takes the stored-code path. The default is returned even when it is
            // not in the supported list.
            saveLanguageCode(type.code)
            return type
        }

        // If the memory is stored, check whether the memory is within the range
        val type = languages.firstOrNull { it.code == languageCode }
        logD(logTag) { s.d(byteArrayOf(), "") + type }
        // A stored code found in the supported list is returned without saving again.
        if (type != null) return type

        // If it is not within the range, set the default language and store it in the memory
        val defLanguage = getDefaultLanguage(defaultLanguageCode)
        logD(logTag) { s.d(byteArrayOf(), "") + defLanguage }
        saveLanguageCode(defLanguage.code)
        return defLanguage
    }

    /**
     * Get language display name
     */
    fun getShowName(context: Context?, type: LanguageType): String {
        // Without a context it uses the application. If neither exists it returns an empty string,
        // as it also does for any type other than English and Arabic.
        val c = context ?: MajlisCoreInternal.getApplicationOrNull() ?: return ""
        return when (type) {
            LanguageType.ENGLISH -> c.getString(R.string.majlis_me_settings_english)
            LanguageType.ARABIC -> c.getString(R.string.majlis_me_settings_arabic)
            else -> ""
        }
    }

    /**
     * Get a list of supported languages
     */
    @Synchronized
    fun getSupportedLanguages(
        supportLanguages: List<String>,
        defaultLanguageCode: String
    ): List<LanguageType> {
        val tempList = mutableListOf<LanguageType>()
        // Keeps the order of supportLanguages and drops codes that no LanguageType has. A code
        // repeated in the input is added once per occurrence.
        supportLanguages.forEach { code ->
            LanguageType.values().forEach {
                if (it.code == code) tempList.add(it)
            }
        }
        // An empty input or no matches gives a single-item list holding the default, so callers
        // never receive an empty list.
        if (tempList.isEmpty()) tempList.add(getDefaultLanguage(defaultLanguageCode))
        return tempList
    }

    /**
     * Compares with the stored per-user code, not the config value, so an unchanged code neither
     * syncs nor rewrites storage. Passing isSync false skips only the user-engine sync. The sync
     * runs before the write, and the write is skipped when MMKV is unavailable.
     */
    fun saveLanguageCode(code: String, isSync: Boolean = true) {
        if (getLocalLanguageCode() != code) {
            if (isSync) MajlisCoreEngine.userEngine.syncUserLanguage(code)
            MMKVManager.getOrNull()?.save(getKey(), code)
        }
    }

    /**
     * Update language
     */
    fun updateLanguageForRebuild(context: Context?, code: String) {
        // LocaleUtil and the config take the code before it is saved. getApplicationOrNull may
        // return null and context is nullable; both are passed to LocaleUtil.updateLanguage
        // unchanged.
        LocaleUtil.init(code)
        MajlisConfig.updateLanguage(code)
        saveLanguageCode(code)
        LocaleUtil.updateLanguage(MajlisCoreInternal.getApplicationOrNull())
        LocaleUtil.updateLanguage(context)
        SelectImage.setLanguage(code)
    }

    private fun getKey(): String {
        // The key appends MajlisConfig.userId to the string from s.d, so each user id has its own
        // stored language.
        return s.d(byteArrayOf(), "") + MajlisConfig.userId
    }

    private fun getLocalLanguageCode(): String {
        return MMKVManager.getOrNull()?.get(getKey(), "") ?: ""
    }

}
