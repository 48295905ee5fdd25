/*
 * Signs a user in with a mobile number and password, then sends them to a screen chosen from the
 * account data returned. The tvLogin click handler checks both fields, asks LoginViewModel to log
 * in with the device token, and starts one collector on stateFlowLogin. That collector shows or
 * hides the dialog, saves the user and picks the next screen. initUi assigns the view model and
 * loads the device token that every login call sends. A text watcher limits the mobile field's
 * length according to its first digit.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityLoginBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.provider.RenewSubscriptionActivity
import com.syrerio.myservices.view.activities.splashAndTypeOfUser.TypeOfUserActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.viewModel.loginViewModel.LoginViewModel
import com.syrerio.myservices.viewModel.loginViewModel.LoginViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Stays as this placeholder unless the "mobile_token" preferences hold a non-empty "m_token";
     * initUi copies that value in.
     */
    private var deviceToken = "tokenToBeChanged"
    /**
     * Holds the single collector job. getLoginResults launches a collector only while this is
     * null, so repeated taps never add a second collector that would react to the same state
     * again.
     */
    private var loginResults: Job? = null
    /**
     * initUi runs first because the login click reads loginViewModel, a lateinit field that initUi
     * assigns.
     */
    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    override fun getViewBinding(): ActivityLoginBinding=ActivityLoginBinding.inflate(layoutInflater)

    private fun initEventDriven() {
        binding.tvForgetPassword.setOnClickListener {
            startActivity(Intent(this,ForgetPasswordStepOneActivity::class.java))
        }
        binding.tvRegister.setOnClickListener {
            startActivity(Intent(this, TypeOfUserActivity::class.java))
        }
        binding.tvLogin.setOnClickListener {
            // Both fields are checked before deciding, so empty mobile and password fields each
            // show their own error at the same time.
            var error =  false
            if (TextUtils.isEmpty(binding.etMobile.text.toString())){
                error= true
                binding.etMobile.error= getString(R.string.enterMobileNumber)
            }
            if (TextUtils.isEmpty(binding.etPassword.text.toString())){
                error= true
                binding.etPassword.error= getString(R.string.enterPassword)
            }

            if (!error){
                loginViewModel.login(mobile = binding.etMobile.text.toString(),
                    password = binding.etPassword.text.toString(),device_token = deviceToken,device_type = "android")
                // The first valid tap starts the collector. Later taps only call login again and
                // reuse the running job.
                getLoginResults()
            }
        }
    }

    private fun getLoginResults() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so dialogs,
        // toasts and navigation happen only while it is visible. The job lives as long as
        // lifecycleScope.
        if (loginResults == null) loginResults = lifecycleScope.launchWhenStarted {
            loginViewModel.stateFlowLogin.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showFlipDialog()
                        Log.e("registerLOADING", resource.message.toString())
                    }
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // A false or null value, or a null body, goes to the else branch, which
                        // toasts the server's msg.
                        if (resource.data?.body()?.value == true){
                            var user= resource.data?.body()?.data
                            if (user != null) {
                                // The user is stored before the verification check, so an
                                // unverified account is saved too. loginStatus is set only on the
                                // paths that open HomeActivity.
                                sharedPrefManager.userDate = user
                            }
                            // verification_status is compared as the string "true". Any other
                            // value, including a null user, leads to the activation screen.
                            if (user?.verification_status=="true"){
                                // A type that is neither "client" nor "provider" gets no
                                // navigation and no message.
                                if (user?.type == "client"){
                                    val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // Back from HomeActivity does not return to login.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                    sharedPrefManager.loginStatus = true
                                }
                                if (user?.type == "provider"){
                                    // Expired providers go to renewal without admin_accept being
                                    // checked, and loginStatus stays unset.
                                    if (user?.end_subscription == true) {
                                       val intent = Intent(
                                            this@LoginActivity,
                                            RenewSubscriptionActivity::class.java
                                       )
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        startActivity(intent)
                                    }else{
                                        // admin_accept is also compared as the string "true".
                                        // Anything else keeps the provider on this screen with a
                                        // toast.
                                        if (user?.admin_accept == "true"){
                                            val intent = Intent(this@LoginActivity,HomeActivity::class.java)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            startActivity(intent)
                                            sharedPrefManager.loginStatus = true
                                        }else{
                                            Helper.makeErrorToast(
                                                this@LoginActivity,
                                                getString(R.string.pleaseWaitUntilAdminAprovesYourAccoount)
                                            )
                                        }
                                    }

                                }
                            }else{
                                Helper.makeErrorToast(
                                    this@LoginActivity,
                                    getString(R.string.pleaseActivateYourAccountFirst)
                                )
                                // type "login" tells the next screen why it was opened. The code
                                // and mobile extras come from the response and may be null.
                                val intent = Intent(this@LoginActivity,ForgetPasswordStepTwoActivity::class.java)
                                intent.putExtra("type","login")
                                intent.putExtra("code",user?.verification_code)
                                intent.putExtra("mobile",user?.mobile)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            }
                        }else{
                            // msg may be null here, in which case Helper.makeErrorToast receives
                            // null.
                            Helper.makeErrorToast(this@LoginActivity, resource.data?.body()?.msg)
                        }
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        // toString turns a null message into the text "null" for both the toast
                        // and the log.
                        Helper.makeErrorToast(this@LoginActivity, resource.message.toString())
                        Log.e("registerError", resource.message.toString())
                    }
                }
            }
        }
    }

    private fun initUi() {
        //init view model
        loginViewModel = ViewModelProvider(this,LoginViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(LoginViewModel::class.java)

        //get mobile token
        var mobile_token= getSharedPreferences("mobile_token", Context.MODE_PRIVATE)
        // The empty default means a missing key counts as absent and leaves the placeholder token.
        if (mobile_token.getString("m_token", "")!=""){
            deviceToken= mobile_token.getString("m_token","").toString()
        }


        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
            override fun afterTextChanged(s: Editable) {

                // Each matching first digit replaces the whole filters array. For example, "05…"
                // allows 10 characters and "5…" allows 9. Any other first digit keeps whatever
                // limit was set last.
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())){
                    if (binding.etMobile.text.startsWith("0")){
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    if (binding.etMobile.text.startsWith("5")){
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    }
                }

            }
        })


    }
}
