/*
 * Builds a repository over a dynamic proxy of AppServices whose every method blocks on a semaphore
 * and then throws. Eight view model calls run through it. Holding each call at the gate lets the
 * test see its flow in LOADING first. Releasing one permit lets it throw, after which the flow
 * must be ERROR with the exception's message, or with the fallback text when the message is null.
 * The whole round runs once with "offline" and once with null.
 */
package com.syrerio.myservices.viewModel

import com.syrerio.myservices.AppTest
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.network.AppServices
import com.syrerio.myservices.network.MainRepository
import com.syrerio.myservices.utils.Resource
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordViewModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModel
import com.syrerio.myservices.viewModel.loginViewModel.LoginViewModel
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.Semaphore

/** Login, forget-password and home view models turn a thrown exception into an error with its message or the fallback. */
class ViewModelErrorTest : AppTest() {

    @Test
    fun thrownExceptionBecomesError() {
        val gate = Semaphore(0)
        var message: String? = null
        // Any AppServices method lands here; the message is read only after the gate opens, so the
        // value set for the current round is the one thrown.
        val api = Proxy.newProxyInstance(AppServices::class.java.classLoader, arrayOf(AppServices::class.java)) { _, _, _ ->
            gate.acquire()
            throw IllegalStateException(message)
        } as AppServices
        val repo = MainRepository(ApiHelper(api))
        val login = LoginViewModel(repo)
        val forget = ForgetPasswordViewModel(repo)
        val home = HomeViewModel(repo)
        // Each call is paired with the flow it must update; activateAccount reports into the same
        // flow as changePassword.
        val calls = listOf<Pair<() -> Unit, StateFlow<Resource<*>>>>(
            { login.login("5", "p", "t", "android") } to login.stateFlowLogin,
            { forget.forgetPassword("5") } to forget.mutableStateFlowForgetPasswordStepOne,
            { forget.checkForgetCode("5", "1") } to forget.mutableStateFlowcheckForgetCode,
            { forget.changePassword("5", "p", "p", "t", "android") } to forget.mutableStateFlowChangePassword,
            { forget.activateAccount("5", "1") } to forget.mutableStateFlowChangePassword,
            { home.singleService("B", "1") } to home.stateFlowSingleService,
            { home.favouriteService("B", "1") } to home.stateFlowFavouriteService,
            { home.deleteService("B", "1") } to home.stateFlowDeleteService,
        )
        for (thrown in listOf("offline", null)) for ((call, flow) in calls) {
            message = thrown
            call()
            // The permit is released only after LOADING is seen, so the loading state is observed
            // before the failure.
            waitUntil("loading") { flow.value.status == Status.LOADING }
            gate.release()
            waitUntil("error") { flow.value.status == Status.ERROR }
            assertEquals(thrown ?: "Something went wrong.!", flow.value.message)
        }
    }
}
