/*
 * Builds a RegisterViewModel over a new MainRepository for ViewModelProvider, which creates it
 * once per owner and keeps it.
 */
package com.syrerio.myservices.viewModel.registerViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.network.MainRepository

class RegisterViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RegisterViewModel(MainRepository(apiHelper)) as T
}
