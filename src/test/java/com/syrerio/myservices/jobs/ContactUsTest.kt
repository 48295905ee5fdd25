/*
 * Signs in a client and reaches Contact Us through the More menu. An empty send only sets the
 * message field's error. A filled send opens Home and leaves a record in StubServer.messages with
 * the user's name and the text.
 */
package com.syrerio.myservices.jobs

import com.syrerio.myservices.AppTest
import com.syrerio.myservices.view.activities.user.ContactUsActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.activities.user.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

/** Contact us stores the message on the server and opens Home; an empty message shows its error. */
class ContactUsTest : AppTest() {

    @Test
    fun sendsMessageToServer() {
        val user = account("client")
        signIn(user)
        val more = launch(MoreActivity::class.java)
        click(more.binding.linearContactUs)
        val contact = follow(more) as ContactUsActivity
        click(contact.binding.tvSend)
        assertEquals("Write your message", contact.binding.etMessage.error?.toString())
        contact.binding.etMessage.setText("Hello")
        click(contact.binding.tvSend)
        assertEquals(HomeActivity::class.java.name, nextStarted(contact).component!!.className)
        // Taking the last message with this user's mobile ties the check to this send.
        val sent = StubServer.messages.last { it.mobile == user.mobile }
        assertEquals(listOf(user.name, "Hello"), listOf(sent.name, sent.message))
    }
}
