/*
 * Launches SplashActivity and checks where it goes. With no session it opens LoginActivity after
 * saving the server's about and terms text into prefs. When signed in with Arabic stored, it lays
 * out right to left and opens HomeActivity.
 */
package com.syrerio.myservices.jobs

import android.view.View
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.splashAndTypeOfUser.SplashActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

/** The launcher stores the settings and opens Login, or Home when logged in. */
class StartTest : AppTest() {

    @Test
    fun freshStartStoresSettingsAndOpensLogin() {
        val splash = launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)
        // Compares against the stub server's own settings data, so the test follows whatever text
        // it serves.
        val settings = StubServer.data.getAsJsonObject("settings")
        assertEquals(settings["about"].asString, prefs.settings.about)
        assertEquals(settings["terms"].asString, prefs.settings.terms)
    }

    @Test
    fun loggedInStartOpensHomeInTheStoredLanguage() {
        signIn(account("client"))
        Helper.storeLang("ar", app)
        val splash = launch(SplashActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.window.decorView.layoutDirection)
        assertEquals(HomeActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
