/*
 * Lets a user send a contact message and reacts to the result. It prefills name and mobile from
 * the stored user data and checks that all three fields are filled when send is tapped. It then
 * passes the fields to RegisterViewModel.contactUs and watches stateFlowContactUs. One collector,
 * started on the first valid send, shows a loading dialog, opens HomeActivity on success, and
 * shows a toast otherwise. setUpViews runs initUi before initEventDriven, so the view model exists
 * before any click handler can use it.
 */
package com.syrerio.myservices.view.activities.user

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityContactUsBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Stays null until the first valid send; once set, later sends reuse this collector instead of
     * starting another one that would repeat every dialog and toast.
     */
    private var contactUsResults: Job? = null

    override fun getViewBinding(): ActivityContactUsBinding =
        ActivityContactUsBinding.inflate(layoutInflater)

    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {

        binding.ivBack.setOnClickListener {
            finish()

        }

        binding.tvSend.setOnClickListener {

            // All three checks run even after one fails, so every empty field shows its error at
            // once. TextUtils.isEmpty only rejects zero-length text, so a field holding just
            // spaces passes.
            var cancel = false

            if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
                binding.etMobile.error = getString(R.string.enterMobileNumber)
                cancel = true
            }

            if (TextUtils.isEmpty(binding.etName.text.toString())) {
                binding.etName.error = getString(R.string.enterName)
                cancel = true
            }
            if (TextUtils.isEmpty(binding.etMessage.text.toString())) {
                binding.etMessage.error = getString(R.string.writeYourMessage)
                cancel = true
            }

            if (!cancel) {
                registerViewModel.contactUs(
                    binding.etMobile.text.toString(),    // mobile
                    binding.etName.text.toString(),      // name
                    binding.etMessage.text.toString()    // message
                )
                // Runs after the request is made; on the second and later sends this call does
                // nothing, because the collector is already running.
                getContactUsResult()
            }
        }
    }

    private fun getContactUsResult() {
        // launchWhenStarted pauses collection while the activity is stopped, so the dialog, toast
        // and navigation run only while it is visible. The first send starts the one collector.
        if (contactUsResults == null) contactUsResults = lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowContactUs.collect {
                when (it.status) {
                    Status.LOADING -> {
                        showFlipDialog()
                        // Leaves the screen open behind the dialog; only SUCCESS and ERROR dismiss
                        // it.
                        Log.e("updateProfileLOADING", it.message.toString())
                    }
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        val result = it.data?.body()
                        // A null body and a body whose value is false both go to the toast branch,
                        // which then receives result?.msg, and that may be null.
                        if (result != null && result.value) {
                            val intent =
                                Intent(this@ContactUsActivity, HomeActivity::class.java)
                            // Together these three flags clear the task, so HomeActivity becomes
                            // the only screen and back cannot return to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            Helper.makeErrorToast(this@ContactUsActivity, result?.msg)

                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        // Uses the state's own message, not a response body, since an error state
                        // may carry no response.
                        Helper.makeErrorToast(this@ContactUsActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initUi() {
        registerViewModel =
            ViewModelProvider(
                this,
                RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
            )[RegisterViewModel::class.java]
        // Only the exact code "ar" takes the first branch; any other language, including an
        // unknown one, gets END gravity and the back_blue_en icon.
        if (Helper.getLang(this) == "ar") {
            binding.etMessage.gravity = Gravity.START or Gravity.TOP
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.etMessage.gravity = Gravity.END or Gravity.TOP
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        // Prefilled values can still be edited, and they pass through the same empty checks on
        // send.
        binding.etName.setText(sharedPrefManager.userDate.name)
        binding.etMobile.setText(sharedPrefManager.userDate.mobile)
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Sets the length limit by the first digit. Text starting with "0" allows 10
            // characters, so "0512345678" fits; text starting with "5" allows 9. Any other first
            // digit keeps whatever filter was set before. Each assignment replaces the whole
            // filters array, so any filter set earlier, for example in the layout, is dropped.
            override fun afterTextChanged(s: Editable) {
                // Limit the number length depending on its leading digit
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {
                    if (binding.etMobile.text.startsWith("0")) {
                        binding.etMobile.filters =
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(10)
                            )

                    }
                    if (binding.etMobile.text.startsWith("5")) {
                        binding.etMobile.filters =
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(9)
                            )

                    }
                }
            }
        })

    }
}
