/*
 * Fills AddServiceActivity as an accepted provider and feeds it image picks through faked activity
 * results. It then checks from the stub server's uploads which images reached it. pick taps the
 * image button, takes the intent the activity started for a result, and answers it with Image
 * entries under "images". The activity's own result handling therefore runs as it would for the
 * picker.
 */
package com.syrerio.myservices.view.activities.provider

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import com.darsh.multipleimageselect.models.Image
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

class AddServiceActivityTest : AppTest() {

    /** A picked image removed from the row is not uploaded, and a pick taking the total past 10 is dropped. */
    @Test
    fun removedAndOverLimitPicksAreNotUploaded() {
        val owner = account("provider").also { accept(it); signIn(it) }
        val a = launch(AddServiceActivity::class.java, Intent().putExtra("type", "add"))
        val b = a.binding
        waitUntil("spinners") { b.spCity.selectedView != null && b.spCategory.selectedView != null }
        b.spCategory.setSelection(1)
        b.spCity.setSelection(1)
        b.etServiceName.setText("Painting")
        b.etServiceDetails.setText("Walls")
        b.etFrom.setText("1")
        b.etTo.setText("2")
        b.etMobile.setText("512345678")
        // lat and lng are set straight on the activity instead of through its map step.
        a.lat = "24.7"
        a.lng = "46.7"
        // Eleven PNGs of different sizes, so each file's bytes differ and an upload can be traced
        // back to its file.
        val files = (1..11).map { n ->
            File(app.cacheDir, "pick$n.png").also { f ->
                f.outputStream().use { Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        pick(a, files.take(2))
        waitUntil("picked rows") { b.rvAddPhoto.findViewHolderForAdapterPosition(0) != null }
        // Removing row 0 drops files[0] and leaves files[1] as the only picked image.
        click(b.rvAddPhoto.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivRemove))
        // These ten files would bring the total to 11, past 10, so the whole pick is dropped and
        // files[1] stays alone.
        pick(a, files.drop(1))
        click(b.tvSend)
        waitToast(a.getString(R.string.addedSuccessfully))
        val s = StubServer.services.values.single { it.ownerId == owner.id }
        // The one image stored for this provider's service must be byte for byte files[1].
        assertEquals(listOf(files[1].readBytes().toList()), s.images.map { StubServer.uploads[it.name]!!.toList() })
    }

    private fun pick(a: AddServiceActivity, files: List<File>) {
        click(a.binding.rlSelectImage)
        val started = startedForResult(a)
        val images = ArrayList(files.mapIndexed { i, f -> Image(i.toLong(), f.path) })
        shadowOf(a).receiveResult(started.intent, RESULT_OK, Intent().putParcelableArrayListExtra("images", images))
    }
}
