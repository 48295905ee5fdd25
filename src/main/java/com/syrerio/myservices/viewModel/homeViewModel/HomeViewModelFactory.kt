/*
 * Builds a HomeViewModel over a new MainRepository for ViewModelProvider, which creates it once
 * per owner and keeps it.
 */
package com.syrerio.myservices.viewModel.homeViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.network.MainRepository

class HomeViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(MainRepository(apiHelper)) as T
}
