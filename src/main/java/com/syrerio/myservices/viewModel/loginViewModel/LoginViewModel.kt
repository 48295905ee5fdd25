/*
 * Runs a login request through the repository on the IO dispatcher and exposes its progress as a
 * StateFlow of Resource values. Observers see loading first, then either success wrapping the
 * Retrofit response or error carrying the exception message.
 */
package com.syrerio.myservices.viewModel.loginViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrerio.myservices.model.userModel.UserModel
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class LoginViewModel(
    private val mainRepository: MainRepository
) : ViewModel() {

    private val mutableStateFlowLogin: MutableStateFlow<Resource<Response<UserModel>>> = MutableStateFlow(
        Resource.loading(data = null))
    val stateFlowLogin: StateFlow<Resource<Response<UserModel>>>
        get() = mutableStateFlowLogin

    fun login(
        mobile : String,
        password : String,
        device_token : String,
        device_type : String
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // Emits loading again so that a repeated login call resets the state before the new
            // request starts.
            mutableStateFlowLogin.emit(Resource.loading(data = null))
            try {
                val response = mainRepository.login(mobile,password,device_token,device_type)
                // The Response is passed on unchecked, so the observer must check its HTTP status.
                mutableStateFlowLogin.emit(Resource.success(data = response))
            }
            catch (exception: Exception) {
                mutableStateFlowLogin.emit(
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Something went wrong.!"
                    )
                )
            }
        }
    }
}
