/*
 * Tests the More menu: what logout clears and keeps, and what each menu row opens for a client and
 * for a provider. The logout test fills prefs with a session, a language, a location and settings,
 * then checks that only the login flag and the user's mobile and token are reset. The menu test
 * serves a small PNG from StubServer as the profile picture. It checks the name, phone,
 * role-dependent rows and loaded bitmap, then taps each row and reads the started intent.
 */
package com.syrerio.myservices.jobs

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.model.settingsModel.Data
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.provider.AddServiceActivity
import com.syrerio.myservices.view.activities.provider.RenewSubscriptionActivity
import com.syrerio.myservices.view.activities.user.AboutUsActivity
import com.syrerio.myservices.view.activities.user.ContactUsActivity
import com.syrerio.myservices.view.activities.user.FavouritesActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.activities.user.MoreActivity
import com.syrerio.myservices.view.activities.user.ProfileActivity
import com.syrerio.myservices.view.activities.user.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The More menu and its logout. */
class MoreTest : AppTest() {

    @Test
    fun logoutClearsSessionAndKeepsTheRest() {
        signIn(account("client"))
        // Language, location and settings are not part of the session; they are stored so the test
        // can show they survive logout.
        Helper.storeLang("ar", app)
        prefs.lat = "24.7"
        prefs.lng = "46.7"
        prefs.location = "Riyadh"
        prefs.settings = Data("About", "Terms")
        val more = launch(MoreActivity::class.java)
        click(more.binding.ivLogout)
        assertEquals(LoginActivity::class.java.name, nextStarted(more).component!!.className)
        assertFalse(prefs.loginStatus)
        // Cleared user fields read back as empty strings, not null.
        assertEquals(listOf("", ""), listOf(prefs.userDate.mobile, prefs.userDate.token))
        assertEquals(listOf("ar", "24.7", "46.7", "Riyadh"), listOf(Helper.getLang(app), prefs.lat, prefs.lng, prefs.location))
        assertEquals(Data("About", "Terms"), prefs.settings)
    }

    @Test
    fun menuShowsUserAndOpensEachItem() {
        val client = account("client")
        // A 3 by 2 PNG gives a size the loaded bitmap must match, which shows the picture came
        // from this upload.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        StubServer.uploads["face${client.id}.png"] = png.toByteArray()
        // The profile URL points into StubServer.uploads under the key set just above.
        client.profileImage = StubServer.baseUrl + "uploads/face${client.id}.png"
        signIn(client)
        var more = launch(MoreActivity::class.java)
        // Local helper that clicks a row, asserts the started screen by class name and returns the
        // intent so extras can be checked; it reads the var more, so it follows the reassignment
        // for the provider.
        fun opens(item: View, screen: Class<*>): Intent {
            click(item)
            return nextStarted(more).also { assertEquals(screen.name, it.component!!.className) }
        }
        with(more.binding) {
            assertEquals(listOf(client.name, client.mobile), listOf(tvUserName.text.toString(), tvPhone.text.toString()))
            // A client sees Favourites but not Add service or Renew subscription; the provider
            // check below expects the reverse.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(linearAddService, linearRenewSubscription, linearFavourites).map { it.visibility })
            waitUntil("the picture") { (ivProfileIcon.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 3 && it.height == 2 } == true }
            opens(linearHome, HomeActivity::class.java)
            opens(linearProfile, ProfileActivity::class.java)
            opens(linearFavourites, FavouritesActivity::class.java)
            opens(linearAboutUs, AboutUsActivity::class.java)
            opens(linearTermsAndConditions, TermsAndConditionsActivity::class.java)
            opens(linearContactUs, ContactUsActivity::class.java)
        }
        val provider = account("provider")
        // The provider is accepted before sign-in, and its More must then show both provider rows
        // and hide Favourites.
        accept(provider)
        signIn(provider)
        more = launch(MoreActivity::class.java)
        with(more.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(linearAddService, linearRenewSubscription, linearFavourites).map { it.visibility })
            // Add service must be opened with type add, the same extra the service form tests
            // launch with.
            assertEquals("add", opens(linearAddService, AddServiceActivity::class.java).getStringExtra("type"))
            opens(linearRenewSubscription, RenewSubscriptionActivity::class.java)
        }
    }
}
