package com.norrira.support.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlin.BuilderInference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds a LiveData whose producer block runs on the IO dispatcher.
fun <T> liveDataAsync(@BuilderInference block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
    // emit() may be called from the IO block; the liveData builder delivers emitted values on the
    // main thread.
    return liveData { withContext(Dispatchers.IO) { block() } }
}
