/*
 * Runs AddProductViewModel over an AppServices proxy that throws on every call. Storing a service
 * must end in an ERROR resource carrying the exception's message. Updating one must end in ERROR
 * with the fallback text when the message is null.
 */
package com.syrerio.myservices.viewModel.addProductViewModel

import com.syrerio.myservices.AppTest
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.network.AppServices
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class AddProductViewModelTest : AppTest() {

    /** A request that throws becomes an error resource with its message, or the fallback text when it has none. */
    @Test
    fun thrownFailuresBecomeErrorResources() {
        var message: String? = "connection refused"
        // message is read each time a call throws, so changing it between the two requests changes
        // the resulting error text.
        val services = Proxy.newProxyInstance(AppServices::class.java.classLoader, arrayOf(AppServices::class.java)) { _, _, _ ->
            throw IllegalStateException(message)
        } as AppServices
        val vm = AddProductViewModel(MainRepository(ApiHelper(services)))
        vm.storeService("Bearer t", "a", "b", "1", "2", "1", "1", "5", "-1", "1", "2", emptyList())
        waitUntil("store error") { vm.stateFlowAddProduct.value.status == Status.ERROR }
        assertEquals("connection refused", vm.stateFlowAddProduct.value.message)
        // A null message exercises the fallback text.
        message = null
        vm.updateServiceWithoutImage("Bearer t", "a", "b", "1", "2", "1", "1", "5", "-1", "1", "2", "7")
        waitUntil("update error") { vm.stateFlowUpdateProduct.value.status == Status.ERROR }
        assertEquals("Something went wrong.!", vm.stateFlowUpdateProduct.value.message)
    }
}
