package com.common.support.majlis.ui.base;

import androidx.lifecycle.ViewModel;

/**
 *  当前库所有的 viewModel，需继承此类，主要是为了集中管理，目前没有业务，预留
 */
public class BaseViewModel extends ViewModel {
}
