package com.syrerio.myservices

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.syrerio.myservices.model.userModel.Data
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.SharedPrefManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.BaseCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.User
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of the app's tests: the server stand-in runs in this JVM and RetrofitClient points at it.
 * Each test makes its own accounts (fresh mobiles), so the stand-in's state may be shared.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = SharedPrefManager(app)

    @Before
    fun startServer() {
        StubServer.start()
    }

    /** Runs the main looper in small steps until [done] holds; network answers come on other threads. */
    protected fun waitUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", done())
    }

    protected fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The next activity [from] starts, waiting for it. */
    protected fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("an activity started by ${from.javaClass.simpleName}") {
            next = next ?: shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The activity [from] started for a result; Robolectric logs it as a plain start too, so that entry goes with it. */
    protected fun startedForResult(from: Activity): ShadowActivity.IntentForResult =
        shadowOf(from).nextStartedActivityForResult.also { shadowOf(from).nextStartedActivity }

    /** Opens the activity that [from] started, as the system would. */
    protected fun follow(from: Activity, intent: Intent = nextStarted(from)): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The one activity [from] starts: a result handled twice would start a second. */
    protected fun startedOnce(from: Activity): Intent {
        val next = nextStarted(from)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull("a second start", shadowOf(from).nextStartedActivity)
        return next
    }

    /** How many toasts [action] shows, counted a little after the first: a result handled twice shows two. */
    protected fun toastsFrom(action: () -> Unit): Int {
        val before = ShadowToast.shownToastCount()
        action()
        waitUntil("a toast") { ShadowToast.shownToastCount() > before }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return ShadowToast.shownToastCount() - before
    }

    /** A picked image as scoped storage hands it over: a content Uri whose DATA column holds no path. */
    protected fun contentImage(name: String): Pair<Uri, ByteArray> {
        val uri = Uri.parse("content://gallery/picked/$name")
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun getColumnIndexOrThrow(column: String) = 0
            override fun moveToFirst() = true
            override fun getString(column: Int): String? = null
            override fun close() {}
        })
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri to bytes
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    protected fun waitToast(text: String) = waitUntil("toast \"$text\"") { toast() == text }

    protected fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A mobile number no other test uses: 9 digits starting with 5. */
    protected fun newMobile(): String = "5" + (10_000_000 + counter.incrementAndGet() * 7919 % 89_999_999)

    /** An activated account made through the server's own endpoints; a provider stays unaccepted. */
    protected fun account(type: String, password: String = "secret1"): User = runBlocking {
        val api = RetrofitClient.apiInterface
        val mobile = newMobile()
        if (type == "provider") {
            api.registerProvider(mobile, "Provider $mobile", "p@x.com", type, "1", "t", "android", password, password, "1")
        } else {
            api.registerUser(mobile, "Client $mobile", "c@x.com", type, "1", "t", "android", password, password)
        }
        val user = StubServer.users[mobile]!!
        api.activateAccount(mobile, user.verificationCode)
        user
    }

    /** The admin's part, which no start or stand-in does: accepts a provider's subscription. */
    protected fun accept(user: User) {
        user.adminAccept = "true"
        user.endSubscription = false
        user.inSubscribe = true
    }

    /** Logs [user] in as LoginActivity does: the server's user stored, login status set. */
    protected fun signIn(user: User): Data = runBlocking {
        val data = RetrofitClient.apiInterface.login(user.mobile, user.password, "t", "android").body()!!.data
        prefs.userDate = data
        prefs.loginStatus = true
        data
    }

    /** A service stored on the server by [owner] through storeService, with one image. */
    protected fun service(owner: User, title: String, categoryId: Int = 1): Int = runBlocking {
        val image = MultipartBody.Part.createFormData(
            "images[]", "a.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType())
        )
        RetrofitClient.apiInterface.storeService(
            "Bearer ${owner.token}", title, "About $title", "24.7", "46.7", "$categoryId", "1",
            owner.mobile, "", "10", "20", listOf(image)
        ).body()!!.data.id
    }

    companion object {
        private val counter = AtomicInteger()
    }
}
