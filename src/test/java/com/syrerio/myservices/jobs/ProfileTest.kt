/*
 * Tests the profile screen's save and password change. openProfile goes through More and waits
 * until cityId is 1, and saveOpensHome taps Save and expects Home. The save test runs three rounds
 * on the same user: a name change with a taken-mobile refusal, an image given as a file path
 * through a stubbed MediaStore cursor, and an image given only as content. The password test
 * drives the change-password dialog through a mismatch, a server refusal and a success, then logs
 * in through the API with the new password.
 */
package com.syrerio.myservices.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.activities.user.MoreActivity
import com.syrerio.myservices.view.activities.user.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The profile screen saves the user, with or without a new picture, and changes the password. */
class ProfileTest : AppTest() {

    private fun openProfile(): ProfileActivity {
        val more = launch(MoreActivity::class.java)
        click(more.binding.linearProfile)
        val profile = follow(more) as ProfileActivity
        // Waiting for cityId 1 means the screen has loaded the user's city before any field is
        // changed.
        waitUntil("the stored city") { profile.cityId == 1 }
        return profile
    }

    private fun saveOpensHome(profile: ProfileActivity) {
        click(profile.binding.tvSave)
        assertEquals(HomeActivity::class.java.name, nextStarted(profile).component!!.className)
    }

    @Test
    fun savesProfileWithAndWithoutPicture() {
        val user = account("client")
        signIn(user)
        var profile = openProfile()
        profile.binding.etName.setText("")
        click(profile.binding.tvSave)
        assertEquals("Enter the name", profile.binding.etName.error?.toString())
        profile.binding.etName.setText("Renamed")
        // Another client's mobile makes the server refuse; each of the two taps must give exactly
        // one toast.
        profile.binding.etMobile.setText(account("client").mobile)
        repeat(2) { assertEquals(1, toastsFrom { click(profile.binding.tvSave) }) }
        profile.binding.etMobile.setText(user.mobile)
        // The email is cleared to show that an empty email is accepted and comes back empty.
        profile.binding.etEmail.setText("")
        saveOpensHome(profile)
        assertEquals("Renamed", user.name)
        assertEquals("Renamed", prefs.userDate.name)

        profile = openProfile()
        assertEquals("", profile.binding.etEmail.text.toString()) // sent as "-1": not given
        val file = File(app.cacheDir, "me.png")
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file)
        val uri = Uri.fromFile(file)
        // The cursor answers every column with index 0 and returns the file's path, so the picked
        // uri resolves to this file.
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun getColumnIndexOrThrow(column: String) = 0
            override fun moveToFirst() = true
            override fun getString(column: Int) = file.path
            override fun close() {}
        })
        click(profile.binding.relativeImage)
        val pick = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The pick result is handed back to the screen as if the gallery had returned this uri.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        saveOpensHome(profile)
        // The upload key is the last path segment of the stored profile URL, and its bytes must
        // equal the file exactly.
        assertArrayEquals(file.readBytes(), StubServer.uploads[user.profileImage.substringAfterLast('/')])
        assertEquals(user.profileImage, prefs.userDate.profile_image)

        profile = openProfile()
        // No cursor is registered for this uri, so the screen has to read the image from the uri's
        // content; the upload must equal those bytes.
        val (picked, bytes) = contentImage("me")
        click(profile.binding.relativeImage)
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picked))
        saveOpensHome(profile)
        assertArrayEquals(bytes, StubServer.uploads[user.profileImage.substringAfterLast('/')])
    }

    @Test
    fun changesPasswordCheckedByServer() {
        val user = account("client")
        signIn(user)
        val profile = launch(ProfileActivity::class.java)
        click(profile.binding.tvChangePassword)
        val sheet = ShadowDialog.getLatestDialog()
        // The three dialog fields are found by id on the dialog, in the order current, new,
        // confirmation.
        val (current, new, confirm) = listOf(R.id.etCurrentPassword, R.id.etNewPassword, R.id.etNewPasswordConfirmation)
            .map { sheet.findViewById<EditText>(it) }
        current.setText("secret1")
        new.setText("newpass1")
        confirm.setText("newpass2")
        click(sheet.findViewById(R.id.tvSave))
        // A mismatch sets the same error on both new-password fields.
        assertEquals(listOf("Passwords do not match", "Passwords do not match"), listOf(new.error, confirm.error).map { it?.toString() })
        current.setText("wrong")
        confirm.setText("newpass1")
        click(sheet.findViewById(R.id.tvSave))
        waitToast("The current password is wrong")
        // After the wrong-password toast, one more tap must give exactly one toast.
        assertEquals(1, toastsFrom { click(sheet.findViewById(R.id.tvSave)) })
        current.setText("secret1")
        click(sheet.findViewById(R.id.tvSave))
        waitToast("Changed successfully")
        // Success closes the sheet.
        assertFalse(sheet.isShowing)
        // The check runs a real login call through RetrofitClient against StubServer and blocks
        // until it returns; value true shows the server stored newpass1.
        assertTrue(runBlocking { RetrofitClient.apiInterface.login(user.mobile, "newpass1", "t", "android").body()!!.value })
    }
}
