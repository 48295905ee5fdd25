/*
 * Gives the ViewModels suspend calls, so each runs inside a coroutine, and returns the Retrofit
 * Response itself, leaving status and body checks to the caller. It keeps no state beyond the
 * ApiHelper it was built with, and each factory shown builds a new one for every ViewModel it
 * creates. Most parameters are Strings passed by position, so swapping two at either layer still
 * compiles and sends the wrong field. Authorized calls take the whole header value, as in
 * ServiceDetailsActivity's "Bearer " plus token.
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
 * The ViewModels' repository: each method forwards unchanged to the ApiHelper method of the same
 * name.
 */
class MainRepository(private val apiHelper: ApiHelper) {

    /**
     * AppTest.signIn stores the body's data from this answer as the signed-in user.
     */
    suspend fun login(
        mobile: String,
        password: String,
        device_token: String,
        device_type: String
    ): Response<UserModel> =
        apiHelper.login(mobile, password, device_token, device_type)

    /**
     * Only the mobile is sent; the answer is a GeneralResponse, not a UserModel.
     */
    suspend fun forgetPassword(mobile: String): Response<GeneralResponse> =
        apiHelper.forgetPassword(mobile)

    /**
     * mobile comes before code, and both are Strings, so their order must hold.
     */
    suspend fun checkForgetCode(mobile: String, code: String): Response<GeneralResponse> =
        apiHelper.checkForgetCode(mobile, code)

    /**
     * Unlike changeOldPassword, this takes no authorization and answers with a UserModel.
     */
    suspend fun changePassword(
        mobile: String,
        password: String,
        password_confirmation: String,
        device_token: String,
        device_type: String
    ): Response<UserModel> =
        apiHelper.changePassword(mobile, password, password_confirmation, device_token, device_type)

    /**
     * AppTest's account() passes the verification code the server holds for that mobile.
     */
    suspend fun activateAccount(mobile: String, code: String): Response<UserModel> =
        apiHelper.activateAccount(mobile, code)

    /**
     * Takes no parameters and no authorization; it answers with a SpinnerModel, the same type
     * categories returns.
     */
    suspend fun cities(): Response<SpinnerModel> =
        apiHelper.cities()

    /**
     * Answers with a BanksModel, unlike the two SpinnerModel lists.
     */
    suspend fun banks(): Response<BanksModel> =
        apiHelper.banks()

    suspend fun categories(): Response<SpinnerModel> =
        apiHelper.categories()

    suspend fun packages(): Response<PackagesModel> =
        apiHelper.packages()

    /**
     * SplashActivity calls this at start and stores the body's data for later screens.
     */
    suspend fun settings(): Response<SettingsModel> =
        apiHelper.settings()

    /**
     * Nine Strings in a fixed order; registerProvider takes the same ones and adds category_id
     * last.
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
    ): Response<UserModel> =
        apiHelper.registerUser(
            mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation
        )

    /**
     * category_id follows password_confirmation here and in the ApiHelper call.
     */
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
    ): Response<UserModel> =
        apiHelper.registerProvider(
            mobile, name, email, type, city_id, device_token, device_type, password, password_confirmation, category_id
        )

    /**
     * Combines authorization, seven transfer fields sent as Strings, and a single multipart image
     * part.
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
    ): Response<GeneralResponse2> =
        apiHelper.subscribePackage(
            authorization, package_id, bank_id, bank_name, amount, transfer_number, transfer_date, transfer_owner, health_image
        )

    /**
     * Differs from updateProfileWithoutImage only by the health_image part.
     */
    suspend fun updateProfileWithImage(
        authorization: String,
        name: String,
        email: String,
        mobile: String,
        city_id: String,
        health_image: MultipartBody.Part
    ): Response<UserModel> =
        apiHelper.updateProfileWithImage(authorization, name, email, mobile, city_id, health_image)

    suspend fun updateProfileWithoutImage(
        authorization: String,
        name: String,
        email: String,
        mobile: String,
        city_id: String
    ): Response<UserModel> =
        apiHelper.updateProfileWithoutImage(authorization, name, email, mobile, city_id)

    /**
     * Requires authorization, unlike changePassword; the old password travels with the new one and
     * its confirmation.
     */
    suspend fun changeOldPassword(
        authorization: String,
        old_password: String,
        new_password: String,
        new_password_confirmation: String
    ): Response<UserModel> =
        apiHelper.changeOldPassword(authorization, old_password, new_password, new_password_confirmation)

    /**
     * Requires no authorization.
     */
    suspend fun contactUs(mobile: String, name: String, message: String): Response<GeneralResponse2> =
        apiHelper.contactUs(mobile, name, message)

    suspend fun favouriteService(authorization: String, id: String): Response<GeneralResponse2> =
        apiHelper.favouriteService(authorization, id)

    /**
     * id is the service id as a String; ServiceDetailsActivity passes its "id" extra.
     */
    suspend fun singleService(authorization: String, id: String): Response<SingleServiceModel> =
        apiHelper.singleService(authorization, id)

    /**
     * Answers with a GeneralResponse2, not the deleted service.
     */
    suspend fun deleteService(authorization: String, id: String): Response<GeneralResponse2> =
        apiHelper.deleteService(authorization, id)

    /**
     * images may hold several parts, and AppTest names each one "images[]"; coordinates, numbers
     * and prices all go as Strings.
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
    ): Response<SingleServiceModel> =
        apiHelper.storeService(
            authorization, title, description, lat, lng, category_id, city_id, provider_number, employee_number, price_from, price_to, images
        )

    /**
     * Of the four update calls, this one carries both new image parts and deleted_images, which is
     * a single String.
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
    ): Response<SingleServiceModel> =
        apiHelper.updateServiceWithImageAndDeletedImages(
            authorization, title, description, lat, lng, category_id, city_id, provider_number, employee_number, price_from, price_to, service_id, deleted_images, images
        )

    /**
     * Carries new image parts but no deleted_images.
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
    ): Response<SingleServiceModel> =
        apiHelper.updateServiceWithImage(
            authorization, title, description, lat, lng, category_id, city_id, provider_number, employee_number, price_from, price_to, service_id, images
        )

    /**
     * Carries deleted_images but no image parts.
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
        service_id: String,
        deleted_images: String
    ): Response<SingleServiceModel> =
        apiHelper.updateServiceWithoutImageAndDeletedImages(
            authorization, title, description, lat, lng, category_id, city_id, provider_number, employee_number, price_from, price_to, service_id, deleted_images
        )

    /**
     * Carries only the fields and service_id, with neither images nor deleted_images.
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
    ): Response<SingleServiceModel> =
        apiHelper.updateServiceWithoutImage(
            authorization, title, description, lat, lng, category_id, city_id, provider_number, employee_number, price_from, price_to, service_id
        )
}
