/*
 * Holds the relative endpoint paths that AppServices names in its Retrofit annotations. They are
 * const members of a companion object because annotation arguments must be compile-time constants.
 * None starts with a slash, so Retrofit resolves each one against the base URL's path rather than
 * the host root.
 */
package com.syrerio.myservices.network

class AppUrls
{
    companion object {
        const val register = "register"
        const val login = "login"
        const val forget_password = "forget_password"
        const val check_forget_code = "check_forget_code"
        const val change_password = "change_password"
        const val checkRegisterCode = "checkRegisterCode"
        const val cities = "cities"
        const val banks = "banks"
        const val categories = "categories"
        const val packages = "packages"
        const val subscribePackage = "subscribePackage"
        const val updateProfile = "updateProfile"
        const val settings = "settings"
        const val changeOldPassword = "changeOldPassword"
        const val contactUs = "contactUs"
        const val clientHome = "clientHome/{id}"
        const val providerHome = "providerHome/{id}"
        const val clientSearch = "clientSearch"
        const val providerSearch = "providerSearch"
        const val favourites = "favourites"
        const val favouriteService = "favouriteService/{id}"
        const val singleService = "singleService/{id}"
        const val deleteService = "deleteService/{id}"
        const val updateService = "updateService"
        const val storeService = "storeService"
    }
}
