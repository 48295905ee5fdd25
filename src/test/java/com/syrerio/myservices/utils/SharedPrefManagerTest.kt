/*
 * Writes a full user and other values through the preferences wrapper, calls Logout, then reads
 * everything back to pin down which values Logout resets and which survive.
 */
package com.syrerio.myservices.utils

import com.syrerio.myservices.AppTest
import com.syrerio.myservices.model.userModel.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** SharedPrefManager: first time on a fresh install, the user's round trip, and what Logout keeps. */
class SharedPrefManagerTest : AppTest() {

    @Test
    fun userRoundTripsAndLogoutClearsOnlyTheSession() {
        // Reads true before anything has been stored; after Logout it reads false.
        assertTrue(prefs.isFirstTime)
        val user = Data("true", 2, 3, "Homs", "e@x.com", 7, "512345678", "Name", "http://p", "active", 4, true, true,
            "tok", "provider", "1234", "true")
        prefs.userDate = user
        prefs.loginStatus = true
        assertEquals(user, prefs.userDate)
        prefs.lat = "1"
        prefs.lng = "2"
        prefs.location = "L"
        prefs.numberOfChats_2 = 5
        prefs.settings = com.syrerio.myservices.model.settingsModel.Data("a", "t")
        prefs.Logout()
        assertFalse(prefs.loginStatus)
        assertFalse(prefs.isFirstTime)
        // After Logout the user reads back as a Data of empty strings, zeros and false, not as
        // null.
        assertEquals(Data("", 0, 0, "", "", 0, "", "", "", "", 0, false, false, "", "", "", ""), prefs.userDate)
        // Location, the chat count and settings all outlive Logout.
        assertEquals(listOf("1", "2", "L", 5), listOf(prefs.lat, prefs.lng, prefs.location, prefs.numberOfChats_2))
        assertEquals(com.syrerio.myservices.model.settingsModel.Data("a", "t"), prefs.settings)
    }
}
