/*
 * Builds a RegisterViewModel, starts the settings request, then collects its state and leaves once
 * it reaches SUCCESS or ERROR. sharedPrefManager serves both as the store for the settings and as
 * the source of the login flag that picks the next screen.
 */
package com.syrerio.myservices.view.activities.splashAndTypeOfUser

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.databinding.ActivitySplashBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory

/**
 * The app's start: stores the settings (about, terms) that later screens read, then opens Home
 * when logged in and Login otherwise. A failed settings request still moves on.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun setUpViews() {
        val registerViewModel = ViewModelProvider(
            this, RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[RegisterViewModel::class.java]
        // The request starts before the collector below is launched.
        registerViewModel.settings()
        // Collection pauses while the activity is stopped and resumes when it is started again.
        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowSettings.collect {
                when (it.status) {
                    // This screen shows no loading dialog.
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        val body = it.data?.body()
                        // A null body or a false value leaves any settings stored earlier in
                        // place.
                        if (body != null && body.value) {
                            sharedPrefManager.settings = body.data
                        }
                        // Runs whether or not new settings were stored.
                        openNext()
                    }
                    Status.ERROR -> openNext()
                }
            }
        }
    }

    private fun openNext() {
        // A true loginStatus opens Home; false opens Login.
        val next = if (sharedPrefManager.loginStatus) HomeActivity::class.java else LoginActivity::class.java
        val intent = Intent(this, next)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Combined with NEW_TASK, this clears the splash and any earlier screens, so Back cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun getViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
}
