/*
 * Lets the user enter and confirm a new password. It sends the password to the forget-password
 * view model's change-password call, together with the mobile number from the starting intent, a
 * device token and the platform name android. ForgetPasswordStepThreeResultCollector collects the
 * result flow once per activity and handles the dialog and navigation. initUi must run before
 * initEventDriven so that the view model exists. initUi also loads the stored device token that
 * the save click sends.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityForgetPasswordStepThreeBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordFactory
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordViewModel
import kotlinx.coroutines.Job

class ForgetPasswordStepThreeActivity : BaseActivity<ActivityForgetPasswordStepThreeBinding>() {

    /**
     * Sent as it is unless initUi finds a stored token in the mobile_token preferences.
     */
    private var deviceToken: String = "tokenToBeChanged"
    private lateinit var viewModel: ForgetPasswordViewModel
    private var changePasswordResults: Job? = null
    override fun setUpViews() {
        initUi()
        initEventDriven()

    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {

            var cancel = false



            // All three checks run without stopping, so every failing field gets its error at
            // once. The mismatch check runs last and overwrites earlier messages: an empty
            // password with the confirmation abc ends with passwordNotMatch on both fields.
            if (TextUtils.isEmpty(binding.etPassword.text.toString())) {
                binding.etPassword.error = getString(R.string.enterPassword)
                cancel = true
            }
            if (TextUtils.isEmpty(binding.etPasswordConfirmation.text.toString())) {

                binding.etPasswordConfirmation.error = getString(R.string.enterPasswordConfirmation)
                cancel = true

            }
            if (binding.etPassword.text.toString() != binding.etPasswordConfirmation.text.toString()) {
                binding.etPassword.error=getString(R.string.passwordNotMatch)
                binding.etPasswordConfirmation.error=getString(R.string.passwordNotMatch)
                cancel = true
            }
            if (!cancel) {
                // The starting activity must put a mobile extra in the intent; otherwise the
                // not-null assertion throws when Save is pressed with valid input.
                val mobile=intent.getStringExtra("mobile")!!
                viewModel.changePassword(
                    mobile,
                    binding.etPassword.text.toString(),
                    binding.etPassword.text.toString(),
                    deviceToken,
                    "android"
                )
                getChangePasswordResults()

            }
        }
    }


    private fun getChangePasswordResults() {
        // Launched only on the first valid save, and paused while the activity is below STARTED.
        if (changePasswordResults == null) changePasswordResults = lifecycleScope.launchWhenStarted {
            viewModel.mutableStateFlowChangePassword.collect(
                ForgetPasswordStepThreeResultCollector(
                    this@ForgetPasswordStepThreeActivity
                )
            )
        }
    }

    private fun initUi() {

        viewModel = ViewModelProvider(
            this,
            ForgetPasswordFactory(ApiHelper(RetrofitClient.apiInterface))
        ).get(ForgetPasswordViewModel::class.java)



        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back)

        } else {
            binding.ivBack.setImageResource(R.mipmap.back_en)

        }

        val userToken: SharedPreferences = getSharedPreferences("mobile_token", Context.MODE_PRIVATE)
        // getString returns the supplied default when the key is missing, so deviceToken keeps its
        // initial value unless m_token holds a stored value different from that default.
        if (userToken.getString("m_token", "") != "") {    //Already Exist
            deviceToken = userToken.getString("m_token", "").toString()
        }
    }

    override fun getViewBinding(): ActivityForgetPasswordStepThreeBinding =
        ActivityForgetPasswordStepThreeBinding.inflate(layoutInflater)
}
