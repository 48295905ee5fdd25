/*
 * Drives the account screens inside Robolectric against StubServer: login, registration through
 * the user-type screen, activation by code, and the three-step password reset. Each test launches
 * a screen, fills its binding fields, clicks, and follows the started intent to the next activity,
 * so screens are chained in the order the app opens them. Results are checked in the UI (field
 * errors, toasts, the next activity's class and extras) and in shared state: StubServer.users for
 * server-side accounts and prefs for the stored session. The two private helpers assert the next
 * started screen and select a spinner row with the main looper drained.
 */
package com.syrerio.myservices.jobs

import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.view.activities.authentication.ForgetPasswordStepOneActivity
import com.syrerio.myservices.view.activities.authentication.ForgetPasswordStepThreeActivity
import com.syrerio.myservices.view.activities.authentication.ForgetPasswordStepTwoActivity
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.authentication.RegisterUserActivity
import com.syrerio.myservices.view.activities.splashAndTypeOfUser.TypeOfUserActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Log in, register, activate the account, reset a forgotten password. */
class AccountTest : AppTest() {

    /**
     * Compares by class name only, so extras on the started intent are not checked here.
     */
    private fun ok(from: android.app.Activity, type: Class<*>) =
        assertEquals(type.name, nextStarted(from).component!!.className)

    /**
     * The spinner's selection callback can be posted to the main looper; idling it runs that
     * callback before the test reads any state.
     */
    private fun pick(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Empty fields get errors, a wrong password the server's msg (once a tap), the right one Home.
    @Test
    fun clientLogsInAfterEmptyFieldsAndAWrongPassword() {
        // The wrong password and then the right one are both checked against this existing client
        // account's mobile.
        val user = account("client")
        val login = launch(LoginActivity::class.java)
        click(login.binding.tvLogin)
        assertEquals(app.getString(R.string.enterMobileNumber), login.binding.etMobile.error)
        assertEquals(app.getString(R.string.enterPassword), login.binding.etPassword.error)
        login.binding.etMobile.setText(user.mobile)
        login.binding.etPassword.setText("wrong")
        click(login.binding.tvLogin)
        waitToast("Wrong mobile number or password")
        // Toasts are counted only after the first error toast has been seen, and one more tap must
        // give exactly one toast, so a tap is not answered twice.
        assertEquals(1, toastsFrom { click(login.binding.tvLogin) })
        login.binding.etPassword.setText(user.password)
        click(login.binding.tvLogin)
        // Success is checked in three places: the started screen, the login flag and the mobile
        // stored in prefs.
        assertEquals(HomeActivity::class.java.name, startedOnce(login).component!!.className)
        assertTrue(prefs.loginStatus)
        assertEquals(user.mobile, prefs.userDate.mobile)
    }

    // Login -> type -> register; terms refused first, a taken mobile gets the msg, then the account
    // and the activation screen, opened once.
    @Test
    fun providerRegistersWithCityAndCategoryAfterAcceptingTerms() {
        val login = launch(LoginActivity::class.java)
        click(login.binding.tvRegister)
        // The as cast makes a wrong navigation fail here with a ClassCastException.
        val type = follow(login) as TypeOfUserActivity
        click(type.binding.relativeProvider)
        val reg = follow(type) as RegisterUserActivity
        // Cities and categories arrive after launch; both adapters must hold more than one entry
        // before positions 2 and 3 are used.
        waitUntil("cities and categories") {
            reg.binding.spCity.adapter?.count ?: 0 > 1 && reg.binding.spCategory.adapter?.count ?: 0 > 1
        }
        // Position 2 is expected to store the second city (cities[1]) and position 3 below the
        // third category (categories[2]), as the last two assertions check, so each spinner has
        // one entry ahead of the data rows.
        pick(reg.binding.spCity, 2)
        // the framework may hand the listener no view, as after a state restore
        reg.binding.spCategory.onItemSelectedListener!!.onItemSelected(reg.binding.spCategory, null, 3, 3)
        // A fresh mobile is drawn, but the field first gets the client's taken number, so the
        // taken-number message is reached before the new one is used.
        val mobile = newMobile()
        reg.binding.etMobile.setText(account("client").mobile)
        reg.binding.etName.setText("Sam")
        reg.binding.etPassword.setText("secret1")
        reg.binding.etPasswordConfirmation.setText("secret1")
        click(reg.binding.tvRegister)
        assertEquals(app.getString(R.string.pleaseAcceptTermsAndConditions), toast())
        // Refusing the terms must stop registration before the server has a user for the new
        // mobile.
        assertFalse(StubServer.users.containsKey(mobile))
        click(reg.binding.relativeTermsAndConditions)
        // Accepting goes through the popup's tvAccept, found on the latest dialog rather than the
        // activity binding.
        click(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAccept))
        click(reg.binding.tvRegister)
        waitToast("This mobile number is already registered")
        reg.binding.etMobile.setText(mobile)
        click(reg.binding.tvRegister)
        // The activation screen must get type login, the server's verification code and the mobile
        // as extras.
        val next = startedOnce(reg)
        val user = StubServer.users[mobile]!!
        assertEquals(ForgetPasswordStepTwoActivity::class.java.name, next.component!!.className)
        assertEquals("login", next.getStringExtra("type"))
        assertEquals(user.verificationCode, next.getStringExtra("code"))
        assertEquals(mobile, next.getStringExtra("mobile"))
        assertEquals("provider", user.type)
        // cities[1] matches spinner position 2, and categories[2] matches position 3.
        assertEquals(StubServer.data["cities"].asJsonArray[1].asJsonObject["id"].asInt, user.cityId)
        assertEquals(StubServer.data["categories"].asJsonArray[2].asJsonObject["id"].asInt, user.categoryId)
    }

    // A wrong code toasts wrongCode; the right one activates, stores the user and opens Home.
    @Test
    fun rightActivationCodeLogsInAfterAWrongOne() {
        // verificationStatus is set to "false" so the activation has a state to flip, and the
        // later check reads it back from this same object.
        val user = account("client").apply { verificationStatus = "false" }
        val intent = Intent().putExtra("type", "login").putExtra("code", user.verificationCode)
            .putExtra("mobile", user.mobile)
        val step = launch(ForgetPasswordStepTwoActivity::class.java, intent)
        step.binding.pinView.setText("0")
        click(step.binding.tvSend)
        assertEquals(app.getString(R.string.wrongCode), toast())
        step.binding.pinView.setText(user.verificationCode)
        click(step.binding.tvSend)
        ok(step, HomeActivity::class.java)
        assertEquals("true", user.verificationStatus)
        assertTrue(prefs.loginStatus)
        assertEquals(user.token, prefs.userDate.token)
    }

    // An unknown mobile and an unchecked reset get the server's msg; code, mismatch error,
    // new password saved, Login opens and the new password logs in; each tap is handled once.
    @Test
    fun forgottenPasswordIsResetAndLogsIn() {
        // The reset screen is opened directly with a mobile that never passed the code step, so
        // the server refuses the save.
        val unchecked = launch(ForgetPasswordStepThreeActivity::class.java, Intent().putExtra("mobile", account("client").mobile))
        unchecked.binding.etPassword.setText("newpass")
        unchecked.binding.etPasswordConfirmation.setText("newpass")
        click(unchecked.binding.tvSave)
        waitToast("Check the reset code first")
        // As in the login test, one more tap after the first toast must give exactly one toast.
        assertEquals(1, toastsFrom { click(unchecked.binding.tvSave) })
        val user = account("client")
        val login = launch(LoginActivity::class.java)
        click(login.binding.tvForgetPassword)
        val one = follow(login) as ForgetPasswordStepOneActivity
        // A newly drawn mobile is not registered, which gives the server's not-registered toast.
        one.binding.etMobile.setText(newMobile())
        click(one.binding.tvSend)
        waitToast("This mobile number is not registered")
        one.binding.etMobile.setText(user.mobile)
        click(one.binding.tvSend)
        val two = follow(one, startedOnce(one)) as ForgetPasswordStepTwoActivity
        assertEquals("forget", two.intent.getStringExtra("type"))
        two.binding.pinView.setText(user.resetCode)
        click(two.binding.tvSend)
        // A correct code can be sent again: the first send's started screen is taken and dropped,
        // and the second tap must start step three exactly once.
        nextStarted(two)
        click(two.binding.tvSend)
        val three = follow(two, startedOnce(two)) as ForgetPasswordStepThreeActivity
        three.binding.etPassword.setText("newpass")
        three.binding.etPasswordConfirmation.setText("other")
        click(three.binding.tvSave)
        // The mismatch is reported on the confirmation field.
        assertEquals(app.getString(R.string.passwordNotMatch), three.binding.etPasswordConfirmation.error)
        three.binding.etPasswordConfirmation.setText("newpass")
        click(three.binding.tvSave)
        // Saving returns to Login, and the server's copy of the user already holds the new
        // password.
        val again = follow(three) as LoginActivity
        assertEquals("newpass", user.password)
        again.binding.etMobile.setText(user.mobile)
        again.binding.etPassword.setText("newpass")
        click(again.binding.tvLogin)
        ok(again, HomeActivity::class.java)
    }
}
