/*
 * Exposes the app's network calls to the UI as observable state. Each call runs in the ViewModel's
 * coroutine scope on the IO dispatcher and reports its progress through its own state flow. Every
 * flow starts at loading. Each call then pushes loading again, followed by either success holding
 * the repository's Response or error holding the exception message. Registration of users and of
 * providers writes to one shared flow, and so do the two profile-update variants. No method
 * depends on another having run first: the UI calls a method and collects the matching flow.
 */
package com.syrerio.myservices.viewModel.registerViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrerio.myservices.model.banksModel.BanksModel
import com.syrerio.myservices.model.generalResponse.GeneralResponse2
import com.syrerio.myservices.model.packagesModel.PackagesModel
import com.syrerio.myservices.model.settingsModel.SettingsModel
import com.syrerio.myservices.model.spinnerModel.SpinnerModel
import com.syrerio.myservices.model.userModel.UserModel
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.MultipartBody

import retrofit2.Response

/**
 * The repository is the only data source, and every method forwards its arguments unchanged, in
 * the same order, to the repository method of the same name.
 */
class RegisterViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Starts at loading rather than an idle value, so a collector that subscribes before any
     * registration call already receives a loading state.
     */
    private val _mutableStateFlowRegister: MutableStateFlow<Resource<Response<UserModel>>> = MutableStateFlow(Resource.loading(null))
    /**
     * Read-only view of the same flow, so only this class can emit into it. As a StateFlow it
     * hands the latest value to each new collector, so a screen that resubscribes receives the
     * last success or error again.
     */
    val stateFlowRegister: StateFlow<Resource<Response<UserModel>>> = _mutableStateFlowRegister

    /**
     * The launch returns at once and the result arrives only through stateFlowRegister. The IO
     * dispatcher keeps the repository call off the main thread.
     */
    fun registerUser(mobile: String, name: String, email: String, type: String, city_id: String, device_token: String, device_type: String, password: String, password_confirmation: String) { viewModelScope.launch(context = Dispatchers.IO) {
        // Emitting loading before the request lets a retry replace a previous success or error, so
        // the UI can show progress again.
        _mutableStateFlowRegister.emit(Resource.loading(null))
        try {
            // The Response is wrapped without checking its status code, so the collector must
            // inspect it. Only an exception thrown during the call becomes error, with a fixed
            // fallback text when the exception's message is null.
            _mutableStateFlowRegister.emit(Resource.success(mainRepository.registerUser(mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation))) }
        catch (exception: Exception) { _mutableStateFlowRegister.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    /**
     * Shares the registration flow with registerUser and adds category_id. Two overlapping calls
     * run as independent coroutines, and the flow ends at whichever finishes last.
     */
    fun registerProvider(mobile: String, name: String, email: String, type: String, city_id: String, device_token: String, device_type: String, password: String, password_confirmation: String, category_id: String) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowRegister.emit(Resource.loading(null))
        try {
            _mutableStateFlowRegister.emit(Resource.success(mainRepository.registerProvider(mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation, category_id))) }
        catch (exception: Exception) { _mutableStateFlowRegister.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowCities: MutableStateFlow<Resource<Response<SpinnerModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowCities: StateFlow<Resource<Response<SpinnerModel>>> = _mutableStateFlowCities

    /**
     * Takes no arguments, so calling it again simply refetches: it emits loading, then the new
     * success or error replaces the old one.
     */
    fun cities() { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowCities.emit(Resource.loading(null))
        try { _mutableStateFlowCities.emit(Resource.success(mainRepository.cities())) }
        catch (exception: Exception) { _mutableStateFlowCities.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    /**
     * Uses the same SpinnerModel type as cities but a separate flow, so the two lists load
     * independently and a failure in one leaves the other untouched.
     */
    private val _mutableStateFlowCategories: MutableStateFlow<Resource<Response<SpinnerModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowCategories: StateFlow<Resource<Response<SpinnerModel>>> = _mutableStateFlowCategories

    fun categories() { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowCategories.emit(Resource.loading(null))
        try { _mutableStateFlowCategories.emit(Resource.success(mainRepository.categories())) }
        catch (exception: Exception) { _mutableStateFlowCategories.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowPackages: MutableStateFlow<Resource<Response<PackagesModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowPackages: StateFlow<Resource<Response<PackagesModel>>> = _mutableStateFlowPackages

    /**
     * Same loading-then-result sequence as the other loaders; nothing here caches the previous
     * list, so each call goes to the repository.
     */
    fun packages() { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowPackages.emit(Resource.loading(null))
        try { _mutableStateFlowPackages.emit(Resource.success(mainRepository.packages())) }
        catch (exception: Exception) { _mutableStateFlowPackages.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowSettings: MutableStateFlow<Resource<Response<SettingsModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowSettings: StateFlow<Resource<Response<SettingsModel>>> = _mutableStateFlowSettings

    /**
     * The settings result is kept only as the latest flow value, so reading it before this runs
     * yields the initial loading state.
     */
    fun settings() { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowSettings.emit(Resource.loading(null))
        try { _mutableStateFlowSettings.emit(Resource.success(mainRepository.settings())) }
        catch (exception: Exception) { _mutableStateFlowSettings.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowBanks: MutableStateFlow<Resource<Response<BanksModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowBanks: StateFlow<Resource<Response<BanksModel>>> = _mutableStateFlowBanks

    /**
     * Banks are loaded separately from subscribePackage, which takes the chosen bank's id and name
     * as plain strings rather than a BanksModel.
     */
    fun banks() { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowBanks.emit(Resource.loading(null))
        try { _mutableStateFlowBanks.emit(Resource.success(mainRepository.banks())) }
        catch (exception: Exception) { _mutableStateFlowBanks.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowSubscribePackage: MutableStateFlow<Resource<Response<GeneralResponse2>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowSubscribePackage: StateFlow<Resource<Response<GeneralResponse2>>> = _mutableStateFlowSubscribePackage

    /**
     * All transfer fields are forwarded as the strings given, with no parsing of amount or date
     * here. The image part must already be built by the caller.
     */
    fun subscribePackage(Authorization: String, package_id: String, bank_id: String, bank_name: String, amount: String, transfer_number: String, transfer_date: String, transfer_owner: String, health_image: MultipartBody.Part) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowSubscribePackage.emit(Resource.loading(null))
        try { _mutableStateFlowSubscribePackage.emit(Resource.success(mainRepository.subscribePackage(Authorization, package_id, bank_id, bank_name, amount, transfer_number, transfer_date, transfer_owner, health_image))) }
        catch (exception: Exception) { _mutableStateFlowSubscribePackage.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    /**
     * Shared by both profile-update methods, so the UI observes one flow whichever variant it
     * called.
     */
    private val _mutableStateFlowUpdateProfile: MutableStateFlow<Resource<Response<UserModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowUpdateProfile: StateFlow<Resource<Response<UserModel>>> = _mutableStateFlowUpdateProfile

    /**
     * Sends the image part along with the profile fields; the result type matches the version
     * without an image.
     */
    fun updateProfileWithImage(Authorization: String, name: String, email: String, mobile: String, city_id: String, health_image: MultipartBody.Part) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowUpdateProfile.emit(Resource.loading(null))
        try { _mutableStateFlowUpdateProfile.emit(Resource.success(mainRepository.updateProfileWithImage(Authorization, name, email, mobile, city_id, health_image))) }
        catch (exception: Exception) { _mutableStateFlowUpdateProfile.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    /**
     * Same fields minus the image; it emits into the same flow, so a late-finishing earlier call
     * can overwrite this result.
     */
    fun updateProfileWithoutImage(Authorization: String, name: String, email: String, mobile: String, city_id: String) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowUpdateProfile.emit(Resource.loading(null))
        try { _mutableStateFlowUpdateProfile.emit(Resource.success(mainRepository.updateProfileWithoutImage(Authorization, name, email, mobile, city_id))) }
        catch (exception: Exception) { _mutableStateFlowUpdateProfile.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowChangeOldPassword: MutableStateFlow<Resource<Response<UserModel>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowChangeOldPassword: StateFlow<Resource<Response<UserModel>>> = _mutableStateFlowChangeOldPassword

    /**
     * Both new password values are passed through without comparing them here. The result is typed
     * as a UserModel response, not the general response used by other write calls.
     */
    fun changeOldPassword(Authorization: String, old_password: String, new_password: String, new_password_confirmation: String) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowChangeOldPassword.emit(Resource.loading(null))
        try { _mutableStateFlowChangeOldPassword.emit(Resource.success(mainRepository.changeOldPassword(Authorization, old_password, new_password, new_password_confirmation))) }
        catch (exception: Exception) { _mutableStateFlowChangeOldPassword.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }

    private val _mutableStateFlowContactUs: MutableStateFlow<Resource<Response<GeneralResponse2>>> = MutableStateFlow(Resource.loading(null))
    val stateFlowContactUs: StateFlow<Resource<Response<GeneralResponse2>>> = _mutableStateFlowContactUs

    /**
     * Unlike subscribePackage and the profile calls, this sends no Authorization value, only
     * mobile, name and message.
     */
    fun contactUs(mobile: String, name: String, message: String) { viewModelScope.launch(context = Dispatchers.IO) {
        _mutableStateFlowContactUs.emit(Resource.loading(null))
        try { _mutableStateFlowContactUs.emit(Resource.success(mainRepository.contactUs(mobile, name, message))) }
        catch (exception: Exception) { _mutableStateFlowContactUs.emit(Resource.error(null, exception.message ?: "Something went wrong.!")) }
    } }
}
