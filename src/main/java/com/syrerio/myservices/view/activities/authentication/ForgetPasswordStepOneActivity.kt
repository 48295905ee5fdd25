/*
 * Collects a mobile number, checks that it is not empty, and asks the forget-password view model
 * to send a reset request for it. The view model is built through ForgetPasswordFactory over the
 * Retrofit API client. ForgetPasswordStepOneResultCollector collects its step-one flow and handles
 * the progress dialog and the move to the next step. setUpViews must run initUi before
 * initEventDriven, because the click handler uses the view model that initUi creates. A text
 * watcher caps the input length according to the first digit.
 */
package com.syrerio.myservices.view.activities.authentication

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityForgetPasswordStepOneBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordFactory
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordViewModel
import kotlinx.coroutines.Job

class ForgetPasswordStepOneActivity : BaseActivity<ActivityForgetPasswordStepOneBinding>() {
    private lateinit var viewModel: ForgetPasswordViewModel
    /**
     * Holds the single collection job, so later Send clicks reuse the running collector instead of
     * adding another one.
     */
    private var forgetPasswordResults: Job? = null
    override fun setUpViews() {
        initUi()
        initEventDriven()

    }


    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSend.setOnClickListener {
            var cancel = false

            if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
                binding.etMobile.error = getString(R.string.enterMobileNumber)
                cancel = true
            }
            if (!cancel) {
                // The request is sent first and collection is ensured afterwards; the collector is
                // launched on the first valid send only.
                viewModel.forgetPassword(binding.etMobile.text.toString())
                getForgetPasswordResults()
            }
        }

    }

    private fun getForgetPasswordResults() {
        // launchWhenStarted suspends collection while the activity is below the STARTED state, so
        // the dialog and navigation are not triggered in the background.
        if (forgetPasswordResults == null) forgetPasswordResults = lifecycleScope.launchWhenStarted {
            viewModel.mutableStateFlowForgetPasswordStepOne.collect(ForgetPasswordStepOneResultCollector(this@ForgetPasswordStepOneActivity))
        }
    }

    private fun initUi() {
        viewModel = ViewModelProvider(
            this,
            ForgetPasswordFactory(ApiHelper(RetrofitClient.apiInterface))
        ).get(ForgetPasswordViewModel::class.java)


        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Limit the length of the mobile number depending on its leading digit
            override fun afterTextChanged(s: Editable) {
                // Each change replaces the whole filter array. Text beginning with 0 is capped at
                // 10 characters and text beginning with 5 at 9, while any other first digit keeps
                // whichever cap was set last. For example, typing 0, clearing the field and then
                // typing 5 moves the cap from 10 to 9.
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {
                    if (binding.etMobile.text.startsWith("0")) {
                        binding.etMobile.filters = arrayOf(InputFilter.LengthFilter(10))
                    }
                    if (binding.etMobile.text.startsWith("5")) {
                        binding.etMobile.filters = arrayOf(InputFilter.LengthFilter(9))
                    }

                }
            }
        })
        // Chooses the back arrow image for Arabic, and the other image for every other language.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back)

        } else {
            binding.ivBack.setImageResource(R.mipmap.back_en)

        }
    }

    override fun getViewBinding(): ActivityForgetPasswordStepOneBinding =
        ActivityForgetPasswordStepOneBinding.inflate(layoutInflater)
}
