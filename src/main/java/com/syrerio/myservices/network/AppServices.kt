/*
 * Declares the backend's HTTP endpoints for Retrofit to implement. Each suspend method's
 * annotations choose the verb, the relative path from AppUrls and where every argument goes, and
 * Retrofit parses the reply into the declared model. Arguments are placed in one of three ways:
 * @Field values form a url-encoded body under @FormUrlEncoded, @Query values are appended to the
 * URL, and @Part values form a multipart body under @Multipart. Authenticated calls take the token
 * as a String that becomes the Authorization header verbatim, with no prefix added. Several
 * methods share one path and differ only in encoding or in the fields they send.
 */
package com.syrerio.myservices.network

import com.syrerio.myservices.model.banksModel.BanksModel
import com.syrerio.myservices.model.generalResponse.GeneralResponse
import com.syrerio.myservices.model.generalResponse.GeneralResponse2
import com.syrerio.myservices.model.homeModel.HomeModel
import com.syrerio.myservices.model.packagesModel.PackagesModel
import com.syrerio.myservices.model.settingsModel.SettingsModel
import com.syrerio.myservices.model.singleServiceModel.SingleServiceModel
import com.syrerio.myservices.model.spinnerModel.SpinnerModel
import com.syrerio.myservices.model.userModel.UserModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AppServices {

    /**
     * The Field strings are the exact form keys the server reads. Renaming a Kotlin parameter is
     * harmless, but editing a string changes the request.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.login)
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String,
    ): Response<UserModel>

    @FormUrlEncoded
    @POST(value = AppUrls.forget_password)
    suspend fun forgetPassword(
        @Field("mobile") mobile: String,
    ): Response<GeneralResponse>

    @FormUrlEncoded
    @POST(value = AppUrls.check_forget_code)
    suspend fun checkForgetCode(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
    ): Response<GeneralResponse>

    @FormUrlEncoded
    @POST(value = AppUrls.change_password)
    suspend fun changePassword(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String,
    ): Response<UserModel>

    /**
     * Returns UserModel, so a successful activation yields the same model type as login.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.checkRegisterCode)
    suspend fun activateAccount(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
    ): Response<UserModel>

    /**
     * A plain GET whose full URL is the Retrofit base URL plus the AppUrls path.
     */
    @GET(value = AppUrls.cities)
    suspend fun cities(): Response<SpinnerModel>

    @GET(value = AppUrls.banks)
    suspend fun banks(): Response<BanksModel>

    @GET(value = AppUrls.categories)
    suspend fun categories(): Response<SpinnerModel>

    @GET(value = AppUrls.packages)
    suspend fun packages(): Response<PackagesModel>

    @GET(value = AppUrls.settings)
    suspend fun settings(): Response<SettingsModel>

    /**
     * The Field set is fixed, so a registration sent through this method never includes
     * category_id, whatever type says.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.register)
    suspend fun registerUser(
        @Field("mobile") mobile: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("city_id") city_id: String,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String,
    ): Response<UserModel>

    @FormUrlEncoded
    @POST(value = AppUrls.register)
    suspend fun registerProvider(
        @Field("mobile") mobile: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("city_id") city_id: String,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String,
        @Field("category_id") category_id: String,
    ): Response<UserModel>

    @Multipart
    @POST(value = AppUrls.subscribePackage)
    suspend fun subscribePackage(
        @Header("Authorization") authorization: String,
        @Query("package_id") package_id: String,
        @Query("bank_id") bank_id: String,
        @Query("bank_name") bank_name: String,
        @Query("amount") amount: String,
        @Query("transfer_number") transfer_number: String,
        @Query("transfer_date") transfer_date: String,
        @Query("transfer_owner") transfer_owner: String,
        @Part health_image: MultipartBody.Part,
    ): Response<GeneralResponse2>

    /**
     * Shares the updateProfile path with the form variant below, but its four text values sit in
     * the query string.
     */
    @Multipart
    @POST(value = AppUrls.updateProfile)
    suspend fun updateProfileWithImage(
        @Header("Authorization") authorization: String,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("mobile") mobile: String,
        @Query("city_id") city_id: String,
        @Part health_image: MultipartBody.Part,
    ): Response<UserModel>

    /**
     * Same path and values as updateProfileWithImage, but moved into a url-encoded body.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.updateProfile)
    suspend fun updateProfileWithoutImage(
        @Header("Authorization") authorization: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("city_id") city_id: String,
    ): Response<UserModel>

    @FormUrlEncoded
    @POST(value = AppUrls.changeOldPassword)
    suspend fun changeOldPassword(
        @Header("Authorization") authorization: String,
        @Field("old_password") old_password: String,
        @Field("new_password") new_password: String,
        @Field("new_password_confirmation") new_password_confirmation: String,
    ): Response<UserModel>

    @FormUrlEncoded
    @POST(value = AppUrls.contactUs)
    suspend fun contactUs(
        @Field("mobile") mobile: String,
        @Field("name") name: String,
        @Field("message") message: String,
    ): Response<GeneralResponse2>

    /**
     * Retrofit replaces {id} in the path with the URL-encoded id and appends page. For example, id
     * 7 and page 2 request clientHome/7?page=2.
     */
    @GET(value = AppUrls.clientHome)
    suspend fun clientHome(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("page") page: String,
    ): Response<HomeModel>

    /**
     * Mirrors clientHome on a different path with the same HomeModel response.
     */
    @GET(value = AppUrls.providerHome)
    suspend fun providerHome(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("page") page: String,
    ): Response<HomeModel>

    /**
     * Mixes a form body with a query parameter. search and category_id travel in the body, while
     * page stays in the URL as clientSearch?page=1.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.clientSearch)
    suspend fun clientSearch(
        @Header("Authorization") authorization: String,
        @Field("search") search: String,
        @Field("category_id") category_id: String,
        @Query("page") page: String,
    ): Response<HomeModel>

    /**
     * Same shape as clientSearch, on the provider path.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.providerSearch)
    suspend fun providerSearch(
        @Header("Authorization") authorization: String,
        @Field("search") search: String,
        @Field("category_id") category_id: String,
        @Query("page") page: String,
    ): Response<HomeModel>

    /**
     * Paged by the page query parameter alone, with no path id.
     */
    @GET(value = AppUrls.favourites)
    suspend fun favourites(
        @Header("Authorization") authorization: String,
        @Query("page") page: String,
    ): Response<HomeModel>

    /**
     * A GET carries no body, so id and the header are the only inputs.
     */
    @GET(value = AppUrls.favouriteService)
    suspend fun favouriteService(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<GeneralResponse2>

    @GET(value = AppUrls.singleService)
    suspend fun singleService(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
    ): Response<SingleServiceModel>

    @GET(value = AppUrls.deleteService)
    suspend fun deleteService(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
    ): Response<GeneralResponse2>

    /**
     * Each element of images becomes its own body part, in list order. Every other value is a
     * query parameter.
     */
    @Multipart
    @POST(value = AppUrls.storeService)
    suspend fun storeService(
        @Header("Authorization") authorization: String,
        @Query("title") title: String,
        @Query("description") description: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("category_id") category_id: String,
        @Query("city_id") city_id: String,
        @Query("provider_number") provider_number: String,
        @Query("employee_number") employee_number: String,
        @Query("price_from") price_from: String,
        @Query("price_to") price_to: String,
        @Part images: List<MultipartBody.Part>,
    ): Response<SingleServiceModel>

    /**
     * All four update methods POST to AppUrls.updateService. This one adds deleted_images as a
     * query parameter next to the new parts.
     */
    @Multipart
    @POST(value = AppUrls.updateService)
    suspend fun updateServiceWithImageAndDeletedImages(
        @Header("Authorization") authorization: String,
        @Query("title") title: String,
        @Query("description") description: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("category_id") category_id: String,
        @Query("city_id") city_id: String,
        @Query("provider_number") provider_number: String,
        @Query("employee_number") employee_number: String,
        @Query("price_from") price_from: String,
        @Query("price_to") price_to: String,
        @Query("service_id") service_id: String,
        @Query("deleted_images") deleted_images: String,
        @Part images: List<MultipartBody.Part>,
    ): Response<SingleServiceModel>

    /**
     * Like the method above but without deleted_images, so the server receives only new parts.
     */
    @Multipart
    @POST(value = AppUrls.updateService)
    suspend fun updateServiceWithImage(
        @Header("Authorization") authorization: String,
        @Query("title") title: String,
        @Query("description") description: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("category_id") category_id: String,
        @Query("city_id") city_id: String,
        @Query("provider_number") provider_number: String,
        @Query("employee_number") employee_number: String,
        @Query("price_from") price_from: String,
        @Query("price_to") price_to: String,
        @Query("service_id") service_id: String,
        @Part images: List<MultipartBody.Part>,
    ): Response<SingleServiceModel>

    /**
     * deleted_images travels in the form body here, not in the URL.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.updateService)
    suspend fun updateServiceWithoutImageAndDeletedImages(
        @Header("Authorization") authorization: String,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("category_id") category_id: String,
        @Field("city_id") city_id: String,
        @Field("provider_number") provider_number: String,
        @Field("employee_number") employee_number: String,
        @Field("price_from") price_from: String,
        @Field("price_to") price_to: String,
        @Field("service_id") service_id: String,
        @Field("deleted_images") deleted_images: String,
    ): Response<SingleServiceModel>

    /**
     * The minimal update. It sends only the service fields and service_id in a url-encoded body.
     */
    @FormUrlEncoded
    @POST(value = AppUrls.updateService)
    suspend fun updateServiceWithoutImage(
        @Header("Authorization") authorization: String,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("category_id") category_id: String,
        @Field("city_id") city_id: String,
        @Field("provider_number") provider_number: String,
        @Field("employee_number") employee_number: String,
        @Field("price_from") price_from: String,
        @Field("price_to") price_to: String,
        @Field("service_id") service_id: String,
    ): Response<SingleServiceModel>
}
