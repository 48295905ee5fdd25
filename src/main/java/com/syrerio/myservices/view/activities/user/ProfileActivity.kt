/*
 * Lets the signed-in user edit their name, mobile, email, city and profile picture, and change
 * their password. setUpViews runs initUi and then initEventDriven. initUi fills the fields from
 * sharedPrefManager.userDate, builds the RegisterViewModel, creates the password bottom sheet and
 * requests the city list. initEventDriven then attaches click handlers to views that initUi
 * created. Each save validates its input, asks the view model to send a request, and then starts a
 * single collector on the matching result flow; that collector shows or hides the flip dialog and
 * reacts to success or error. A gallery pick becomes a multipart part and switches saving to the
 * with-image request.
 */
package com.syrerio.myservices.view.activities.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityProfileBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Screen for profile and password changes; the view-binding layout comes from getViewBinding, and
 * setup begins in setUpViews.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding>() {
    /**
     * Holds the decoded picked image, used only to preview it in ivProfileImage.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Request code passed to startActivityForResult; onActivityResult handles any RESULT_OK with
     * data without comparing requestCode against it.
     */
    private val PICK_IMAGE_REQUEST = 1
    var cityName = ""
    /**
     * Set only by the city spinner listener; 0 means no city is chosen, and the save handler
     * refuses to send while it is 0.
     */
    var cityId = 0
    /**
     * Parallel to citiesNamesIds: index i in one list belongs with index i in the other, and index
     * 0 holds the "choose city" placeholder with id 0.
     */
    lateinit var citiesNamesList: MutableList<String>
    lateinit var citiesNamesIds: MutableList<Int>
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Each Job is kept so its result collector is launched only on the first save; a null value
     * means no collector exists yet.
     */
    private var saveProfileResults: Job? = null
    private var changePasswordResults: Job? = null
    /**
     * Chooses between the with-image and without-image update calls; only onActivityResult sets
     * it, always to true.
     */
    private var selected_image = false
    /**
     * Assigned only in onActivityResult, right after selected_image becomes true, so the save
     * handler reads it only once it has been set.
     */
    private lateinit var multipartImage: MultipartBody.Part
    /**
     * The bottom sheet and the four views below come from initDialog, which must run before any of
     * them is used.
     */
    lateinit var popupChangePassword: BottomSheetDialog
    private lateinit var etCurrentPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etNewPasswordConfirmation: EditText
    private lateinit var tvSave: TextView
    /**
     * initUi must come first, because initEventDriven attaches a listener to tvSave, which
     * initDialog inside initUi assigns.
     */
    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    @SuppressLint("SetTextI18n")
    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        //choose image
        binding.relativeImage.setOnClickListener {
            openGallery()
        }
        //save profile details
        binding.tvSave.setOnClickListener {
            //validate
            var error = false
            // Every check runs instead of stopping at the first failure, so all empty fields show
            // their error at once.
            if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
                binding.etMobile.error = getString(R.string.enterMobileNumber)
                error = true
            }
            if (TextUtils.isEmpty(binding.etName.text.toString())) {
                binding.etName.error = getString(R.string.enterName)
                error = true
            }
            // cityId still 0 means the spinner never moved off the placeholder, which is the only
            // entry with id 0.
            if (cityId == 0){
                Helper.makeErrorToast(this,getString(R.string.chooseCity))
                error = true
            }
            if (!error) {
                // An empty email is sent as the literal "-1" rather than as an empty string.
                val email =
                    if (TextUtils.isEmpty(binding.etEmail.text.toString())) "-1" else binding.etEmail.text.toString()
                //image selected and not
                if (!selected_image) {
                    // The stored token is sent with a "Bearer " prefix; the remaining arguments
                    // are the trimmed-free raw field texts plus the city id as a string.
                    registerViewModel.updateProfileWithoutImage(
                        "Bearer " + sharedPrefManager.userDate.token,
                        binding.etName.text.toString(),
                        email,
                        binding.etMobile.text.toString(),
                        cityId.toString()
                    )
                } else {
                    registerViewModel.updateProfileWithImage(
                        "Bearer " + sharedPrefManager.userDate.token,
                        binding.etName.text.toString(),
                        email,
                        binding.etMobile.text.toString(),
                        cityId.toString(),
                        multipartImage
                    )
                }
                // Called after the request so that the first save creates the collector; later
                // saves reuse the running one.
                updateProfileResults()
            }
        }
        //save new password
        tvSave.setOnClickListener {
            //check data
            var error = false
            if (TextUtils.isEmpty(etCurrentPassword.text.toString())) {
                etCurrentPassword.error = getString(R.string.enterPassword)
                error = true
            }
            if (TextUtils.isEmpty(etNewPassword.text.toString())) {
                etNewPassword.error = getString(R.string.enterPassword)
                error = true
            }
            if (TextUtils.isEmpty(etNewPasswordConfirmation.text.toString())) {
                etNewPasswordConfirmation.error = getString(R.string.enterPassword)
                error = true
            }
            // When both new fields are empty they compare equal, so only the "enter password"
            // errors appear; for "abc" and "abd" both fields get passwordNotMatch.
            val password = etNewPassword.text.toString()
            val confirm = etNewPasswordConfirmation.text.toString()
            if (password !=confirm){
                etNewPassword.error = getString(R.string.passwordNotMatch)
                etNewPasswordConfirmation.error = getString(R.string.passwordNotMatch)
                error = true
            }
            if (!error){
                // The confirmation is sent as well, even though it has just been checked to equal
                // the new password.
                registerViewModel.changeOldPassword("Bearer " + sharedPrefManager.userDate.token,
                    etCurrentPassword.text.toString(),etNewPassword.text.toString(),
                    etNewPasswordConfirmation.text.toString())
                // Starts the change-password result collector once, in the same way
                // updateProfileResults does for the profile.
                changePassword()
            }
        }
        // change password
        binding.tvChangePassword.setOnClickListener {
            popupChangePassword.show()
        }
    }

    //update user profile result
    private fun updateProfileResults() {
        // launchWhenStarted suspends collection while the activity is stopped and resumes it on
        // start. The first save starts the one collector; later saves reuse it.
        if (saveProfileResults == null) saveProfileResults = lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowUpdateProfile.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // Only an explicit true counts as success; a missing body or a false value
                        // goes to the error toast with the server message, which may be null.
                        if (it.data?.body()?.value == true) {
                            //save data
                            sharedPrefManager.userDate = it.data.body()!!.data
                            //go to home
                            val intent = Intent(this@ProfileActivity, HomeActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so
                            // HomeActivity starts as its root and Back does not return to this
                            // screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            Helper.makeErrorToast(this@ProfileActivity, it.data?.body()?.msg)
                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@ProfileActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                    Status.LOADING -> {
                        // LOADING shows the flip dialog, and both SUCCESS and ERROR dismiss it, so
                        // each request is expected to end in one of those two states.
                        showFlipDialog()
                        Log.e("updateProfileLOADING", it.message.toString())
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        //set data
        binding.etName.setText(sharedPrefManager.userDate.name)
        binding.etMobile.setText(sharedPrefManager.userDate.mobile)
        binding.etEmail.setText(sharedPrefManager.userDate.email)
        //image
        Helper.LoadImageWithPicasso(
            sharedPrefManager.userDate.profile_image, this,
            binding.ivProfileImage
        )
        //view model
        registerViewModel = ViewModelProvider(
            this, RegisterViewModelFactory(
                ApiHelper(RetrofitClient.apiInterface)
            )
        )[RegisterViewModel::class.java]
        //dialog
        initDialog()
        //limit mobile number length by its first digit
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int) {

            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {

                    if (binding.etMobile.text.startsWith("0")) {
                        // Assigning filters replaces the whole array, so any other input filter on
                        // the field is dropped at the same time.
                        binding.etMobile.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    if (binding.etMobile.text.startsWith("5")) {
                        binding.etMobile.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    }

                }
            }
        })
        // Arabic gets its own back arrow image; every other language uses the English one.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        //get city names and ids
        registerViewModel.cities()
        getCities()
    }

    private fun openGallery() {
        // Opens the system picker on external image media; the chosen content Uri returns in
        // onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }


    /**
     * This resolves a content Uri to a file path through the DATA column and reads only the first
     * row; scoped storage may leave it null. The cursor is closed in finally on every exit,
     * including exceptions.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // Only the DATA column is requested, with no selection or sort order.
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing intent leaves the previous image and flag unchanged.
        if (resultCode == RESULT_OK && data != null) {
            selected_image = true
            val path = getRealPathFromUri(this, data.data)
            // With no readable path, the picked image is copied into the cache and sent from there.
            val file = if (path != null && File(path).canRead()) File(path) else File(cacheDir, "profile_image").also { copy ->
                contentResolver.openInputStream(data.data!!)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            }
            val selectedImageUri = data.data
            // The part is named "image", and its filename is either the original file's name or
            // "profile_image" for the cached copy.
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            multipartImage = MultipartBody.Part.createFormData("image", file.name, requestBody)
            Log.e("image", multipartImage.body.toString() + "l")
            try {
                // Decoding is only for the preview; if it throws IOException the multipart part
                // built above is still kept for upload.
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                binding.ivProfileImage.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    //get cities
    private fun getCities() {
        // Both lists are rebuilt with the placeholder at index 0, so spinner positions map
        // straight to ids.
        citiesNamesIds = ArrayList()
        citiesNamesList = ArrayList()
        citiesNamesIds.add(0) // choose
        citiesNamesList.add(getString(R.string.chooseCity))
        // Runs while the activity is at least started and applies every city result that arrives.
        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCities.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.body()!!.value) {
                            try {
                                // If an exception is thrown while reading the list, it is logged
                                // and the cities added before it remain in the lists.
                                for (i in it.data.body()!!.data) {
                                    citiesNamesList.add(i.title)
                                    citiesNamesIds.add(i.id)
                                }
                            } catch (e: Exception) {
                                Log.e("eStepOne", e.toString())
                            }
                            // The adapter is backed by citiesNamesList itself, so its positions
                            // are the same indices used in citiesNamesIds.
                            val spinnerArrayAdapter: ArrayAdapter<String> =
                                object : ArrayAdapter<String>(this@ProfileActivity, R.layout.text_spinner, citiesNamesList) {
                                    override fun getView(position: Int, convertView: View?,
                                                         parent: ViewGroup): View {
                                        val view = super.getView(position, convertView, parent)
                                        val tv = view as TextView
                                        if (tv.text.toString() == getString(R.string.chooseCity)) {
                                            tv.setTextColor(Color.parseColor("#000000"))
                                        } else {
                                            tv.setTextColor(Color.parseColor("#000000"))
                                        }
                                        return view
                                    }

                                    override fun getDropDownView(
                                        position: Int, convertView: View?,
                                        parent: ViewGroup
                                    )
                                            : View {
                                        val view =
                                            super.getDropDownView(position, convertView, parent)
                                        val tv = view as TextView
                                        if (position == 0) {
                                            tv.setTextColor(Color.parseColor("#000000"))
                                        } else {
                                            tv.setTextColor(Color.parseColor("#000000"))
                                        }
                                        return view
                                    }

                                    // Position 0 is disabled, so the placeholder shows in the
                                    // dropdown but cannot be picked from it.
                                    override fun isEnabled(position: Int): Boolean {
                                        return if (position == 0) {
                                            false
                                        } else {
                                            true
                                        }
                                    }
                                }

                            // The dropdown rows use the same text_spinner layout as the collapsed
                            // view.
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.text_spinner)
                            binding.spCity.adapter = spinnerArrayAdapter
                            binding.spCity.onItemSelectedListener = object :
                                AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?, view: View?, i: Int,
                                    id: Long
                                ) {
                                    // Position 0 is ignored, so cityName and cityId keep their
                                    // earlier values.
                                    if (i != 0) {
                                        cityName = citiesNamesList[i]
                                        cityId = citiesNamesIds[i]
                                    }
                                }

                                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                            }
                            // The saved city is found by exact title text; if it sits at index 3,
                            // setSelection(3) fires onItemSelected, which sets cityId to
                            // citiesNamesIds[3].
                            if (sharedPrefManager.userDate.city_name != "") {
                                val spinnerPosition =
                                    spinnerArrayAdapter.getPosition(sharedPrefManager.userDate.city_name)
                                binding.spCity.setSelection(spinnerPosition)
                            }
                        }
                    }
                    // A failed city request shows the error, and the spinner keeps whatever
                    // adapter it had before.
                    Status.ERROR -> {
                        Helper.makeErrorToast(this@ProfileActivity, it.message.toString())
                        Log.e("RevisionPricesError", it.message.toString())
                    }
                    Status.LOADING -> {
                        Log.e("RevisionPricesLOADING", it.message.toString())
                    }
                }
            }
        }
    }

    //init popups
    private fun initDialog() {
        // The content view must be set before the findViewById calls below, and each !! throws if
        // popup_change_password lacks that id.
        popupChangePassword = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        popupChangePassword.setContentView(R.layout.popup_change_password)
        etCurrentPassword = popupChangePassword.findViewById(R.id.etCurrentPassword)!!
        etNewPassword = popupChangePassword.findViewById(R.id.etNewPassword)!!
        etNewPasswordConfirmation =
            popupChangePassword.findViewById(R.id.etNewPasswordConfirmation)!!
        tvSave = popupChangePassword.findViewById(R.id.tvSave)!!
    }

    //result of change password
    private fun changePassword() {
        // This is the same single-collector pattern as updateProfileResults, guarded by
        // changePasswordResults.
        if (changePasswordResults == null) changePasswordResults = lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowChangeOldPassword.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // Only an explicit true closes the sheet and shows the success toast;
                        // anything else keeps it open and shows the server message.
                        if (it.data?.body()?.value == true) {
                            popupChangePassword.dismiss()
                            Helper.makeSuccessToast(
                                this@ProfileActivity, getString(R.string.changedSuccefully)
                            )
                        } else {
                            Helper.makeErrorToast(this@ProfileActivity, it.data?.body()?.msg)
                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@ProfileActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                    Status.LOADING -> {
                        showFlipDialog()
                        Log.e("updateProfileLOADING", it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Inflates the generated binding that BaseActivity exposes as binding.
     */
    override fun getViewBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }
}
