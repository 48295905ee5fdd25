/*
 * Gives the rest of the app one object to call for the backend. Every method is a suspend
 * pass-through: it hands its arguments, in the same order, to the AppServices method of the same
 * name and returns that Retrofit Response unchanged. The only state is the injected AppServices,
 * so calls are independent and may run in any order. Nothing is caught or translated: an HTTP
 * error status arrives as a Response whose isSuccessful is false and whose body is null, and a
 * transport failure is thrown to the caller. The home, search and favourites calls declared in
 * AppServices have no method here.
 */
package com.syrerio.myservices.network

import com.syrerio.myservices.model.banksModel.BanksModel
import com.syrerio.myservices.model.generalResponse.GeneralResponse
import com.syrerio.myservices.model.generalResponse.GeneralResponse2
import com.syrerio.myservices.model.packagesModel.PackagesModel
import com.syrerio.myservices.model.settingsModel.SettingsModel
import com.syrerio.myservices.model.singleServiceModel.SingleServiceModel
import com.syrerio.myservices.model.spinnerModel.SpinnerModel
import com.syrerio.myservices.model.userModel.UserModel
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Builds no requests itself. A change of form key, encoding or path belongs in AppServices or
 * AppUrls, not in this class.
 */
class ApiHelper(private val appServices: AppServices) {

    /**
     * login, changePassword, registerUser and registerProvider all send the
     * device_token/device_type pair. activateAccount, which also returns a UserModel, does not
     * send it.
     */
    suspend fun login(
        mobile: String, password: String, device_token: String, device_type: String
    ): Response<UserModel> =
        appServices.login(mobile, password, device_token, device_type)

    /**
     * No ordering is enforced among forgetPassword, checkForgetCode and changePassword. Each call
     * is keyed only by mobile, and only changePassword returns a UserModel.
     */
    suspend fun forgetPassword(mobile: String): Response<GeneralResponse> =
        appServices.forgetPassword(mobile)

    suspend fun checkForgetCode(mobile: String, code: String): Response<GeneralResponse> =
        appServices.checkForgetCode(mobile, code)

    suspend fun changePassword(
        mobile: String,
        password: String,
        password_confirmation: String,
        device_token: String,
        device_type: String
    ): Response<UserModel> =
        appServices.changePassword(mobile, password, password_confirmation, device_token, device_type)

    /**
     * Goes to the AppUrls.checkRegisterCode path, so trace it by that constant rather than by this
     * method's name.
     */
    suspend fun activateAccount(mobile: String, code: String): Response<UserModel> =
        appServices.activateAccount(mobile, code)

    /**
     * cities, banks, categories, packages and settings take no arguments and no Authorization
     * header. cities and categories share SpinnerModel as their response type.
     */
    suspend fun cities(): Response<SpinnerModel> = appServices.cities()

    suspend fun banks(): Response<BanksModel> = appServices.banks()

    suspend fun categories(): Response<SpinnerModel> = appServices.categories()

    suspend fun packages(): Response<PackagesModel> = appServices.packages()

    suspend fun settings(): Response<SettingsModel> = appServices.settings()

    /**
     * registerUser and registerProvider post to the same register path, and the provider form
     * differs only by category_id. The type value comes from the caller, and no code here ties it
     * to the method chosen.
     */
    suspend fun registerUser(
        mobile: String,
        name: String,
        email: String,
        type: String,
        city_id: String,
        device_token: String,
        device_type: String,
        password: String,
        password_confirmation: String
    ): Response<UserModel> = appServices.registerUser(
        mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation
    )

    suspend fun registerProvider(
        mobile: String,
        name: String,
        email: String,
        type: String,
        city_id: String,
        device_token: String,
        device_type: String,
        password: String,
        password_confirmation: String,
        category_id: String
    ): Response<UserModel> = appServices.registerProvider(
        mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation, category_id
    )

    /**
     * A multipart call. The eight text values travel as URL query parameters and only health_image
     * goes in the body, so long or non-ASCII text ends up percent-encoded in the URL.
     */
    suspend fun subscribePackage(
        authorization: String,
        package_id: String,
        bank_id: String,
        bank_name: String,
        amount: String,
        transfer_number: String,
        transfer_date: String,
        transfer_owner: String,
        health_image: MultipartBody.Part
    ): Response<GeneralResponse2> = appServices.subscribePackage(
        authorization,
        package_id,
        bank_id,
        bank_name,
        amount,
        transfer_number,
        transfer_date,
        transfer_owner,
        health_image
    )

    /**
     * Use this variant only when an image is attached. updateProfileWithoutImage hits the same
     * path but sends the four values as a form body instead of a query string.
     */
    suspend fun updateProfileWithImage(
        authorization: String,
        name: String,
        email: String,
        mobile: String,
        city_id: String,
        health_image: MultipartBody.Part
    ): Response<UserModel> = appServices.updateProfileWithImage(
        authorization, name, email, mobile, city_id, health_image
    )

    suspend fun updateProfileWithoutImage(
        authorization: String,
        name: String,
        email: String,
        mobile: String,
        city_id: String
    ): Response<UserModel> = appServices.updateProfileWithoutImage(
        authorization, name, email, mobile, city_id
    )

    /**
     * Authenticated by the Authorization header instead of by mobile. Unlike changePassword, it
     * sends no device_token/device_type.
     */
    suspend fun changeOldPassword(
        authorization: String,
        old_password: String,
        new_password: String,
        new_password_confirmation: String
    ): Response<UserModel> = appServices.changeOldPassword(
        authorization, old_password, new_password, new_password_confirmation
    )

    /**
     * Sends no Authorization header.
     */
    suspend fun contactUs(
        mobile: String,
        name: String,
        message: String
    ): Response<GeneralResponse2> = appServices.contactUs(mobile, name, message)

    /**
     * favouriteService, singleService and deleteService each put id into the {id} path segment.
     * All three are GET requests with no body.
     */
    suspend fun favouriteService(authorization: String, id: String): Response<GeneralResponse2> =
        appServices.favouriteService(authorization, id)

    suspend fun singleService(authorization: String, id: String): Response<SingleServiceModel> =
        appServices.singleService(authorization, id)

    suspend fun deleteService(authorization: String, id: String): Response<GeneralResponse2> =
        appServices.deleteService(authorization, id)

    /**
     * Has no image-less variant. images must hold at least one part, because an empty list leaves
     * the multipart body with no parts and OkHttp refuses to build it.
     */
    suspend fun storeService(
        authorization: String,
        title: String,
        description: String,
        lat: String,
        lng: String,
        category_id: String,
        city_id: String,
        provider_number: String,
        employee_number: String,
        price_from: String,
        price_to: String,
        images: List<MultipartBody.Part>
    ): Response<SingleServiceModel> = appServices.storeService(
        authorization,
        title,
        description,
        lat,
        lng,
        category_id,
        city_id,
        provider_number,
        employee_number,
        price_from,
        price_to,
        images
    )

    /**
     * The four updateService wrappers share one path and differ on two choices: multipart with
     * non-empty images versus form body with none, and whether deleted_images is sent. For
     * example, adding two photos and removing none picks updateServiceWithImage, while removing
     * one and adding none picks updateServiceWithoutImageAndDeletedImages.
     */
    suspend fun updateServiceWithImageAndDeletedImages(
        authorization: String,
        title: String,
        description: String,
        lat: String,
        lng: String,
        category_id: String,
        city_id: String,
        provider_number: String,
        employee_number: String,
        price_from: String,
        price_to: String,
        service_id: String,
        deleted_images: String,
        images: List<MultipartBody.Part>
    ): Response<SingleServiceModel> = appServices.updateServiceWithImageAndDeletedImages(
        authorization,
        title,
        description,
        lat,
        lng,
        category_id,
        city_id,
        provider_number,
        employee_number,
        price_from,
        price_to,
        service_id, deleted_images,
        images
    )

    /**
     * For new images with nothing deleted. images must be non-empty for the same multipart reason
     * as storeService.
     */
    suspend fun updateServiceWithImage(
        authorization: String,
        title: String,
        description: String,
        lat: String,
        lng: String,
        category_id: String,
        city_id: String,
        provider_number: String,
        employee_number: String,
        price_from: String,
        price_to: String,
        service_id: String,
        images: List<MultipartBody.Part>
    ): Response<SingleServiceModel> = appServices.updateServiceWithImage(
        authorization,
        title,
        description,
        lat,
        lng,
        category_id,
        city_id,
        provider_number,
        employee_number,
        price_from,
        price_to,
        service_id,
        images
    )

    /**
     * For no new images but some deleted. All values, deleted_images included, go in a url-encoded
     * body.
     */
    suspend fun updateServiceWithoutImageAndDeletedImages(
        authorization: String,
        title: String,
        description: String,
        lat: String,
        lng: String,
        category_id: String,
        city_id: String,
        provider_number: String,
        employee_number: String,
        price_from: String,
        price_to: String,
        service_id: String, deleted_images: String
    ): Response<SingleServiceModel> = appServices.updateServiceWithoutImageAndDeletedImages(
        authorization,
        title,
        description,
        lat,
        lng,
        category_id,
        city_id,
        provider_number,
        employee_number,
        price_from,
        price_to,
        service_id, deleted_images
    )

    /**
     * For no new images and no deletions. Only the service fields and service_id are sent.
     */
    suspend fun updateServiceWithoutImage(
        authorization: String,
        title: String,
        description: String,
        lat: String,
        lng: String,
        category_id: String,
        city_id: String,
        provider_number: String,
        employee_number: String,
        price_from: String,
        price_to: String,
        service_id: String
    ): Response<SingleServiceModel> = appServices.updateServiceWithoutImage(
        authorization,
        title,
        description,
        lat,
        lng,
        category_id,
        city_id,
        provider_number,
        employee_number,
        price_from,
        price_to,
        service_id
    )


}
