/*
 * Loads the country list through a CountryEngine bound to the given lifecycle and exposes the
 * supported countries on a flow that replays the latest list, while a second flow signals the end
 * of every fetch, successful or failed. searchCountry and getCurrentCountryList read that replay
 * cache, so they return nothing until a fetch has emitted. Instances come from Factory, which
 * takes the lifecycle from the saved-state registry owner.
 */
package com.common.support.majlis.ui.country

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.country.CountryEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CountryViewModel(lifecycle: Lifecycle): BaseViewModel() {
    /**
     * Created lazily on the first fetch.
     */
    private val engine: CountryEngine by lazy { MajlisCoreEngine.createCountryEngine(lifecycle) }

    /**
     * Replay of one keeps the latest list for late collectors and getCurrentCountryList.
     */
    private val _countryList = MutableSharedFlow<List<CountryInfoModel>>(1)
    val countryList = _countryList.asSharedFlow()

    /**
     * No replay: a signal sent while nothing collects is lost.
     */
    private val _finishRefresh = MutableSharedFlow<Unit>()
    val finishRefresh = _finishRefresh.asSharedFlow()


    fun fetchCountryList() {
        Request<List<CountryInfoModel>>(viewModelScope)
            .onSuccess {
                // Only supported countries are exposed, but the full list goes to CountryInfoUtil.
                this@CountryViewModel._countryList.tryEmit(it.filter { country -> country.isSupported })
                CountryInfoUtil.updateCountryList(it)
            }
            .onFailure { errorCode, errorMsg ->
                _countryList.tryEmit(emptyList())
                // The empty list just emitted replaces any earlier one, so searches return nothing
                // until a later fetch succeeds.
                commonOnFailAction(errorCode, errorMsg)
            }
            .onFinally {
                // Launched because emit can suspend; runs after both success and failure.
                viewModelScope.launch {  _finishRefresh.emit(Unit) }
            }
            .send { engine.requestCountry() }
    }


    /**
     * Case-insensitive substring match on the display name; each hit is a copy carrying the
     * keyword, leaving cached items unchanged. An empty keyword matches every country.
     */
    fun searchCountry(keyword: String) : List<CountryInfoModel> {
        return this.getCurrentCountryList().filter { country ->
            return@filter country.getShowName().contains(keyword, true)
        }.map { country ->
            return@map country.copy().apply {
                this.keyword = keyword
            }
        }
    }

    /** 获取当前的国家列表 */
    fun getCurrentCountryList(): List<CountryInfoModel> {
        // Empty before the first emission.
        return _countryList.replayCache.lastOrNull() ?: emptyList()
    }


    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Throws when the creation extras carry no saved-state registry owner.
                val owner = this[SAVED_STATE_REGISTRY_OWNER_KEY]
                    ?: throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                CountryViewModel(owner.lifecycle)
            }
        }
    }
}
