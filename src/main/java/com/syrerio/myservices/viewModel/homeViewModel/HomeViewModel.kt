/*
 * The class hands screens paged lists of Data and tracks three one-shot network calls. Each paging
 * getter builds a new Pager with pages of 20 over a data source made from its arguments. It caches
 * that flow in viewModelScope, stores it in a private field and returns it. The three action
 * methods run on the IO dispatcher. Each emits loading to its own StateFlow, then success with the
 * repository's Response, or error with the exception message.
 */
package com.syrerio.myservices.viewModel.homeViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.syrerio.myservices.model.generalResponse.GeneralResponse2
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.model.singleServiceModel.SingleServiceModel
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import retrofit2.Response

class HomeViewModel(val mainRepository: MainRepository) : ViewModel() {

    private var _homeClientList: Flow<PagingData<Data>>? = null

    /**
     * Each call builds a new Pager and data source, so a second call gives a fresh flow that pages
     * from the start rather than returning the stored _homeClientList; callers should keep and
     * collect the returned flow.
     */
    fun getHomeClient(token: String, id: String): Flow<PagingData<Data>> {
        _homeClientList = Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { HomeClientDataSource(token, id) }
        ).flow.cachedIn(viewModelScope)
        // The cast cannot fail here because the field was assigned a non-null flow on the line
        // above.
        return _homeClientList as Flow<PagingData<Data>>
    }

    private var _homeProviderList: Flow<PagingData<Data>>? = null

    /**
     * Works like getHomeClient, but over HomeProviderDataSource.
     */
    fun getHomeProvider(token: String, id: String): Flow<PagingData<Data>> {
        _homeProviderList = Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { HomeProviderDataSource(token, id) }
        ).flow.cachedIn(viewModelScope)
        return _homeProviderList as Flow<PagingData<Data>>
    }

    private var _searchProviderList: Flow<PagingData<Data>>? = null
    /**
     * The search word is captured by the source factory, so a changed word needs a new call and a
     * new flow.
     */
    fun getSearchProvider(token: String, searchWord: String, id: String): Flow<PagingData<Data>> {
        _searchProviderList = Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { SearchProviderDataSource(token, searchWord,id) }
        ).flow.cachedIn(viewModelScope)

        return _searchProviderList as Flow<PagingData<Data>>

    }

    private var _searchClientList: Flow<PagingData<Data>>? = null
    /**
     * Same shape as getSearchProvider, but over SearchClientDataSource.
     */
    fun getSearchClient(token: String, searchWord: String, id: String): Flow<PagingData<Data>> {
        _searchClientList = Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { SearchClientDataSource(token, searchWord,id) }
        ).flow.cachedIn(viewModelScope)
        return _searchClientList as Flow<PagingData<Data>>
    }


    private var _favouriteList: Flow<PagingData<Data>>? = null
    /**
     * Only the token reaches the source here; no id or search word is involved.
     */
    fun getFavourites(token: String): Flow<PagingData<Data>> {
        _favouriteList = Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { FavouriteDataService(token) }
        ).flow.cachedIn(viewModelScope)
        return _favouriteList as Flow<PagingData<Data>>
    }


    /**
     * Starting as loading(null) means an observer sees loading before favouriteService has ever
     * run.
     */
    private val _mutableStateFlowFavouriteService: MutableStateFlow<Resource<Response<GeneralResponse2>>> =
        MutableStateFlow(Resource.loading(null))
    val stateFlowFavouriteService: StateFlow<Resource<Response<GeneralResponse2>>> =
        _mutableStateFlowFavouriteService


    private val _mutableStateFlowSingleService: MutableStateFlow<Resource<Response<SingleServiceModel>>> =
        MutableStateFlow(Resource.loading(null))
    val stateFlowSingleService: StateFlow<Resource<Response<SingleServiceModel>>> =
        _mutableStateFlowSingleService


    private val _mutableStateFlowDeleteService: MutableStateFlow<Resource<Response<GeneralResponse2>>> =
        MutableStateFlow(Resource.loading(null))
    val stateFlowDeleteService: StateFlow<Resource<Response<GeneralResponse2>>> =
        _mutableStateFlowDeleteService

    fun singleService(Authorization: String, id: String) {

        // Running on Dispatchers.IO keeps the repository call off the main thread; emitting to a
        // StateFlow from this thread is allowed.
        viewModelScope.launch(Dispatchers.IO) {
            // Resetting to loading first lets observers show progress again on a repeat call,
            // instead of still showing the previous result.
            _mutableStateFlowSingleService.emit(Resource.loading(null))
            try {
                // A returned Response is emitted as success whatever its HTTP status; only a
                // thrown exception reaches the catch below.
                mainRepository.singleService(Authorization, id).let {
                    _mutableStateFlowSingleService.emit(Resource.success(it))
                }
            } catch (e: Exception) {
                // The fixed text is used only when the exception carries no message.
                _mutableStateFlowSingleService.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }


        }

    }

    fun favouriteService(Authorization: String, id: String) {

        viewModelScope.launch(Dispatchers.IO) {
            // Follows the same loading, success or error order as singleService, but on the
            // favourite state flow.
            _mutableStateFlowFavouriteService.emit(Resource.loading(null))
            try {
                mainRepository.favouriteService(Authorization, id).let {
                    _mutableStateFlowFavouriteService.emit(Resource.success(it))
                }
            } catch (e: Exception) {
                _mutableStateFlowFavouriteService.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }


        }

    }

    fun deleteService(Authorization: String, id: String) {

        viewModelScope.launch(Dispatchers.IO) {
            // Same order again, writing to the delete state flow, so delete results never mix with
            // the other two calls.
            _mutableStateFlowDeleteService.emit(Resource.loading(null))
            try {
                mainRepository.deleteService(Authorization, id).let {
                    _mutableStateFlowDeleteService.emit(Resource.success(it))
                }
            } catch (e: Exception) {
                _mutableStateFlowDeleteService.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }


        }
    }

}
