package com.common.support.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 在指定调度器上收集 [Flow]，新值到达时取消上一次未完成的处理
 * @param flow [Flow] 被收集的数据流
 * @param context [CoroutineDispatcher] 收集所在的调度器
 * @param observer 观察者执行函数
 */
fun <T> CoroutineScope.observe(
    flow: Flow<T>,
    context: CoroutineDispatcher,
    observer: suspend (T) -> Unit
): Job = launch(context) { flow.collectLatest(observer) }

/**
 * 限定生命周期持有者的观察方式，只分发非空值
 * @receiver [LifecycleOwner] 生命周期持有者
 * @param liveData [LiveData] 被观察的数据
 * @param observer [Function1] 观察者执行函数
 */
fun <T> LifecycleOwner.observe(
    liveData: LiveData<T>,
    observer: (T) -> Unit
) {
    liveData.observe(this) {
        it?.let { observer(it) }
    }
}

/**
 * [Fragment] 以 viewLifecycleOwner 为生命周期的观察方式
 * @receiver [Fragment]
 * @param liveData [LiveData] 被观察的数据
 * @param observer [Function1] 观察者执行函数
 */
fun <T> Fragment.observe(
    liveData: LiveData<T>,
    observer: (T) -> Unit
) {
    viewLifecycleOwner.observe(liveData, observer)
}
