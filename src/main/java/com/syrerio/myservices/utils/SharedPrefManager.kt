/*
 * Persists app state in Android SharedPreferences and holds a few in-memory Bundles for passing
 * arguments between screens. The login flag, the first-time flag and the signed-in user's fields
 * share the main file. Latitude, longitude, location and chat count each live in a file of their
 * own, named after its key, and the about/terms settings sit in another file. Every setter writes
 * through apply, so reads see the new value at once while the disk write finishes in the
 * background. The Bundles are never saved, so a screen can read them back only through the same
 * manager object.
 */
package com.syrerio.myservices.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import com.syrerio.myservices.model.settingsModel.Data

public class SharedPrefManager(private val mContext: Context) {


    /**
     * Keys and file names; type, type2, type3 and numberOfChats serve both as a file name and as
     * the key stored inside that file.
     */
    val SHARED_Setting_Data = "setting_data"
    val SHARED_PREF_NAME = "masari_shared"
    val LOGIN_STATUS = "masari_shared_login_status"
    val FIRST_TIME = "masari_shared_first_time"

    val type = "masari_shared_type"
    val type2 = "masari_shared_type2"

    val OrderId = "OrderId"
    private val type3 = "masari_shared_type3"
    val settingsCached = "settingsCached"

    val settingsCache = "settingsCache"



    val numberOfChats = "masari_sharednumberOfChats"
    /**
     * These start empty for each new manager instance and are never written to preferences.
     */
    var bundle = Bundle()
    var args = Bundle()
    var searchArgs = Bundle()







    /**
     * Reads false when nothing is stored, including right after Logout clears the main file.
     */
    var loginStatus: Boolean
        get() = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
            .getBoolean(LOGIN_STATUS, false)
        set(status) {
            val editor = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
                .edit()
            editor.putBoolean(LOGIN_STATUS, status)
            editor.apply()
        }

    /**
     * Reads true until set; Logout writes false, so a logged-out user is not treated as new.
     */
    var isFirstTime: Boolean
        get() = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
            .getBoolean(FIRST_TIME, true)
        @SuppressLint("CommitPrefEdits")
        set(status) {
            val editor = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
                .edit()
            editor.putBoolean(FIRST_TIME, status)
            editor.apply()
        }

    /**
     * Stored in its own file named after the key; reads an empty string when unset.
     */
    var lat: String?
        get() = mContext.getSharedPreferences(type, MODE_PRIVATE)
            .getString(type, "")
        @SuppressLint("CommitPrefEdits")
        set(lat) {
            val editor = mContext.getSharedPreferences(type, MODE_PRIVATE)
                .edit()
            editor.putString(type, lat)
            editor.apply()
        }

    var lng: String?
        get() = mContext.getSharedPreferences(type2, MODE_PRIVATE)
            .getString(type2, "")
        @SuppressLint("CommitPrefEdits")
        set(lng) {
            val editor = mContext.getSharedPreferences(type2, MODE_PRIVATE)
                .edit()
            editor.putString(type2, lng)
            editor.apply()
        }



    /**
     * Kept only in the args Bundle, so the id is gone once this manager instance is dropped.
     */
    @SuppressLint("CommitPrefEdits")
    fun setSingleId(singleId: String?) {
        args.putString("singleId", singleId)
    }

    /**
     * Both branches return the same mutable args Bundle, so callers share this instance's state.
     */
    @get:SuppressLint("CommitPrefEdits")
    val singleId: Bundle
        get() {

            if (args.isEmpty) return args
            return args
        }


    /**
     * Each call overwrites all 21 keys in searchArgs, so no value from an earlier search survives;
     * null strings are kept as null entries.
     */
    fun setSearch(
        categoryId: String?,
        cityId: String?,
        type: String?,
        price: String?,
        model: String?,
        fe2a: String?,
        fe2aId: String?,
        year: String?,
        kilo: String?,
        capacity: String?,
        colour: String?,
        new: Boolean,
        used: Boolean,
        selling: Boolean,
        wanted: Boolean,
        previousFragment: String?,
        typeId: String?,
        plateCountry:String?,
        typeOfDelivery : String? ,
        typeGarageId : String? ,
        transportationCompanies : String?
    ) {
        searchArgs.putString("categoryId", categoryId)
        searchArgs.putString("cityId", cityId)
        searchArgs.putString("type", type)
        searchArgs.putString("price", price)
        searchArgs.putString("model", model)
        searchArgs.putString("fe2a", fe2a)
        searchArgs.putString("fe2aId", fe2aId)
        searchArgs.putString("year", year)
        searchArgs.putString("kilo", kilo)
        searchArgs.putString("capacity", capacity)
        searchArgs.putString("colour", colour)
        // The four flags use capitalised keys, so readers must ask for New, Used, Selling and
        // Wanted exactly.
        searchArgs.putBoolean("New", new)
        searchArgs.putBoolean("Used", used)
        searchArgs.putBoolean("Selling", selling)
        searchArgs.putBoolean("Wanted", wanted)
        searchArgs.putString("previousFragment", previousFragment)
        searchArgs.putString("typeId", typeId)
        searchArgs.putString("plateCountry", plateCountry)
        searchArgs.putString("typeOfDelivery", typeOfDelivery)
        searchArgs.putString("typeGarageId", typeGarageId)
        searchArgs.putString("transportationCompanies", transportationCompanies)
    }


    /**
     * Returns the live searchArgs Bundle, which is empty if setSearch was never called on this
     * instance.
     */
    @get:SuppressLint("CommitPrefEdits")
    val search: Bundle
        get() {

            if (searchArgs.isEmpty) return searchArgs
            return searchArgs
        }

    /**
     * Own file named after the key; reads 0 when nothing is stored.
     */
    var numberOfChats_2: Int
        get() = mContext.getSharedPreferences(numberOfChats, MODE_PRIVATE)
            .getInt(numberOfChats, 0)
        @SuppressLint("CommitPrefEdits")
        set(status) {
            val editor = mContext.getSharedPreferences(numberOfChats, MODE_PRIVATE)
                .edit()
            editor.putInt(numberOfChats, status)
            editor.apply()
        }

    /**
     * Like lat and lng, reads an empty string when unset, and Logout leaves it untouched.
     */
    var location: String?
        get() = mContext.getSharedPreferences(type3, MODE_PRIVATE)
            .getString(type3, "")
        @SuppressLint("CommitPrefEdits")
        set(location) {
            val editor = mContext.getSharedPreferences(type3, MODE_PRIVATE)
                .edit()
            editor.putString(type3, location)
            editor.apply()
        }

    /**
     * Settings live in a separate file that Logout does not clear; a missing key reads as an empty
     * string, so a fresh install yields Data with about and terms both empty.
     */
    var settings: Data
        get() {
            val sharedPreferences =
                mContext.getSharedPreferences(SHARED_Setting_Data, MODE_PRIVATE)
            return Data(
                sharedPreferences.getString("about", "").toString(),

                sharedPreferences.getString("terms", "").toString()

            )
        }
        @SuppressLint("CommitPrefEdits")
        set(user) {
            val editor = mContext.getSharedPreferences(SHARED_Setting_Data, MODE_PRIVATE)
                .edit()

            editor.putString("about", user.about)
            editor.putString("terms", user.terms)
            editor.apply()
        }





    /**
     * User fields share the main file with the login and first-time flags, so Logout wipes them
     * too; absent ints read 0, booleans false and strings empty.
     */
    @get:SuppressLint("CommitPrefEdits")
    var userDate: com.syrerio.myservices.model.userModel.Data
        get() {
            val sharedPreferences =
                mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
            // Arguments are positional and must follow the Data constructor's order, for example
            // category_id, then city_id, then city_name; the setter's order does not matter
            // because it writes by key.
            return com.syrerio.myservices.model.userModel.Data(
                sharedPreferences.getString("admin_accept", "").toString(),
                sharedPreferences.getInt("category_id", 0),
                sharedPreferences.getInt("city_id", 0),
                sharedPreferences.getString("city_name", "").toString(),
                sharedPreferences.getString("email", "").toString(),
                sharedPreferences.getInt("id", 0),
                sharedPreferences.getString("mobile", "").toString(),
                sharedPreferences.getString("name", "").toString(),
                sharedPreferences.getString("profile_image", "").toString(),
                sharedPreferences.getString("status", "").toString(),
                sharedPreferences.getInt("subscription_id", 0),
                sharedPreferences.getBoolean("inSubscribe", false),
                sharedPreferences.getBoolean("end_subscription", false),
                sharedPreferences.getString("token", "").toString(),
                sharedPreferences.getString("type", "").toString(),
                sharedPreferences.getString("verification_code", "").toString(),
                sharedPreferences.getString("verification_status", "").toString()


            )

        }
        /**
         * One editor and one apply write the whole user record together.
         */
        @SuppressLint("CommitPrefEdits")
        set(user) {
            val editor = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
                .edit()
            editor.putString("admin_accept", user.admin_accept)
            editor.putInt("category_id", user.category_id)
            editor.putString("city_name", user.city_name)
            editor.putInt("city_id", user.city_id)
            editor.putString("email", user.email)
            editor.putInt("id", user.id)
            editor.putString("mobile", user.mobile)
            editor.putString("name", user.name)
            editor.putString("profile_image", user.profile_image)
            editor.putString("status", user.status)
            editor.putInt("subscription_id", user.subscription_id)
            editor.putBoolean("inSubscribe", user.inSubscribe)
            editor.putBoolean("end_subscription", user.end_subscription)
            editor.putString("token", user.token)
            // Uses the literal key type, not the masari_shared_type name held by the type field.
            editor.putString("type", user.type)
            editor.putString("verification_code", user.verification_code)
            editor.putString("verification_status", user.verification_status)


            editor.apply()
        }

    /**
     * Only the main file is cleared; the lat, lng, location, chat count and settings files and the
     * in-memory Bundles keep their values.
     */
    @SuppressLint("CommitPrefEdits")
    fun Logout() {
        val editor = mContext.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
        // Must follow the clear, or isFirstTime would read its default true again; both applies
        // queue in order, so the false lands after the clear.
        isFirstTime = false

    }
}
