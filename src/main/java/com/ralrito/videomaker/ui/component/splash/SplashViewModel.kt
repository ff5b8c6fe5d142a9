/*
 * View model for the splash screen that Hilt can inject; it adds nothing to BaseViewModel.
 */
package com.ralrito.videomaker.ui.component.splash

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : BaseViewModel()
