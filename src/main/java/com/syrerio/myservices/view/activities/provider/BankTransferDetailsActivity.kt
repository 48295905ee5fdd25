/*
 * Collects the details of a bank transfer for a package subscription and submits them. The user
 * fills in the bank name, sender name, amount and number, picks a date from a dialog and picks a
 * receipt image from the gallery. onActivityResult turns that image into a multipart part. The
 * send button checks every input, then passes everything with a bearer token to
 * RegisterViewModel.subscribePackage. getSubscribeResults then observes the view model's result
 * flow, showing a loading dialog and, on success, restarting the task at the login or home screen.
 */
package com.syrerio.myservices.view.activities.provider

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.DatePicker

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityBankTransferDetailsBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory

import java.io.File
import java.io.IOException
import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BankTransferDetailsActivity : BaseActivity<ActivityBankTransferDetailsBinding>() {
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Holds the collector coroutine, so that only one is launched however many times send is
     * tapped.
     */
    private var subscribeResults: Job? = null

    /**
     * Request code passed with the gallery pick.
     */
    private val PICK_IMAGE_REQUEST = 1

    /**
     * Set once an image result arrives; send refuses to submit while it is false.
     */
    private var isSelectedImage = false
    /**
     * Built in onActivityResult; send reads it only after isSelectedImage is true, so the lateinit
     * is assigned by then.
     */
    private lateinit var multipartImage: MultipartBody.Part
    private lateinit var bitmap: Bitmap

    /**
     * Empty until a date is picked. Send uses this emptiness as its date check, while the text
     * actually sent is read back from tvTransactionDate.
     */
    private var date_from: String = ""
    /**
     * Read from the launching intent's extras in initUi.
     */
    private lateinit var packageId: String
    private lateinit var bankId: String

    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSend.setOnClickListener {
            // Every field check runs, so each empty field shows its own error at once rather than
            // stopping at the first.
            var errorValidation = false

            if (TextUtils.isEmpty(binding.etBankName.text.toString())) {
                binding.etBankName.error = getString(R.string.enterBankName)
                errorValidation = true
            }
            if (TextUtils.isEmpty(binding.etSenderName.text.toString())) {
                binding.etSenderName.error = getString(R.string.enterSenderName)
                errorValidation = true
            }

            if (TextUtils.isEmpty(binding.etTransactionAmount.text.toString())) {
                binding.etTransactionAmount.error = getString(R.string.enterTransactionAmount)
                errorValidation = true
            }
            if (TextUtils.isEmpty(binding.etTransactionNumber.text.toString())) {
                binding.etTransactionNumber.error = getString(R.string.enterTransactionNumber)
                errorValidation = true
            }

            if (!isSelectedImage) {
                Helper.makeErrorToast(this, getString(R.string.attachACopyOfTheTransferReceipt))
                errorValidation = true
            }
            // The date check is chained with else to the submit, so a missing date shows its toast
            // and blocks sending even when all other checks pass; the other errors still show
            // alongside it.
            if (date_from=="") {
                Helper.makeErrorToast(this, getString(R.string.enterTransactionDate))
            }
            else
            if (!errorValidation) {
                // The stored token gets a Bearer prefix, so "abc" is sent as "Bearer abc".
                var token: String = "Bearer " + sharedPrefManager.userDate.token

                val bankName = binding.etBankName.text.toString()
                val transactionAmount = binding.etTransactionAmount.text.toString()
                val transactionNumber = binding.etTransactionNumber.text.toString()
                val transactionDate = binding.tvTransactionDate.text.toString()
                val senderName = binding.etSenderName.text.toString()
                registerViewModel.subscribePackage(
                    token,
                    packageId,
                    bankId,
                    bankName,
                    transactionAmount,
                    transactionNumber,
                    transactionDate,
                    senderName,
                    multipartImage
                )
                // Results are observed only after the first request is issued; later sends reuse
                // that first collector.
                getSubscribeResults()
            }
        }
        binding.rrvImage.setOnClickListener {
            openGallery()
        }
        binding.tvTransactionDate.setOnClickListener {
            // The dialog opens on the current day.
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this@BankTransferDetailsActivity,
                R.style.MyDatePickerDialogTheme,
                { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val date = "${dayOfMonth}-${monthOfYear + 1}-${year1}"
                    // DatePicker months are zero based, hence the +1 above. Numbers are not
                    // padded, so day 7 of month index 0 gives "7-1-" followed by the year.
                    date_from = date

                    binding.tvTransactionDate.text = date
                },
                year,
                month,
                day
            )
            datePickerDialog.show()
        }
    }

    private fun getSubscribeResults() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so results
        // that arrive in the background are handled on return.
        if (subscribeResults == null) subscribeResults = lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowSubscribePackage.collect {
                when (it.status) {
                    Status.LOADING -> {
                        showFlipDialog()
                        Log.e("updateProfileLOADING", "${it.message}")
                    }
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // A success status alone is not enough: the response body must exist and
                        // its value flag must be true. Otherwise the body's msg is shown as an
                        // error.
                        if (it.data?.body() != null && it.data!!.body()!!.value) {
                            val model = it.data?.body()
                            Helper.makeSuccessToast(
                                this@BankTransferDetailsActivity,
                                model?.data
                            )
                            // Users who are not yet logged in go to login and the rest go to home.
                            // NEW_TASK with CLEAR_TASK clears the back stack, so back cannot
                            // return here.
                            if (!sharedPrefManager.loginStatus) {
                                val intent =
                                    Intent(this@BankTransferDetailsActivity, LoginActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            } else {
                                val intent =
                                    Intent(this@BankTransferDetailsActivity, HomeActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            }
                        } else {
                            Helper.makeErrorToast(
                                this@BankTransferDetailsActivity,
                                it.data?.body()?.msg
                            )
                        }

                        Log.e(
                            "updateProfileSUCCESS", "${it.message}"
                        )
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(
                            this@BankTransferDetailsActivity,
                            "${it.message}"
                        )
                        Log.e("updateProfileError", "${it.message}")
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initUi() {

        // The factory gives the view model an ApiHelper over the shared Retrofit interface.
        registerViewModel = ViewModelProvider(
            this,
            RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[RegisterViewModel::class.java]
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }

        // Both extras are required; a missing one throws here when the screen opens.
        packageId = intent.getStringExtra("package_id")!!
        bankId = intent.getStringExtra("bank_id")!!

    }

    private fun openGallery() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The result comes back in onActivityResult.
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    /**
     * Reads the file path from the media DATA column, which scoped storage may leave null. A null
     * uri or cursor throws, and the cursor is closed in finally even then.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            // Only the first row is read.
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any OK result with data counts as a picked image, and the placeholder overlay is hidden.
        if (resultCode == RESULT_OK && data != null) {
            isSelectedImage = true
            binding.rlDisposable.visibility = View.GONE
            val imagePath = getRealPathFromUri(this, data.data)
            // With no readable path, the picked image is copied into the cache and sent from there.
            val imgFile = if (imagePath != null && File(imagePath).canRead()) File(imagePath) else File(cacheDir, "receipt").also { copy ->
                contentResolver.openInputStream(data.data!!)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            }
            val imageUri = data.data

            // The whole file is sent as form data under the field name image, with the file's own
            // name, or receipt for the cached copy, which each new pick overwrites.
            val fileReqBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imgFile)

            multipartImage = MultipartBody.Part.createFormData("image", imgFile.name, fileReqBody)

            Log.e("image", "${multipartImage.body}l")
            try {
                //getting bitmap object from uri
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                //displaying selected image to imageview
                binding.ivTransferReceipt.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Inflates the layout binding that the activity uses as binding.
     */
    override fun getViewBinding(): ActivityBankTransferDetailsBinding =
        ActivityBankTransferDetailsBinding.inflate(layoutInflater)
}
