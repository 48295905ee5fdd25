/*
 * Second step of a code check used for both password reset and account activation. The user types
 * a PIN, which is compared with the "code" extra set by the launching screen. On a match, the
 * "type" extra picks the path: "login" asks the view model to activate the account, and any other
 * value asks it to check the reset code. Each path starts one lifecycle-bound collector on the
 * matching view model flow. The collector shows or hides the loading dialog and, on success,
 * either opens reset step three with the mobile number or stores the user and opens the home
 * screen.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityForgetPasswordStepTwoBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordFactory
import com.syrerio.myservices.viewModel.forgetPasswordViewModel.ForgetPasswordViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import spencerstudios.com.bungeelib.Bungee

class ForgetPasswordStepTwoActivity : BaseActivity<ActivityForgetPasswordStepTwoBinding>() {

    /**
     * Created in initUi through ForgetPasswordFactory; it is lateinit, so using it before
     * setUpViews has run throws.
     */
    private lateinit var forgetPasswordViewModel: ForgetPasswordViewModel
    /**
     * Holds the collector job for the reset-code flow, so a second press on send does not start a
     * second collector on the same flow.
     */
    private var checkForgetCodeResults: Job? = null
    private var activateAccountResults: Job? = null
    /**
     * initUi runs first because the click listeners set in initEventDriven call the view model
     * that initUi builds.
     */
    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSend.setOnClickListener {

            // The expected PIN comes from the launching screen, so the match is checked on the
            // device before any request is made.
            val code = intent.getStringExtra("code")

            if (binding.pinView.value == code){
                if (intent.getStringExtra("type")== "login"){
                    // The mobile extra is required here, since !! throws if the launching intent
                    // did not carry it.
                    forgetPasswordViewModel.activateAccount(intent.getStringExtra("mobile")!!,binding.pinView.value)
                    // The view model call comes first and the collector second; on later presses
                    // only the call repeats, because activateAccount keeps its first job.
                    activateAccount()
                }else{
                    forgetPasswordViewModel.checkForgetCode(intent.getStringExtra("mobile")!!,binding.pinView.value)
                    checkForgetCode()
                }
            }else{
                Helper.makeErrorToast(this,getString(R.string.wrongCode))
            }
        }

    }

    private fun checkForgetCode() {

        // launchWhenStarted pauses collection while the activity is below STARTED, so dialogs and
        // navigation are not touched in the background; the job ends when lifecycleScope is
        // cancelled.
        if (checkForgetCodeResults == null) checkForgetCodeResults = lifecycleScope.launchWhenStarted {
            forgetPasswordViewModel.mutableStateFlowcheckForgetCode.collect { resource ->
                when(resource.status){
                    Status.LOADING->{
                        showFlipDialog()
                        Log.e("ForgetPassword1LOADING", resource.message.toString() )

                    }
                    Status.SUCCESS->{
                        dismissFlipDialog()
                        // A SUCCESS status alone is not enough: the body's value flag must be
                        // true, otherwise the body's msg is shown as an error toast.
                        if (resource.data?.body()?.value == true ){
                            val intent = Intent(
                                this@ForgetPasswordStepTwoActivity,
                                ForgetPasswordStepThreeActivity::class.java
                            )
                            // Reads the activity's own intent, not the new local intent with the
                            // same name, to pass the mobile number on to step three.
                            val mobileNumber = this@ForgetPasswordStepTwoActivity.intent.getStringExtra("mobile")!!
                            intent.putExtra("mobile",mobileNumber)
                            startActivity(intent)
                            Bungee.split(this@ForgetPasswordStepTwoActivity)
                        }else
                        {
                            Helper.makeErrorToast(this@ForgetPasswordStepTwoActivity, resource.data?.body()?.msg )
                        }
                        Log.e("ForgetPassword1SUCCESS", resource.message.toString())
                    }
                    Status.ERROR->{
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@ForgetPasswordStepTwoActivity, resource.message.toString())
                        Log.e("ForgetPassword1Error", resource.message.toString())
                    }
                }
            }
        }

    }

    private fun activateAccount() {

        // Uses the same single-collector guard as checkForgetCode, on the flow the view model
        // fills for activation.
        if (activateAccountResults == null) activateAccountResults = lifecycleScope.launchWhenStarted {
            forgetPasswordViewModel.mutableStateFlowChangePassword.collect { resource ->
                when(resource.status){
                    Status.LOADING->{
                        showFlipDialog()
                        Log.e("ForgetPassword1LOADING", resource.message.toString() )

                    }
                    Status.SUCCESS->{
                        dismissFlipDialog()
                        if (resource.data?.body()?.value == true ){

                            // The user record and login flag are saved before the type is checked,
                            // so they are stored even when the type is neither "client" nor
                            // "provider" and no screen opens.
                            sharedPrefManager.userDate = resource.data.body()?.data!!
                            sharedPrefManager.loginStatus = true

                            if (resource.data.body()?.data?.type?.equals("client") == true) {

                                val intent = Intent(
                                    this@ForgetPasswordStepTwoActivity,
                                    HomeActivity::class.java
                                )
                                // NEW_TASK with CLEAR_TASK starts home in a fresh task and drops
                                // this and the earlier authentication screens, so Back leaves the
                                // app instead of returning here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                Bungee.split(this@ForgetPasswordStepTwoActivity)

                            }else if (resource.data.body()?.data?.type?.equals("provider") == true) {
                                // Only the provider branch shows the success toast; both branches
                                // open the same home screen with the same flags.
                                Helper.makeSuccessToast( this@ForgetPasswordStepTwoActivity, getString(R.string.registerSuccessfully))

                                val intent = Intent(
                                    this@ForgetPasswordStepTwoActivity,
                                    HomeActivity::class.java
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                Bungee.split(this@ForgetPasswordStepTwoActivity)
                            }

                        }else
                        {
                            Helper.makeErrorToast(this@ForgetPasswordStepTwoActivity, resource.data?.body()?.msg )
                        }
                        Log.e("ForgetPassword1SUCCESS", resource.message.toString())
                    }
                    Status.ERROR->{
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@ForgetPasswordStepTwoActivity, resource.message.toString())
                        Log.e("ForgetPassword1Error", resource.message.toString())
                    }
                }
            }
        }

    }

    private fun initUi() {
        // The repository reaches the view model through the factory so ViewModelProvider can build
        // it with a constructor argument and keep it across configuration changes.
        val repository = ApiHelper(RetrofitClient.apiInterface)
        val factoryRegister = ForgetPasswordFactory(repository)
        forgetPasswordViewModel =
            ViewModelProvider(this, factoryRegister).get(ForgetPasswordViewModel::class.java)

        // The back icon is chosen by app language: "ar" gets back, and every other value gets
        // back_en.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_en)
        }

    }

    /**
     * Builds the view binding for this screen's layout from layoutInflater.
     */
    override fun getViewBinding(): ActivityForgetPasswordStepTwoBinding {
        return ActivityForgetPasswordStepTwoBinding.inflate(layoutInflater)
    }
}
