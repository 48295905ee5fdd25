/*
 * Switches the app language from the More screen's sheet and checks the restart. choose opens the
 * sheet, taps a language row and then Save. assertSplash checks that the started screen is
 * SplashActivity and that the stored language, the window layout direction and the resolved
 * app_name all match. Picking the current language first only toasts, so the Arabic switch is the
 * first to restart.
 */
package com.syrerio.myservices.jobs

import android.app.Activity
import android.view.View
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.splashAndTypeOfUser.SplashActivity
import com.syrerio.myservices.view.activities.user.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The language sheet stores the choice and restarts at Splash in it; the same language only toasts. */
class LanguageTest : AppTest() {

    private fun choose(more: MoreActivity, item: Int) {
        click(more.binding.linearLanguage)
        val sheet = ShadowDialog.getLatestDialog()
        click(sheet.findViewById(item))
        click(sheet.findViewById(R.id.tvSave))
    }

    private fun assertSplash(splash: Activity, lang: String, direction: Int, appName: String) {
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals(lang, Helper.getLang(app))
        // The decor view's layout direction shows whether the locale took effect on the new
        // screen: RTL for ar, LTR for en.
        assertEquals(direction, splash.window.decorView.layoutDirection)
        assertEquals(appName, splash.getString(R.string.app_name))
    }

    @Test
    fun switchesLanguageAndRestartsAtSplash() {
        signIn(account("client"))
        val more = launch(MoreActivity::class.java)
        choose(more, R.id.relativeEnglish)
        assertEquals("The current language is already English", toast())
        choose(more, R.id.relativeArabic)
        // The last argument is the app_name expected once Arabic resources are in use.
        assertSplash(follow(more), "ar", View.LAYOUT_DIRECTION_RTL, "خدماتي")
        // A fresh More is launched under Arabic to switch back, since the earlier one led to
        // Splash.
        val arabicMore = launch(MoreActivity::class.java)
        choose(arabicMore, R.id.relativeEnglish)
        assertSplash(follow(arabicMore), "en", View.LAYOUT_DIRECTION_LTR, "My Services")
    }
}
