/*
 * A type-dispatched key-value store sits over one MMKV instance, held as a process-wide singleton
 * that init sets and destroy clears. get() throws NullPointerException until init runs. Reads and
 * writes pick a decode or encode overload by the runtime type of the value or default. The
 * property delegates from boolean, int and the rest route through the same get and save. After
 * destroy, reads return the given default and writes are dropped.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.utils.logD
import com.tencent.mmkv.MMKV
import ijiami_SDK_Auth.s.s.s
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// userId: a user's own store (the db layer's), else the app's
class MMKVManager(context: Context, userId: Long? = null) {

	companion object {
		private val MMKV_ID: String = s.d(byteArrayOf(), "")
		private val logTag = MMKVManager::class.java.simpleName + s.d(byteArrayOf(), "")
		@Volatile
		private var mmkvManager: MMKVManager? = null

		/**
		 * Closes the store and drops the singleton, so get() throws again until the next init.
		 */
		fun destroy() {
			mmkvManager?.destroy()
			mmkvManager = null
		}

		fun get() = mmkvManager ?: throw NullPointerException(
			s.d(byteArrayOf(), "")
		)

		fun getOrNull() = mmkvManager

		fun init(context: Context) {
			mmkvManager = MMKVManager(context)
		}

	}

	// MMKV has to be initialized before an instance is opened
	init{
		MMKV.initialize(context)
	}

	/**
	 * This initializer follows the init block, so MMKV is initialized first. For userId 42 the ID
	 * is MMKV_ID followed by "42", and with no userId it is MMKV_ID alone.
	 */
	private var kv: MMKV? = MMKV.mmkvWithID(MMKV_ID + (userId ?: ""))

	fun destroy() {
		kv?.close()
		kv = null
	}

	/**
	 * The default comes back when kv is closed or the decode yields null.
	 */
	operator fun <T> get(key: String, value: T) =
		kv?.let { get(key, it, value) } ?: value

	fun <T> save(key: String, value: T) {
		kv?.let { save(key, it, value) }
	}

	private fun <T> get(key: String, mmkv: MMKV, value: T): T {
		// An unsupported type, such as a List default, throws when logging is on and otherwise
		// returns the default unchanged.
		val t = when (value) {
			is String -> mmkv.decodeString(key, value)
			is Int -> mmkv.decodeInt(key, value)
			is Double -> mmkv.decodeDouble(key, value)
			is Boolean -> mmkv.decodeBool(key, value)
			is Long -> mmkv.decodeLong(key, value)
			is Float -> mmkv.decodeFloat(key, value)
			else -> {
				if (MajlisConfig.isLoggable()) throw IllegalArgumentException(s.d(byteArrayOf(), ""))
				value
			}
		}
		logD(logTag){ s.d(byteArrayOf(), "")+key+s.d(byteArrayOf(), "")+t+"" }

		@Suppress("UNCHECKED_CAST")
		return t as T
	}

	/**
	 * Returns the encode result, or false for an unsupported type when logging is off. The public
	 * save discards it.
	 */
	private fun <T> save(key: String, mmkv: MMKV, value: T): Boolean {
		logD(logTag){ s.d(byteArrayOf(), "")+key+s.d(byteArrayOf(), "")+value+"" }
		return when (value) {
			is String -> mmkv.encode(key, value)
			is Int -> mmkv.encode(key, value)
			is Double -> mmkv.encode(key, value)
			is Boolean -> mmkv.encode(key, value)
			is Long -> mmkv.encode(key, value)
			is Float -> mmkv.encode(key, value)
			else -> {
				if (MajlisConfig.isLoggable()) throw IllegalArgumentException(s.d(byteArrayOf(), ""))
				false
			}
		}
	}

	private fun <T> delegate(key: String, defaultValue: T) =
		object : ReadWriteProperty<Any, T> {
			override fun getValue(thisRef: Any, property: KProperty<*>): T =
				get(key, defaultValue)

			override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
				save(key, value)
			}
		}

	fun boolean(key: String, value: Boolean = false) = delegate<Boolean>(key, value)

	fun double(key: String, value: Double = 0.0) = delegate<Double>(key, value)

	fun float(key: String, value: Float = 0f) = delegate<Float>(key, value)

	fun int(key: String, value: Int = 0) = delegate<Int>(key, value)

	fun long(key: String, value: Long = 0L) = delegate<Long>(key, value)

	fun remove(key: String) {
		kv?.remove(key)
	}

	fun string(key: String, value: String = "")= delegate<String>(key, value)
}
