/*
 * Checks login and register rules by typing into the real activities and reading the intent each
 * one starts or the toast it shows. login fills a stub User's mobile and password and taps login.
 * register fills a full form for a type with a fresh mobile but never picks a category, so a
 * provider registration lacks one. The provider test changes the same User between logins, so its
 * steps depend on their order.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Intent
import android.os.Looper
import android.view.View
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.view.activities.provider.RenewSubscriptionActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.User

/** Rules the account jobs rest on: login routing, register branches, mobile length filters. */
class AuthenticationRulesTest : AppTest() {

    private fun login(user: User) = launch(LoginActivity::class.java).also {
        it.binding.etMobile.setText(user.mobile)
        it.binding.etPassword.setText(user.password)
        click(it.binding.tvLogin)
    }

    private fun register(type: String): Pair<RegisterUserActivity, String> {
        val reg = launch(RegisterUserActivity::class.java, Intent().putExtra("type", type))
        // Waits until the city spinner has more than one entry so that index 1 exists.
        waitUntil("cities") { reg.binding.spCity.adapter?.count ?: 0 > 1 }
        reg.binding.spCity.setSelection(1)
        // Runs pending main-looper work so the spinner's selection callback fires before the form
        // is sent.
        shadowOf(Looper.getMainLooper()).idle()
        val mobile = newMobile()
        reg.binding.etMobile.setText(mobile)
        reg.binding.etName.setText("Kim")
        reg.binding.etPassword.setText("secret1")
        reg.binding.etPasswordConfirmation.setText("secret1")
        reg.binding.checkboxTermsAndConditions.isChecked = true
        click(reg.binding.tvRegister)
        return reg to mobile
    }

    // Login routes a provider: not activated, subscription ended, awaiting the admin, accepted.
    @Test
    fun providerLoginFollowsActivationSubscriptionAndAcceptance() {
        // An unverified provider is sent to the code step, with his verification code and mobile
        // as extras.
        val provider = account("provider").apply { verificationStatus = "false" }
        val inactive = nextStarted(login(provider))
        assertEquals(ForgetPasswordStepTwoActivity::class.java.name, inactive.component!!.className)
        assertEquals(provider.verificationCode, inactive.getStringExtra("code"))
        assertEquals(provider.mobile, inactive.getStringExtra("mobile"))
        provider.verificationStatus = "true"
        // Once verified, login still goes to renewal; endSubscription must start true for this, as
        // it is only cleared on the next line.
        assertEquals(RenewSubscriptionActivity::class.java.name, nextStarted(login(provider)).component!!.className)
        provider.endSubscription = false
        // With a current subscription but no acceptance yet, login only toasts: nothing is started
        // and no session is stored.
        val waiting = login(provider)
        waitToast(app.getString(R.string.pleaseWaitUntilAdminAprovesYourAccoount))
        assertNull(shadowOf(waiting).nextStartedActivity)
        assertFalse(prefs.loginStatus)
        // After acceptance the same credentials reach Home and set loginStatus.
        accept(provider)
        assertEquals(HomeActivity::class.java.name, nextStarted(login(provider)).component!!.className)
        assertTrue(prefs.loginStatus)
    }

    // Register: a provider without a category is stopped; a client, with the category hidden, registers.
    @Test
    fun onlyProvidersMustChooseACategory() {
        val (provider, mobile) = register("provider")
        // The provider form stops with the choose-category toast, and no user is created for its
        // mobile.
        assertEquals(app.getString(R.string.chooseCategoy), toast())
        assertFalse(StubServer.users.containsKey(mobile))
        val (client, clientMobile) = register("client")
        assertEquals(View.GONE, client.binding.spCategory.visibility)
        // The client registration goes on to its next screen, and the stored user has type client.
        nextStarted(client)
        assertEquals("client", StubServer.users[clientMobile]!!.type)
        assertEquals(View.VISIBLE, provider.binding.spCategory.visibility)
    }

    // Login, register and reset cap the mobile at 10 digits after a leading 0 and 9 after a 5.
    @Test
    fun mobileLengthFollowsItsFirstDigit() {
        // The same length rule is checked on the mobile field of three screens.
        listOf(
            launch(LoginActivity::class.java).binding.etMobile,
            launch(RegisterUserActivity::class.java, Intent().putExtra("type", "client")).binding.etMobile,
            launch(ForgetPasswordStepOneActivity::class.java).binding.etMobile,
        ).forEach {
            it.setText("0")
            // Text past the cap is cut off: after a leading 0 the field keeps 10 characters
            // ("0123456789"), after a leading 5 it keeps 9 ("512345678").
            it.append("1234567890123")
            assertEquals("0123456789", it.text.toString())
            it.setText("5")
            it.append("1234567890123")
            assertEquals("512345678", it.text.toString())
        }
    }
}
