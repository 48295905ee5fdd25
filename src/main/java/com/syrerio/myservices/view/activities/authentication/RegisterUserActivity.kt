/*
 * Runs the sign-up screen for both clients and providers, and the "type" extra decides which
 * fields show and which view-model call is made. setUpViews first builds the UI and starts the
 * cities, categories and settings requests. Their StateFlows are collected into the two spinners
 * and into the stored settings, and then the terms dialog is built and the click handlers are
 * attached. Spinner choices write cityId and categoriesId, which the Register handler checks
 * before it sends the form. One coroutine collects the register result, saves the returned user
 * and opens the code-entry screen with a cleared back stack.
 */
package com.syrerio.myservices.view.activities.authentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityRegisterUserBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import android.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class RegisterUserActivity : BaseActivity<ActivityRegisterUserBinding>() {

    /**
     * Built in initUi through RegisterViewModelFactory. Every request and every StateFlow read on
     * this screen goes through this one instance, so initUi must run before any click handler can
     * fire.
     */
    private lateinit var registerViewModel: RegisterViewModel

    /**
     * Filled from the city spinner. cityId stays 0 until the user picks a real entry, and the
     * Register checks treat 0 as no city chosen.
     */
    var cityName = ""
    var cityId = 0

    /**
     * Same scheme for the category spinner, but categoriesId is only checked when type is
     * "provider".
     */
    var categoriesName = ""
    var categoriesId = 0
    /**
     * Parallel lists for the city spinner: the name and the id at the same index describe one
     * entry, and index 0 holds the prompt text with id 0.
     */
    lateinit var citiesNamesList: MutableList<String>
    lateinit var citiesNamesIds:MutableList<Int>
    lateinit var categoriesNamesList: MutableList<String>
    lateinit var categoriesNamesIds:MutableList<Int>

    /**
     * Built once in createDialog and shown again on each tap of relativeTermsAndConditions.
     */
    private lateinit var popupTermsAndConditions: Dialog

    /**
     * Sent with every registration. initUi replaces it with the "m_token" value from the
     * "mobile_token" preferences when that value is non-empty.
     */
    private var deviceToken = "tokenToBeChanged"

    /**
     * Set from the "type" intent extra. Only "client" and "provider" lead to a register request.
     */
    private var type =""
    /**
     * Holds the collector started by getRegisterResults, so later taps of Register do not start a
     * second collector.
     */
    private var registerResults: Job? = null

    override fun getViewBinding(): ActivityRegisterUserBinding =
        ActivityRegisterUserBinding.inflate(layoutInflater)

    /**
     * Order matters: initUi assigns type and registerViewModel, and the Register handler set up in
     * initEventDriven reads both.
     */
    override fun setUpViews() {
        initUi()
        createDialog()
        initEventDriven()
    }

    private fun createDialog() {
        popupTermsAndConditions = Dialog(this, android.R.style.Theme_Dialog)
        popupTermsAndConditions.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupTermsAndConditions.window!!
            .setBackgroundDrawableResource(R.color.transparent)
        popupTermsAndConditions.setContentView(R.layout.popup_trems_and_conditions)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(popupTermsAndConditions.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val tvTermsAndCondition = popupTermsAndConditions.findViewById<TextView>(R.id.tvTermsAndConditions)
        val tvAccept = popupTermsAndConditions.findViewById<TextView>(R.id.tvAccept)
        // Accepting in the dialog ticks the checkbox that the Register handler requires before
        // sending anything.
        tvAccept.setOnClickListener {
            binding.checkboxTermsAndConditions.isChecked = true
            popupTermsAndConditions.dismiss()
        }
        // Reads the terms text from the stored settings only once, when the dialog is built.
        // Settings saved later by getSettings appear only when a new instance of this activity
        // builds the dialog again.
        tvTermsAndCondition.text  = sharedPrefManager.settings.terms
    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAlreadyHaveAnAccountLogin.setOnClickListener { finish() }
        binding.relativeTermsAndConditions.setOnClickListener { popupTermsAndConditions.show() }
        // Runs every check without returning early, so all missing fields get their error at once.
        // validation becomes true on any failure.
        binding.tvRegister.setOnClickListener {
            var validation = false

            if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
                validation = true
                binding.etMobile.error = getString(R.string.enterMobileNumber)
            }

            if (TextUtils.isEmpty(binding.etName.text.toString())) {
                validation = true
                binding.etName.error = getString(R.string.enterName)
            }

            if (TextUtils.isEmpty(binding.etPassword.text.toString())) {
                validation = true
                binding.etPassword.error = getString(R.string.enterPassword)
            }

            if (TextUtils.isEmpty(binding.etPasswordConfirmation.text.toString())) {
                validation = true
                binding.etPasswordConfirmation.error =
                    getString(R.string.enterPasswordConfirmation)
            }

            // Empty against empty counts as a match. Example: password empty and confirmation "x"
            // first sets enterPassword on etPassword, and this check then replaces it with
            // passwordNotMatch on both fields.
            if (binding.etPassword.text.toString() != binding.etPasswordConfirmation.text.toString()) {
                validation = true
                binding.etPassword.error = getString(R.string.passwordNotMatch)
                binding.etPasswordConfirmation.error = getString(R.string.passwordNotMatch)
            }

            // The spinner never sets cityId back to 0, so once a city is chosen this check passes
            // for the rest of the screen's life.
            if (cityId == 0) {
                Helper.makeErrorToast(this, getString(R.string.chooseCity))
                validation = true
            }

            if(type=="provider") {
                if (categoriesId == 0) {
                    Helper.makeErrorToast(this, getString(R.string.chooseCategoy))
                    validation = true
                }
            }

            // An unticked checkbox blocks the request even when every field is valid. This toast
            // is added to any field errors already set.
            if (!binding.checkboxTermsAndConditions.isChecked) {
                Helper.makeErrorToast(this, getString(R.string.pleaseAcceptTermsAndConditions))
            } else if (!validation) {
                // An empty email field is sent as "-1", and any other text is sent unchanged.
                var email = ""
                if(!TextUtils.isEmpty(binding.etEmail.text.toString())){
                    email = binding.etEmail.text.toString()
                }else{
                    email = "-1"
                }
                // Both calls take the same arguments in the same order, with ids passed as
                // strings. A provider also sends categoriesId, so city 7 and category 3 go out as
                // "7" and "3".
                if(type=="client") {
                    registerViewModel.registerUser(
                        binding.etMobile.text.toString(),
                        binding.etName.text.toString(),
                        email,
                        "client",
                        cityId.toString(),
                        deviceToken,
                        "android",
                        binding.etPassword.text.toString(),
                        binding.etPasswordConfirmation.text.toString()
                    )
                }

                if(type=="provider") {
                    registerViewModel.registerProvider(
                        binding.etMobile.text.toString(),
                        binding.etName.text.toString(),
                        email,
                        "provider",
                        cityId.toString(),
                        deviceToken,
                        "android",
                        binding.etPassword.text.toString(),
                        binding.etPasswordConfirmation.text.toString(),
                        categoriesId.toString()
                    )
                }
                // Called after each request. The first call starts the collector, and later calls
                // do nothing because registerResults is already set.
                getRegisterResults()
            }
        }
    }

    private fun getRegisterResults() {
        // launchWhenStarted collects only while the activity is at least started and suspends
        // otherwise. A StateFlow hands its current value to a new collector, so the first
        // collection begins with whatever state the flow holds at that moment.
        if (registerResults == null) registerResults = lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowRegister.collect {
                when (it.status) {
                    Status.LOADING -> {
                        showFlipDialog()
                        Log.e("updateProfileLOADING", it.message.toString())
                    }
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // Continues only if the response body has value true. Any other body shows
                        // its msg as an error toast.
                        if (it != null && it.data != null && it.data!!.body() != null && it.data!!.body()!!.value) {
                            // Inside let, it is the body's data, and it is saved as userDate only
                            // when non-null.
                            it.data!!.body()?.data.let {
                                if (it != null) {
                                    sharedPrefManager.userDate = it
                                }
                            }
                            // Outside the let block, it again means the flow's resource, so the
                            // code and mobile extras come from the same response body.
                            val activationCodeIntent =
                                Intent(this@RegisterUserActivity, ForgetPasswordStepTwoActivity::class.java)
                            activationCodeIntent.putExtra("type", "login")
                            activationCodeIntent.putExtra(
                                "code",
                                it.data!!.body()?.data?.verification_code
                            )
                            activationCodeIntent.putExtra(
                                "mobile",
                                it.data!!.body()?.data?.mobile
                            )
                            // NEW_TASK together with CLEAR_TASK clears the current task, so this
                            // screen and earlier ones leave the back stack.
                            activationCodeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activationCodeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activationCodeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(activationCodeIntent)
                        } else {
                            Helper.makeErrorToast(this@RegisterUserActivity, it.data?.body()?.msg)
                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@RegisterUserActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                }
            }
        }
    }

    private fun initUi() {
        // Throws if the launching Intent has no "type" extra, so every caller must supply it.
        type = intent.getStringExtra("type")!!
        // Any other type value leaves the category label and spinner at their layout visibility.
        if(type =="client"){
            binding.tvCategory.visibility = View.GONE
            binding.spCategory.visibility = View.GONE
        }
        if(type=="provider"){
            binding.tvCategory.visibility = View.VISIBLE
            binding.spCategory.visibility = View.VISIBLE
        }
        registerViewModel = ViewModelProvider(
            this, RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        ).get(RegisterViewModel::class.java)
        val sharedPref = getSharedPreferences("mobile_token", Context.MODE_PRIVATE)

        // A missing or empty stored token keeps the default deviceToken.
        if (sharedPref.getString("m_token", "") != "") {
            deviceToken = sharedPref.getString("m_token", "").toString()
        }
        // Any language code other than "ar" gets the back_en icon.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_en)
        }

        // limits the mobile number length depending on its leading digit
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            // Example: text starting "0" gets a 10-character limit and text starting "5" gets a
            // 9-character limit. Another leading digit keeps whatever filter was set last, because
            // nothing resets it.
            override fun afterTextChanged(p0: Editable) {
                Log.e("happened", "1")
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {
                    if (binding.etMobile.text.startsWith("0")) {
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    if (binding.etMobile.text.startsWith("5")) {
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Each request is started before its collector. The three collectors are separate
        // coroutines, so cities, categories and settings can arrive in any order.
        registerViewModel.cities()
        getCities()
        registerViewModel.categories()
        getCategories()
        registerViewModel.settings()
        getSettings()
    }

    private fun getCategories() {
        // Rebuilds the lists with the prompt at index 0 before any data arrives, so server entries
        // start at index 1.
        categoriesNamesIds = ArrayList()
        categoriesNamesList = ArrayList()
        categoriesNamesIds.add(0)
        categoriesNamesList.add(getString(R.string.chooseCategoy))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCategories.collect {
                when (it.status) {
                    Status.LOADING -> {
                        Log.e("RevisionPricesLOADING", it.message.toString())
                    }
                    Status.SUCCESS -> {
                        // A value of false leaves the category spinner without an adapter and
                        // shows no message.
                        if (it.data!!.body()!!.value) {
                            // An exception while reading entries is only logged. The adapter is
                            // still built from the entries added before the failure.
                            try {
                                for (i in it.data!!.body()!!.data) {
                                    categoriesNamesList.add(i.title)
                                    categoriesNamesIds.add(i.id)
                                }
                            } catch (e: Exception) {
                                Log.e("eStepOne", e.toString())
                            }
                            // The adapter is backed by categoriesNamesList itself, so its rows
                            // match categoriesNamesIds by position.
                            val adapter = object : ArrayAdapter<String>(
                                this@RegisterUserActivity,
                                R.layout.text_spinner, categoriesNamesList
                            ) {
                                override fun getView(
                                    position: Int, convertView: View?,
                                    parent: ViewGroup
                                ): View {
                                    val view: TextView =
                                        super.getView(position, convertView, parent) as TextView
                                    if (view.text.toString() == getString(R.string.chooseCity)) {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return view
                                }

                                override fun getDropDownView(
                                    position: Int, convertView: View?,
                                    parent: ViewGroup
                                ): View {
                                    val mView = super.getDropDownView(
                                        position, convertView,
                                        parent
                                    )
                                    val mTextView = mView as TextView

                                    if (position == 0) {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    }

                                    return mView
                                }

                                // Disables the prompt row so it cannot be picked from the
                                // dropdown.
                                override fun isEnabled(position: Int): Boolean {
                                    return if (position == 0) {
                                        false
                                    } else {
                                        true
                                    }
                                }
                            }
                            adapter.setDropDownViewResource(R.layout.text_spinner)
                            binding.spCategory.adapter = adapter
                            binding.spCategory.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        // Position 0 is the prompt that the spinner shows first,
                                        // and ignoring it keeps categoriesId at its last real
                                        // value or 0. Example: with entries [prompt, "A" with id
                                        // 4], picking row 1 sets categoriesId to 4.
                                        if (position != 0) {
                                            categoriesName =
                                                categoriesNamesList.get(position)
                                            categoriesId =
                                                categoriesNamesIds.get(position)
                                        }
                                    }

                                    override fun onNothingSelected(p0: AdapterView<*>?) {
                                    }
                                }
                        }
                    }
                    Status.ERROR -> {
                        Helper.makeErrorToast(this@RegisterUserActivity, it.message.toString())
                        Log.e("RevisionPricesError", it.message.toString())
                    }
                }
            }
        }
    }

    private fun getSettings() {
        // Shares the loading dialog with registration. On success, the returned data replaces the
        // stored settings used by createDialog.
        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowSettings.collect {
                when (it.status) {
                    Status.LOADING -> {
                        showFlipDialog()
                        Log.e("updateProfileLOADING", it.message.toString())
                    }
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // A body whose value is not true shows its msg as a toast and leaves the
                        // stored settings unchanged.
                        if (it != null && it.data != null && it.data!!.body() != null && it.data!!.body()!!.value) {
                            it.data!!.body()?.data.let {
                                if (it != null) {
                                    sharedPrefManager.settings = it
                                }
                            }
                        } else {
                            Helper.makeErrorToast(this@RegisterUserActivity, it.data?.body()?.msg)
                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@RegisterUserActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                }
            }
        }
    }

    private fun getCities() {
        // Same layout as the category lists: prompt and id 0 at index 0, server entries after it.
        citiesNamesIds = ArrayList()
        citiesNamesList = ArrayList()
        citiesNamesIds.add(0)
        citiesNamesList.add(getString(R.string.chooseCity))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCities.collect {
                when (it.status) {
                    Status.LOADING -> {
                        Log.e("RevisionPricesLOADING", it.message.toString())
                    }
                    Status.SUCCESS -> {
                        // Example: a body with entries {id 7, "X"} and {id 9, "Y"} gives names
                        // [prompt, "X", "Y"] and ids [0, 7, 9].
                        if (it.data!!.body()!!.value) {
                            // As with categories, a failing entry stops the loop, but the spinner
                            // still gets the entries read before it.
                            try {
                                for (i in it.data!!.body()!!.data) {
                                    citiesNamesList.add(i.title)
                                    citiesNamesIds.add(i.id)
                                }
                            } catch (e: Exception) {
                                Log.e("eStepOne", e.toString())
                            }
                            val adapter = object : ArrayAdapter<String>(
                                this@RegisterUserActivity,
                                R.layout.text_spinner, citiesNamesList
                            ) {
                                override fun getView(
                                    position: Int, convertView: View?,
                                    parent: ViewGroup
                                ): View {
                                    val view: TextView =
                                        super.getView(position, convertView, parent) as TextView
                                    if (view.text.toString() == getString(R.string.chooseCity)) {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return view
                                }

                                override fun getDropDownView(
                                    position: Int, convertView: View?,
                                    parent: ViewGroup
                                ): View {
                                    val mView = super.getDropDownView(
                                        position, convertView,
                                        parent
                                    )
                                    val mTextView = mView as TextView

                                    if (position == 0) {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    }

                                    return mView
                                }

                                // The prompt row is disabled so the dropdown cannot set cityId
                                // back to 0.
                                override fun isEnabled(position: Int): Boolean {
                                    return if (position == 0) {
                                        false
                                    } else {
                                        true
                                    }
                                }
                            }
                            adapter.setDropDownViewResource(R.layout.text_spinner)
                            binding.spCity.adapter = adapter
                            binding.spCity.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        // Position 0 is skipped, so the first automatic selection
                                        // of the prompt leaves cityId at 0 until the user picks a
                                        // city.
                                        if (position != 0) {
                                            cityName =
                                                citiesNamesList.get(position)
                                            cityId =
                                                citiesNamesIds.get(position)
                                        }
                                    }

                                    override fun onNothingSelected(p0: AdapterView<*>?) {
                                    }
                                }
                        }
                    }
                    // A failed cities request shows its message, and the spinner stays without an
                    // adapter, so cityId remains 0 and Register keeps showing chooseCity.
                    Status.ERROR -> {
                        Helper.makeErrorToast(this@RegisterUserActivity, it.message.toString())
                        Log.e("RevisionPricesError", it.message.toString())
                    }
                }
            }
        }
    }
}
