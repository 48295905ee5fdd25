/*
 * Builds a LoginViewModel over a new MainRepository for ViewModelProvider, which creates it once
 * per owner and keeps it.
 */
package com.syrerio.myservices.viewModel.loginViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.network.MainRepository

class LoginViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(MainRepository(apiHelper)) as T
}
