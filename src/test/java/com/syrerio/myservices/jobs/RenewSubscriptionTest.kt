/*
 * Walks a provider through renewing a subscription: choose a package, choose a bank, fill the
 * transfer details, attach a receipt and a date, send, and land on Login. The login flag is turned
 * off after sign-in. The receipt is picked twice, first as a file whose path a stubbed cursor
 * returns, then as content only, and the send must carry the second image's bytes. row waits for a
 * RecyclerView row to be bound before returning its view.
 */
package com.syrerio.myservices.jobs

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.provider.BankTransferDetailsActivity
import com.syrerio.myservices.view.activities.provider.BanksActivity
import com.syrerio.myservices.view.activities.provider.RenewSubscriptionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/** A provider whose subscription ended sends a transfer with receipt (a path or only content) and date for a chosen package, then Login; no package: its toast. */
class RenewSubscriptionTest : AppTest() {

    @Test
    fun transferWithReceiptAndDateIsSentAndLoginOpens() {
        val provider = account("provider")
        signIn(provider)
        // The login flag is cleared after signIn, so the flow runs for a provider who is not
        // logged in.
        prefs.loginStatus = false
        val renew = launch(RenewSubscriptionActivity::class.java)
        click(renew.binding.tvNext)
        // Next without a chosen package only gives the choose-a-package toast.
        assertEquals(renew.getString(R.string.pleaseChooseAPackage), toast())
        // Package row 1 is expected to send packageId "2", and bank row 1 below bankId "2".
        click(row(renew.binding.rvSubscriptionPackages, 1))
        click(renew.binding.tvNext)
        val banks = follow(renew) as BanksActivity
        click(row(banks.binding.rvBanks, 1))
        val t = follow(banks) as BankTransferDetailsActivity
        val b = t.binding
        b.etBankName.setText("Second Bank")
        b.etSenderName.setText("Sam")
        b.etTransactionAmount.setText("100")
        b.etTransactionNumber.setText("TX-9")
        click(b.rrvImage)
        val pick = startedForResult(t)
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(app.cacheDir, "receipt.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            // Only the DATA column resolves, to index 0; any other column gets -1.
            override fun getColumnIndexOrThrow(column: String) = if (column == MediaStore.Images.Media.DATA) 0 else -1
            override fun moveToFirst() = true
            override fun getString(column: Int) = file.path
            override fun close() {}
        })
        shadowOf(t).receiveResult(pick.intent, RESULT_OK, Intent().setData(uri))
        // picked again, where scoped storage gives no path: this one is sent
        click(b.rrvImage)
        val (picked, bytes) = contentImage("receipt")
        shadowOf(t).receiveResult(startedForResult(t).intent, RESULT_OK, Intent().setData(picked))
        click(b.tvTransactionDate)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so month 2 becomes 3 in the sent day-month-year string:
        // 2024, 2, 5 gives 5-3-2024.
        dialog.updateDate(2024, 2, 5)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        click(b.tvSend)
        assertEquals(LoginActivity::class.java.name, nextStarted(t).component!!.className)
        val sent = StubServer.transfers.single { it.userId == provider.id }
        assertEquals("2", sent.packageId)
        assertEquals("2", sent.bankId)
        assertEquals("5-3-2024", sent.transferDate)
        assertEquals("TX-9", sent.transferNumber)
        // The receipt must be the content-only image picked last, not the file.
        assertArrayEquals(bytes, sent.receipt)
        // After the transfer, the provider's adminAccept reads "false".
        assertEquals("false", provider.adminAccept)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Rows are bound after layout; waiting for the view holder keeps the item view from being
        // null.
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
