/*
 * Runs a password reset flow, plus account activation, by calling MainRepository on the IO
 * dispatcher and publishing each outcome as a Resource in a StateFlow. Each public method launches
 * a coroutine in viewModelScope that emits loading, then either success holding the Retrofit
 * Response or an error holding the exception message. Nothing here enforces calling
 * forgetPassword, checkForgetCode and changePassword in order.
 */
package com.syrerio.myservices.viewModel.forgetPasswordViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrerio.myservices.model.generalResponse.GeneralResponse
import com.syrerio.myservices.model.userModel.UserModel
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class ForgetPasswordViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Starts as loading, so a collector that subscribes before any request already sees a loading
     * value rather than nothing.
     */
    private val _mutableStateFlowForgetPasswordStepOne: MutableStateFlow<Resource<Response<GeneralResponse>>> =
        MutableStateFlow(Resource.loading(null))
    /**
     * Read-only view of the private flow, so only this class can emit into it.
     */
    val mutableStateFlowForgetPasswordStepOne: StateFlow<Resource<Response<GeneralResponse>>> =
        _mutableStateFlowForgetPasswordStepOne

    private val _mutableStateFlowcheckForgetCode: MutableStateFlow<Resource<Response<GeneralResponse>>> =
        MutableStateFlow(Resource.loading(null))
    val mutableStateFlowcheckForgetCode: StateFlow<Resource<Response<GeneralResponse>>> =
        _mutableStateFlowcheckForgetCode

    private val _mutableStateFlowChangePassword: MutableStateFlow<Resource<Response<UserModel>>> =
        MutableStateFlow(Resource.loading(null))
    val mutableStateFlowChangePassword: StateFlow<Resource<Response<UserModel>>> =
        _mutableStateFlowChangePassword


    fun forgetPassword(mobile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Re-emitting loading on each call clears the previous success or error before the new
            // request runs.
            _mutableStateFlowForgetPasswordStepOne.emit(Resource.loading(null))
            try {
                val data = mainRepository.forgetPassword(mobile)
                // Success only means no exception was thrown; the HTTP status and body inside the
                // Response still need checking by the collector.
                _mutableStateFlowForgetPasswordStepOne.emit(Resource.success(data))

            } catch (exception: Exception) {
                // The message falls back to a fixed text when the exception carries none.
                _mutableStateFlowForgetPasswordStepOne.emit(
                    Resource.error(
                        null,
                        exception.message ?: "Something went wrong.!"
                    )
                )
            }
        }
    }

    fun checkForgetCode(mobile: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowcheckForgetCode.emit(Resource.loading(null))
            try {
                // Both mobile and code are passed through unchanged; the result lands only in the
                // check-code flow.
                val data = mainRepository.checkForgetCode(mobile, code)
                _mutableStateFlowcheckForgetCode.emit(Resource.success(data))

            } catch (exception: Exception) {
                _mutableStateFlowcheckForgetCode.emit(
                    Resource.error(
                        null,
                        exception.message ?: "Something went wrong.!"
                    )
                )
            }
        }
    }

    fun changePassword(mobile: String, password:String , password_confirmation:String, device_token:String, device_type:String) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowChangePassword.emit(Resource.loading(null))
            try {
                // The device token and type travel with the new password, and the reply is parsed
                // as a UserModel rather than a GeneralResponse.
                val data = mainRepository.changePassword(mobile, password, password_confirmation,device_token , device_type)
                _mutableStateFlowChangePassword.emit(Resource.success(data))

            } catch (exception: Exception) {
                 _mutableStateFlowChangePassword.emit(
                    Resource.error(
                        null,
                        exception.message ?: "Something went wrong.!"
                    )
                )
            }
        }
    }

    fun activateAccount(mobile: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowChangePassword.emit(Resource.loading(null))
            try {
                // Writes into the same flow as changePassword, so a collector of that flow cannot
                // tell which of the two calls produced a value.
                val data = mainRepository.activateAccount(mobile, code)
                _mutableStateFlowChangePassword.emit(Resource.success(data))

            } catch (exception: Exception) {
                // Only this method also logs the failure before emitting the error.
                Log.e("exception" , exception.toString())
                _mutableStateFlowChangePassword.emit(
                    Resource.error(
                        null,
                        exception.message ?: "Something went wrong.!"
                    )
                )
            }
        }
    }
}
