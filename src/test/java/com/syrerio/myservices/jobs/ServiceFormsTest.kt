/*
 * Tests the add and edit service forms for a provider against StubServer. deviceAt grants fine
 * location and gives the shadow LocationManager a GPS last-known fix, which the add screen reads
 * into its lat field. tap sends a down-up touch pair, used on the map to move the chosen point.
 * pick clicks the image button, checks the picker is asked for a limit of 10, writes a 4 by 4 PNG
 * and returns it as the images result, so uploads can be compared byte for byte. The edit test
 * loops over four combinations of removing and adding an image on one service.
 */
package com.syrerio.myservices.jobs

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.darsh.multipleimageselect.models.Image
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.view.activities.provider.AddServiceActivity
import com.syrerio.myservices.view.activities.provider.EditServiceActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.activities.user.ServiceDetailsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

class ServiceFormsTest : AppTest() {

    /**
     * The filled form with a map tap (that later fixes leave in place) and a picked image is stored on the server,
     * then Home; empty fields get their errors, a refused send its msg once a tap.
     */
    @Test
    fun addServiceStoresItOnTheServerAndOpensHome() {
        // The provider is accepted and signed in, as in the other provider tests.
        val owner = account("provider").also { accept(it); signIn(it) }
        deviceAt(-10.0, 20.0)
        val a = launch(AddServiceActivity::class.java, Intent().putExtra("type", "add"))
        // lat holds the string form of -10.0 once the first fix has arrived.
        waitUntil("the first fix") { a.lat == "-10.0" }
        val b = a.binding
        click(b.tvSend)
        assertEquals(a.getString(R.string.enterServiceName), b.etServiceName.error)
        assertEquals(a.getString(R.string.enterMobileNumber), b.etMobile.error)
        assertEquals(a.getString(R.string.pleaseChooseAtLeastOneImage), toast())
        // The spinners fill after launch; both must show a selected view before positions are set.
        waitUntil("spinners") { b.spCity.selectedView != null && b.spCategory.selectedView != null }
        // Category position 2 and city position 1 are expected to store categoryId 2 and cityId 1,
        // so on this form position and id match.
        b.spCategory.setSelection(2)
        b.spCity.setSelection(1)
        b.etServiceName.setText("Plumbing")
        b.etServiceDetails.setText("Pipes fixed")
        b.etFrom.setText("10")
        b.etTo.setText("50")
        b.etMobile.setText("512345678")
        // The final check expects lat above -10 and lng below 20, so this tap must move the point
        // away from the fix.
        tap(b.mapView, b.mapView.width / 4f, b.mapView.height / 4f)
        // Three seconds of looper time let later location updates arrive; the stored point must
        // still be the one from the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val file = pick(a, b.rlSelectImage, "add.png")
        val token = owner.token
        // An expired token makes the server refuse, and each of two taps gives exactly one toast;
        // the real token is put back before the successful send.
        owner.token = "expired"
        repeat(2) { assertEquals(1, toastsFrom { click(b.tvSend) }) }
        owner.token = token
        click(b.tvSend)
        assertEquals(HomeActivity::class.java.name, startedOnce(a).component!!.className)
        assertEquals(a.getString(R.string.addedSuccessfully), toast())
        val s = StubServer.services.values.single { it.ownerId == owner.id }
        assertEquals("Plumbing", s.title)
        assertEquals(2, s.categoryId)
        assertEquals(1, s.cityId)
        assertTrue(s.lat.toDouble() > -10 && s.lng.toDouble() < 20)
        // The single uploaded image must hold exactly the picked file's bytes.
        assertArrayEquals(file.readBytes(), StubServer.uploads[s.images.single().name])
    }

    /** The device's fixes stop with the add screen. */
    @Test
    fun addServiceFixesStopWithTheScreen() {
        account("provider").also { accept(it); signIn(it) }
        deviceAt(-10.0, 20.0)
        // buildActivity keeps the controller, so the test can drive pause, stop and destroy
        // itself.
        val screen = Robolectric.buildActivity(AddServiceActivity::class.java, Intent().putExtra("type", "add")).setup()
        waitUntil("the first fix") { screen.get().lat == "-10.0" }
        screen.pause().stop().destroy()
        // A new fix after destroy must not reach the screen: lat stays -10.0 after three seconds.
        deviceAt(30.0, 40.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("-10.0", screen.get().lat)
    }

    private fun deviceAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat
            it.longitude = lng
            it.time = System.currentTimeMillis()
        })
    }

    /** No change, added, removed, and removed plus added images each send their update request, then Home. */
    @Test
    fun editServiceSendsEachOfTheFourUpdates() {
        val owner = account("provider").also { accept(it); signIn(it) }
        val s = StubServer.services[service(owner, "Old")]!!
        // Each pair is (remove the first image, add an image): neither, add only, remove only,
        // both; n numbers the rounds for the titles and file names.
        for ((n, change) in listOf(false to false, false to true, true to false, true to true).withIndex()) {
            // Image ids before this round, read from the same server object the edit changes.
            val before = s.images.map { it.id }
            val details = launch(
                ServiceDetailsActivity::class.java,
                Intent().putExtra("id", "${s.id}").putExtra("lat", s.lat).putExtra("lng", s.lng)
            )
            waitUntil("details") { details.binding.tvTitle.text.toString() == s.title }
            assertEquals("", details.binding.tvEmployeeNumber.text.toString()) // sent as "-1": not given
            click(details.binding.tvEdit)
            val e = follow(details) as EditServiceActivity
            // Category and city 1 are expected as the service's stored values; waiting for them
            // means the form is filled before editing.
            waitUntil("spinners") { e.categoriesId == 1 && e.cityId == 1 }
            assertEquals("", e.binding.etEmployeeMobile.text.toString())
            // Removing row 0 drops the first image, so the kept list is before without its first
            // id.
            if (change.first) click(row(e.binding.rvSelectedImages, 0).findViewById(R.id.ivRemove))
            val file = if (change.second) pick(e, e.binding.rlSelectImage, "edit$n.png") else null
            e.binding.etServiceName.setText("Title $n")
            click(e.binding.tvSend)
            assertEquals(HomeActivity::class.java.name, nextStarted(e).component!!.className)
            assertEquals("Title $n", s.title)
            val kept = if (change.first) before.drop(1) else before
            // Kept images must stay first and in order; a new image is appended last, which is
            // where its bytes are read from.
            assertEquals(kept, s.images.map { it.id }.take(kept.size))
            assertEquals(kept.size + (if (file != null) 1 else 0), s.images.size)
            file?.let { assertArrayEquals(it.readBytes(), StubServer.uploads[s.images.last().name]) }
        }
    }

    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one timestamp and the same point, a down then an up at (x, y).
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Rows are bound after layout; waiting for the view holder keeps the item view from being
        // null.
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(a: android.app.Activity, button: View, name: String): File {
        click(button)
        val started = startedForResult(a)
        // The picker must be asked for at most 10 images through the limit extra.
        assertEquals(10, started.intent.getIntExtra("limit", 0))
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries one library Image with id 1 and the file's path under the images
        // extra.
        val images = arrayListOf(Image(1, file.path))
        shadowOf(a).receiveResult(started.intent, RESULT_OK, Intent().putParcelableArrayListExtra("images", images))
        return file
    }
}
