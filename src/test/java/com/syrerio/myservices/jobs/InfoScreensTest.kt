/*
 * Checks that the About us and Terms screens, and the Terms popup on the register screen, show the
 * Data stored in prefs.settings. The @Before step signs in a client and writes known texts before
 * each test. The register screen is launched directly with type client instead of through the
 * menu.
 */
package com.syrerio.myservices.jobs

import android.content.Intent
import android.widget.TextView
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.model.settingsModel.Data
import com.syrerio.myservices.view.activities.authentication.RegisterUserActivity
import com.syrerio.myservices.view.activities.user.AboutUsActivity
import com.syrerio.myservices.view.activities.user.MoreActivity
import com.syrerio.myservices.view.activities.user.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** About us, terms and the register screen's terms popup show the stored texts. */
class InfoScreensTest : AppTest() {

    @Before
    fun storeSettings() {
        // Runs before each test; the two Data arguments are matched against About us and Terms, in
        // that order.
        signIn(account("client"))
        prefs.settings = Data("About us text", "Terms text")
    }

    @Test
    fun aboutUsShowsStoredAbout() {
        val more = launch(MoreActivity::class.java)
        click(more.binding.linearAboutUs)
        assertEquals("About us text", (follow(more) as AboutUsActivity).binding.tvAboutUs.text.toString())
    }

    @Test
    fun termsScreenAndRegisterPopupShowStoredTerms() {
        val more = launch(MoreActivity::class.java)
        click(more.binding.linearTermsAndConditions)
        val terms = follow(more) as TermsAndConditionsActivity
        // The Terms screen is reached through the More menu, while the register screen below is
        // launched on its own.
        assertEquals("Terms text", terms.binding.tvTermsAndConditions.text.toString())
        val register = launch(RegisterUserActivity::class.java, Intent().putExtra("type", "client"))
        click(register.binding.relativeTermsAndConditions)
        // The popup is a dialog, so its text view is found on the latest dialog, not the activity
        // binding.
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Terms text", popup.findViewById<TextView>(R.id.tvTermsAndConditions).text.toString())
    }
}
