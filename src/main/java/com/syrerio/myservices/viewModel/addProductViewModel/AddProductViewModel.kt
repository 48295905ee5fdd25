/*
 * Runs the add and edit requests for a service listing and publishes each outcome through two
 * StateFlows, one for adding and one shared by every update variant. Each public method launches a
 * coroutine on the IO dispatcher inside viewModelScope and returns at once. The coroutine emits
 * loading, calls the matching MainRepository method with its arguments in the same order, then
 * emits success wrapping the Retrofit Response or error with the exception message. The UI reads
 * results only by collecting the flows, never from the method calls.
 */
package com.syrerio.myservices.viewModel.addProductViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrerio.myservices.model.singleServiceModel.SingleServiceModel
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.MultipartBody

import retrofit2.Response

class AddProductViewModel(val mainRepository: MainRepository) : ViewModel() {
    /**
     * Starts as loading, so a collector that subscribes before storeService is ever called sees
     * loading although no request is running; only storeService writes here.
     */
    private val _mutableStateFlowAddProduct = MutableStateFlow<Resource<Response<SingleServiceModel>>>(Resource.loading(null))

    /**
     * Exposes the same flow object as read-only, and a new collector gets the current value at
     * once, since StateFlow always holds one.
     */
    val stateFlowAddProduct: StateFlow<Resource<Response<SingleServiceModel>>>
    get() = _mutableStateFlowAddProduct

    /**
     * All four update methods write here, so a collector sees the result of whichever update
     * finished last, with nothing telling which variant produced it.
     */
    private val _mutableStateFlowUpdateProduct = MutableStateFlow<Resource<Response<SingleServiceModel>>>(Resource.loading(null))

    val stateFlowUpdateProduct: StateFlow<Resource<Response<SingleServiceModel>>>
    get() = _mutableStateFlowUpdateProduct

    /**
     * Images go as ready-built multipart parts; the other fields are plain Strings forwarded
     * unchanged, and an empty images list is passed through as is.
     */
    fun storeService(Authorization : String , title: String, description: String, lat: String,
                     lng: String, category_id: String, city_id: String,
                     provider_number: String, employee_number: String,
                     price_from: String, price_to: String,
                     images :List<MultipartBody.Part>) {
        // Each call starts its own coroutine, so two overlapping calls can finish in either order
        // and the later emit replaces the earlier result.
        viewModelScope.launch(Dispatchers.IO) {
            // Resets the flow so a previous success or error is replaced while this request runs.
            _mutableStateFlowAddProduct.emit(Resource.loading(null))
            try {
                val response = mainRepository.storeService(
                    Authorization ,  title, description, lat, lng, category_id, city_id, provider_number,
                    employee_number, price_from, price_to , images
                )
                // The Response is wrapped whatever its HTTP status, so collectors must check its
                // status and body themselves; only thrown exceptions reach the error branch.
                _mutableStateFlowAddProduct.emit(Resource.success(response))
            } catch (e: Exception) {
                // Error carries null data, and the fixed fallback text is used when the exception
                // message is null.
                _mutableStateFlowAddProduct.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }
        }
    }

    /**
     * Sends new image parts and also deleted_images, which travels as one String rather than a
     * list.
     */
    fun updateServiceWithImageAndDeletedImages(Authorization : String , title: String, description: String, lat: String,
                                               lng: String, category_id: String, city_id: String,
                                               provider_number: String, employee_number: String,
                                               price_from: String, price_to: String , service_id : String , deleted_images : String,
                                               images :List<MultipartBody.Part>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Like storeService, emits loading first so the screen drops the last update result
            // before the new one arrives.
            _mutableStateFlowUpdateProduct.emit(Resource.loading(null))
            try {
                val response = mainRepository.updateServiceWithImageAndDeletedImages(
                    Authorization ,  title, description, lat, lng, category_id, city_id, provider_number,
                    employee_number, price_from, price_to , service_id , deleted_images , images
                )
                _mutableStateFlowUpdateProduct.emit(Resource.success(response))
            } catch (e: Exception) {
                _mutableStateFlowUpdateProduct.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }
        }
    }

    /**
     * Sends new image parts for service_id but no deleted_images argument.
     */
    fun updateServiceWithImage(Authorization : String , title: String, description: String, lat: String,
                                               lng: String, category_id: String, city_id: String,
                                               provider_number: String, employee_number: String,
                                               price_from: String, price_to: String , service_id : String ,
                                               images :List<MultipartBody.Part>) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowUpdateProduct.emit(Resource.loading(null))
            try {
                val response = mainRepository.updateServiceWithImage(
                    Authorization ,  title, description, lat, lng, category_id, city_id, provider_number,
                    employee_number, price_from, price_to , service_id , images
                )
                _mutableStateFlowUpdateProduct.emit(Resource.success(response))
            } catch (e: Exception) {
                _mutableStateFlowUpdateProduct.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }
        }
    }

    /**
     * Sends deleted_images with no image parts, for edits that only remove existing pictures.
     */
    fun updateServiceWithoutImageAndDeletedImages(Authorization : String , title: String, description: String, lat: String,
                                               lng: String, category_id: String, city_id: String,
                                               provider_number: String, employee_number: String,
                                               price_from: String, price_to: String , service_id : String , deleted_images : String) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowUpdateProduct.emit(Resource.loading(null))
            try {
                val response = mainRepository.updateServiceWithoutImageAndDeletedImages(
                    Authorization ,  title, description, lat, lng, category_id, city_id, provider_number,
                    employee_number, price_from, price_to , service_id , deleted_images
                )
                _mutableStateFlowUpdateProduct.emit(Resource.success(response))
            } catch (e: Exception) {
                _mutableStateFlowUpdateProduct.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }
        }
    }

    /**
     * Sends only the text fields and service_id, with no image parts and no deleted_images.
     */
    fun updateServiceWithoutImage(Authorization : String , title: String, description: String, lat: String,
                                               lng: String, category_id: String, city_id: String,
                                               provider_number: String, employee_number: String,
                                               price_from: String, price_to: String , service_id : String ) {
        viewModelScope.launch(Dispatchers.IO) {
            _mutableStateFlowUpdateProduct.emit(Resource.loading(null))
            try {
                val response = mainRepository.updateServiceWithoutImage(
                    Authorization ,  title, description, lat, lng, category_id, city_id, provider_number,
                    employee_number, price_from, price_to , service_id
                )
                _mutableStateFlowUpdateProduct.emit(Resource.success(response))
            } catch (e: Exception) {
                // Same error handling as the other variants, so every update method shows failures
                // identically on the shared flow.
                _mutableStateFlowUpdateProduct.emit(Resource.error(null, e.message ?: "Something went wrong.!"))
            }
        }
    }

}
