/*
 * Opens the bank transfer form with package and bank ids and taps send with every field empty. It
 * expects an error on each text field, a toast asking for the date, and no transfer stored for the
 * provider.
 */
package com.syrerio.myservices.view.activities.provider

import android.content.Intent
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

class BankTransferDetailsActivityTest : AppTest() {

    /** An empty form flags each field, asks for the date and sends nothing. */
    @Test
    fun emptyFormIsNotSent() {
        val provider = account("provider")
        signIn(provider)
        val t = launch(BankTransferDetailsActivity::class.java, Intent().putExtra("package_id", "1").putExtra("bank_id", "1"))
        click(t.binding.tvSend)
        assertEquals(t.getString(R.string.enterBankName), t.binding.etBankName.error)
        assertEquals(t.getString(R.string.enterSenderName), t.binding.etSenderName.error)
        assertEquals(t.getString(R.string.enterTransactionAmount), t.binding.etTransactionAmount.error)
        assertEquals(t.getString(R.string.enterTransactionNumber), t.binding.etTransactionNumber.error)
        assertEquals(t.getString(R.string.enterTransactionDate), toast())
        // Gives any request that was sent time to reach the stub server before the count is
        // checked.
        Thread.sleep(300)
        assertEquals(0, StubServer.transfers.count { it.userId == provider.id })
    }
}
