/*
 * Lets a provider edit an existing service through a form prefilled from a parcelled Data extra.
 * The category and city spinners are filled from RegisterViewModel flows, a MapView tap sets lat
 * and lng, and image pickers add new pictures and mark old ones removed. On send,
 * checkInputsEditProduct validates the form and builds multipart parts from the picked image URIs
 * plus a comma list of removed image ids. It then makes one of four AddProductViewModel update
 * calls, chosen by whether old images were removed and whether new ones were picked, and
 * getUpdateProduct collects the result to show progress, show errors or return to HomeActivity.
 * The MapView must be handed each activity lifecycle call, and its saved state travels in a nested
 * bundle.
 */
package com.syrerio.myservices.view.activities.provider

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityEditServiceBinding
import com.syrerio.myservices.model.singleServiceModel.Data
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.adapters.EditImageAdapter
import com.syrerio.myservices.view.adapters.SelectedImagesAdapter
import com.syrerio.myservices.viewModel.addProductViewModel.AddProductViewModel
import com.syrerio.myservices.viewModel.addProductViewModel.AddProductViewModelFactory
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.io.File
import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements the map, API client, location and marker callbacks, so the activity itself is passed
 * as the listener to the map, the GoogleApiClient and the fused location updates.
 */
class EditServiceActivity : BaseActivity<ActivityEditServiceBinding>(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMarkerClickListener {
    /**
     * The service being edited, read from the "data" extra in initUi; it stays null when no extra
     * is passed, and its id is sent as a string with every update.
     */
    var data: Data? = null
    private lateinit var addProductViewModel: AddProductViewModel
    /**
     * Holds the single collector of the update result flow started by getUpdateProduct; null until
     * the first valid send.
     */
    private var updateProductResults: Job? = null
    private lateinit var registerViewModel: RegisterViewModel

    /**
     * 0 means no city chosen; the spinner placeholder carries id 0 and is never written here, so
     * validation rejects the form until a real city is picked or preselected.
     */
    var cityId: Int = 0
    var cityName: String = ""
    /**
     * Same rule as cityId: 0 stays until a real category entry is selected.
     */
    var categoriesId: Int = 0
    var categoriesName: String = ""
    /**
     * Parallel lists: the name and the id at the same index describe one spinner entry, and index
     * 0 is the placeholder.
     */
    lateinit var citiesNamesList: MutableList<String>
    lateinit var citiesNamesIds: MutableList<Int>

    lateinit var categoriesNamesList: MutableList<String>
    lateinit var categoriesNamesIds: MutableList<Int>

    private lateinit var locationRequest: LocationRequest
    /**
     * Built only in onMapReady when fine location permission is granted, so it may never be
     * initialized.
     */
    private lateinit var client: GoogleApiClient
    private lateinit var gmap: GoogleMap

    /**
     * Kept as strings because they are sent as text; prefilled from data and replaced by map taps,
     * and an empty lat fails validation.
     */
    var lat: String = ""
    var lng: String = ""
    private lateinit var editImageAdapter: EditImageAdapter


    var first = true
    /**
     * Decoded bitmaps of picked files; only their count is logged.
     */
    private val imageModelList: MutableList<Bitmap> = ArrayList()
    private var file: File? = null

    private val files: MutableList<File> = ArrayList()
    /**
     * URIs of newly picked images; every send turns each entry into a multipart part, and the list
     * grows across pick results without being cleared.
     */
    private val imageList: MutableList<Uri> = ArrayList()
    private val parts: MutableList<MultipartBody.Part> = ArrayList()
    private val imagesUrl: MutableList<URL> = ArrayList()

    /**
     * Set on an OK result from the image picker; it chooses between the update calls that send new
     * images and those that do not.
     */
    private var selectedList = false
    var deletedImagesValue = "0"
    /**
     * Scratch list refilled from the edit adapter's removedImageList on each send.
     */
    var deletedImagesItemValue: MutableList<Int> = ArrayList()

    /**
     * The binding inflated here is what binding refers to throughout the activity.
     */
    override fun getViewBinding(): ActivityEditServiceBinding = ActivityEditServiceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            // Reads back the map view state stored under the same key in onSaveInstanceState; null
            // on a first launch.
            mapViewBundle = savedInstanceState.getBundle("YOUR_MAPS_API_KEY")
        }
        binding.mapView.onCreate(mapViewBundle)
        // The map loads asynchronously and onMapReady is called with it on this activity.
        binding.mapView.getMapAsync(this)
    }

    override fun setUpViews() {
        initUi()
        initEventDriven()

    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rlSelectImage.setOnClickListener { multipleSelectImageBrowse() }
        binding.tvSend.setOnClickListener { checkInputsEditProduct() }
    }

    /**
     * Checks every field and sets inline errors or toasts for all failures in one pass rather than
     * stopping at the first; the request is built only when none failed.
     */
    private fun checkInputsEditProduct() {
        var cancel = false
        if (TextUtils.isEmpty(binding.etServiceName.text.toString())) {
            binding.etServiceName.error = getString(R.string.enterServiceName)
            cancel = true
        }
        if (categoriesId == 0) {
            cancel = true
            Helper.makeErrorToast(this, getString(R.string.chooseCategoy))
        }
        if (cityId == 0) {
            cancel = true
            Helper.makeErrorToast(this, getString(R.string.chooseCity))
        }
        if (TextUtils.isEmpty(binding.etFrom.text.toString())) {
            binding.etFrom.error = getString(R.string.from1)
            cancel = true
        }
        if (TextUtils.isEmpty(binding.etTo.text.toString())) {
            binding.etTo.error = getString(R.string.to1)
            cancel = true
        }
        // lat is prefilled from data, so this fails only when no service was passed and the map
        // was never tapped.
        if (lat == "") {
            Helper.makeErrorToast(this, getString(R.string.serviceLocation))
            cancel = true
        }
        if (TextUtils.isEmpty(binding.etServiceDetails.text.toString())) {
            binding.etServiceDetails.error = getString(R.string.serviceDetails)
            cancel = true
        }
        if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
            binding.etMobile.error = getString(R.string.enterMobileNumber)
            cancel = true
        }


        if (!cancel) {
            // Clearing first keeps repeated sends from duplicating parts, since the whole
            // imageList is converted again each time.
            parts.clear()
            for (i in imageList.indices) {
                Log.e("images[]", imageList[i].toString() + "images")
                parts.add(prepareFilePart("images[]", imageList[i]))

            }
            deletedImagesItemValue.clear()
            for (i in editImageAdapter.removedImageList) {
                deletedImagesItemValue.add(i)
                Log.e("deletedImagesValue", deletedImagesItemValue.toString() + "")

            }
            // Removed ids [3, 7] give "3,7"; with nothing removed it becomes an empty string, but
            // that case takes a call that sends no deleted list.
            deletedImagesValue = TextUtils.join(",", deletedImagesItemValue)

            Log.e("deletedImagesValue", deletedImagesValue)

            // An empty employee mobile is sent as "-1" rather than as an empty string.
            val  employeeMobile = if (TextUtils.isEmpty(binding.etEmployeeMobile.text.toString())) {
                "-1"
            } else {
                binding.etEmployeeMobile.text.toString()
            }
            // The four conditions cover every pairing of "some old images removed" and "new images
            // picked" and exclude one another, so each valid send makes exactly one update call;
            // removing one old image without picking new ones takes the second branch and sends no
            // parts.
            if (editImageAdapter.removedImageList.size > 0 && selectedList) {

                addProductViewModel.updateServiceWithImageAndDeletedImages(
                    "Bearer ${sharedPrefManager.userDate.token}",
                    binding.etServiceName.text.toString(),
                    binding.etServiceDetails.text.toString(),
                    lat,
                    lng,
                    categoriesId.toString(),
                    cityId.toString(),
                    binding.etMobile.text.toString(),
                    employeeMobile, binding.etFrom.text.toString(), binding.etTo.text.toString(), data?.id.toString(), deletedImagesValue, parts
                )
            }
            if (editImageAdapter.removedImageList.size > 0 && !selectedList) {

                addProductViewModel.updateServiceWithoutImageAndDeletedImages(
                    "Bearer ${sharedPrefManager.userDate.token}",
                    binding.etServiceName.text.toString(),
                    binding.etServiceDetails.text.toString(),
                    lat,
                    lng,
                    categoriesId.toString(),
                    cityId.toString(),
                    binding.etMobile.text.toString(),
                    employeeMobile, binding.etFrom.text.toString(), binding.etTo.text.toString(), data?.id.toString()
                    , deletedImagesValue
                )
            }
            if (editImageAdapter.removedImageList.size == 0 && selectedList) {

                addProductViewModel.updateServiceWithImage(
                    "Bearer ${sharedPrefManager.userDate.token}",
                    binding.etServiceName.text.toString(),
                    binding.etServiceDetails.text.toString(),
                    lat,
                    lng,
                    categoriesId.toString(),
                    cityId.toString(),
                    binding.etMobile.text.toString(),
                    employeeMobile, binding.etFrom.text.toString(), binding.etTo.text.toString(), data?.id.toString(), parts
                )
            }

            if (editImageAdapter.removedImageList.size == 0 && !selectedList) {

                addProductViewModel.updateServiceWithoutImage(
                    "Bearer ${sharedPrefManager.userDate.token}",
                    binding.etServiceName.text.toString(),
                    binding.etServiceDetails.text.toString(),
                    lat,
                    lng,
                    categoriesId.toString(),
                    cityId.toString(),
                    binding.etMobile.text.toString(),
                    employeeMobile, binding.etFrom.text.toString(), binding.etTo.text.toString(), data?.id.toString()
                )
            }


            // Collection starts only after the first request is issued; later sends reuse that one
            // collector of the flow.
            getUpdateProduct()


        }
    }

    /**
     * Starts one collector of the update result flow on the first call and stores it in
     * updateProductResults; later calls return at once, so each result is handled a single time.
     */
    private fun getUpdateProduct() {
        // launchWhenStarted suspends the collecting block while the activity is below STARTED, so
        // toasts and navigation only happen while it is visible.
        if (updateProductResults == null) updateProductResults = lifecycleScope.launchWhenStarted {
            addProductViewModel.stateFlowUpdateProduct.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // A successful HTTP result still carries a value flag; only true counts as
                        // saved, and false shows the server's msg.
                        if (it.data?.body()?.value == true) {
                            Helper.makeSuccessToast(this@EditServiceActivity, getString(R.string.addedSuccessfully))
                            val intent = Intent(this@EditServiceActivity, HomeActivity::class.java)
                            // Together the three flags start HomeActivity as a fresh task and
                            // clear the existing back stack, so back does not return to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            Helper.makeErrorToast(this@EditServiceActivity, it.data?.body()?.msg)
                        }
                        Log.e("updateProfileSUCCESS", it.message.toString())
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()

                        Helper.makeErrorToast(this@EditServiceActivity, it.message.toString())
                        Log.e("updateProfileError", it.message.toString())
                    }
                    Status.LOADING -> {
                        // The progress dialog shown here is dismissed on both the success and the
                        // error branch.
                        showFlipDialog()

                        Log.e("updateProfileLOADING", it.message.toString())

                    }
                }
            }
        }

    }

    /**
     * Prefills the form and existing images from the "data" extra, creates both view models, sets
     * language-dependent layout, adds phone length rules, then requests cities and categories and
     * starts collecting them.
     */
    private fun initUi() {
        if (intent.getParcelableExtra<Data>("data") != null) {
            data = intent.getParcelableExtra("data")
            Log.e("data", data.toString())
            // Taking lat and lng from data lets an unchanged location pass validation without a
            // map tap.
            lat = data!!.lat
            lng = data!!.lng
            binding.etServiceName.setText(data!!.title)
            binding.etFrom.setText(data!!.price_from)
            binding.etTo.setText(data!!.price_to)
            binding.etServiceDetails.setText(data!!.description)
            binding.etMobile.setText(data!!.provider_number)
            binding.etEmployeeMobile.setText(data!!.employee_number)
            // The edit image adapter is created only here, when a service was passed.
            initAndAddRecyclerImages()
        }
        registerViewModel = ViewModelProvider(this, RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(RegisterViewModel::class.java)

        addProductViewModel = ViewModelProvider(this, AddProductViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(AddProductViewModel::class.java)
        // Chooses the back icon and the details text gravity by the language Helper.getLang
        // reports.
        if (Helper.getLang(this) == "ar") {
            binding.etServiceDetails.gravity = Gravity.TOP + Gravity.START
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.etServiceDetails.gravity = Gravity.TOP + Gravity.END
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)

        }
        binding. etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            // Caps length by the first digit: a number starting with 0 may have 10 characters, one
            // starting with 5 may have 9, and any other first digit leaves the previous filter in
            // place.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {
                    if (binding.etMobile.text.startsWith("0")) {
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

                    }
                    if (binding.etMobile.text.startsWith("5")) {
                        binding.etMobile.    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    }
                }

            }
        })
        binding.etEmployeeMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Same first-digit length rule as the provider mobile field.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.etEmployeeMobile.text.toString())) {
                    if (binding.etEmployeeMobile.text.startsWith("0")) {
                        binding.etEmployeeMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    if (binding.etEmployeeMobile.text.startsWith("5")) {
                        binding.etEmployeeMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    }
                }
            }
        })
        registerViewModel.cities()
        getCities()
        registerViewModel.categories()
        getCategories()


    }


    /**
     * Builds the category spinner: index 0 is the placeholder with id 0, and a successful result
     * appends each title and id from the response before attaching a new adapter.
     */
    private fun getCategories() {
        categoriesNamesIds = ArrayList()
        categoriesNamesList = ArrayList()
        categoriesNamesIds.add(0)
        categoriesNamesList.add(getString(R.string.chooseCategoy))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCategories.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Only a true value flag fills the spinner; false leaves it without an
                        // adapter and shows no message.
                        if (it.data!!.body()!!.value) {
                            // An exception while reading items is logged, and the adapter is still
                            // built from the entries added before it.
                            try {
                                for (i in it.data!!.body()!!.data) {
                                    categoriesNamesList.add(i.title)
                                    categoriesNamesIds.add(i.id)
                                }
                            } catch (e: Exception) {
                                Log.e("eStepOne", e.toString())
                            }
                            val categoriesAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(this@EditServiceActivity, R.layout.text_spinner, categoriesNamesList) {
                                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    val view: TextView = super.getView(position, convertView, parent) as TextView
                                    if (view.text.toString() == getString(R.string.chooseCity)) {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return view
                                }

                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    val mView: View = super.getDropDownView(position, convertView, parent)
                                    val mTextView = mView as TextView
                                    if (position == 0) {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return mView
                                }

                                override fun isEnabled(position: Int): Boolean {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return position != 0
                                }
                            }
                            categoriesAdapter.setDropDownViewResource(R.layout.text_spinner)

                            binding.spCategory.adapter = categoriesAdapter

                            binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                // Position 0 is skipped, so the placeholder never overwrites
                                // categoriesId.
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    if (position != 0) {
                                        categoriesName = categoriesNamesList[position]
                                        categoriesId = categoriesNamesIds[position]
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                }
                            }
                            // Preselects the entry whose title equals the service's stored
                            // category name; setSelection triggers onItemSelected, which fills
                            // categoriesId with no user input.
                            if (data?.category!= "") {
                                val spinnerPosition: Int = categoriesAdapter.getPosition(data?.category)
                                binding.spCategory.setSelection(spinnerPosition)
                            }

                        }
                    }
                    Status.ERROR -> {
                        Helper.makeErrorToast(this@EditServiceActivity, it.message.toString())
                        Log.e("RevisionPricesError", it.message.toString())
                    }
                    Status.LOADING -> {

                        Log.e("RevisionPricesLOADING", it.message.toString())
                    }
                }
            }
        }

    }

    /**
     * Same flow as getCategories for cities: placeholder at index 0 with id 0, entries appended
     * from a successful result, then the service's stored city preselected.
     */
    private fun getCities() {
        citiesNamesIds = ArrayList()
        citiesNamesList = ArrayList()
        citiesNamesIds.add(0)
        citiesNamesList.add(getString(R.string.chooseCity))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCities.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.body()!!.value) {
                            try {
                                for (i in it.data!!.body()!!.data) {
                                    citiesNamesList.add(i.title)
                                    citiesNamesIds.add(i.id)
                                }
                            } catch (e: Exception) {
                                Log.e("eStepOne", e.toString())
                            }
                            val locationsAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(this@EditServiceActivity, R.layout.text_spinner, citiesNamesList) {
                                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    var view: TextView = super.getView(position, convertView, parent) as TextView
                                    if (view.text.toString() == getString(R.string.chooseCity)) {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        view.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return view
                                }

                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    var mView: View = super.getDropDownView(position, convertView, parent)
                                    var mTextView: TextView = mView as TextView
                                    if (position == 0) {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    } else {
                                        mTextView.setTextColor(Color.parseColor("#000000"))
                                    }
                                    return mView
                                }

                                override  fun isEnabled(position: Int): Boolean {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return position != 0
                                }
                            }
                            locationsAdapter.setDropDownViewResource(R.layout.text_spinner)

                            binding.spCity.adapter = locationsAdapter

                            binding.spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    // Skipping position 0 keeps the placeholder from overwriting
                                    // cityId.
                                    if (position != 0) {
                                        cityName = citiesNamesList[position]
                                        cityId = citiesNamesIds[position]
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                            // Selecting the stored city name fires onItemSelected, which sets
                            // cityId so an unchanged city passes validation.
                            if (data?.city != "") {
                                val spinnerPosition: Int = locationsAdapter.getPosition(data?.city)
                                binding.spCity.setSelection(spinnerPosition)
                            }
                        }
                    }
                    Status.ERROR -> {
                        Helper.makeErrorToast(this@EditServiceActivity,    it.message.toString())
                        Log.e("RevisionPricesError", it.message.toString())
                    }
                    Status.LOADING -> {

                        Log.e("RevisionPricesLOADING", it.message.toString())
                    }
                }
            }
        }

    }

    /**
     * Fixes from the fused provider arrive here and are dropped; the point sent with an update
     * changes only through map taps.
     */
    override fun onLocationChanged(location: Location) {
    }

    /**
     * Runs once the client connects; it asks for updates every 1000 ms at balanced power accuracy,
     * and only when fine location permission is granted.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this)
        }

    }
    /**
     * Keeps the map, enables the my-location layer and the API client only with fine location
     * permission, then drops a marker at the "lat" and "lng" intent extras and zooms to level 12.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        gmap.setOnMarkerClickListener(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            // Without permission the client is never built, which is why onDestroy checks
            // isInitialized.
            buildGoogleAPiClient()
            gmap.isMyLocationEnabled = true
        }
        // Both extras are parsed as doubles and must be present on the intent.
        gmap.addMarker(
            MarkerOptions().position(LatLng(intent.getStringExtra("lat")!!.toDouble(), intent.getStringExtra("lng")!!.toDouble()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locatio_grey))
        )
        gmap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(intent.getStringExtra("lat")!!.toDouble(), intent.getStringExtra("lng")!!.toDouble()), 12f)
        )

        // Each tap replaces lat and lng, clears every marker and adds one at the tapped point, so
        // the map shows exactly the point that will be sent.
        gmap.setOnMapClickListener { latLng ->
            lat = latLng.latitude.toString()
            lng = latLng.longitude.toString()
            gmap.clear()
            gmap.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.locatio_grey)))
            gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
        }
    }

    @Synchronized
    private fun buildGoogleAPiClient() {
        client = GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(
            LocationServices.API).build()
        client.connect()
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Stores map view state in a nested bundle under the key onCreate reads, creating that bundle
     * when the outState does not already hold one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle("YOUR_MAPS_API_KEY")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("YOUR_MAPS_API_KEY", mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }


    override fun onResume() {
        super.onResume()

        // MapView needs each activity lifecycle event forwarded to it to start, pause and release
        // the map.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // The updates and the client end with the screen, so neither holds it afterwards.
        if (::client.isInitialized) {
            // Updates are removed only while the client is connected; the client is disconnected
            // either way.
            if (client.isConnected) LocationServices.FusedLocationApi.removeLocationUpdates(client, this)
            client.disconnect()
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()

    }

    /**
     * Shows the service's existing images in a horizontal list; this adapter's removedImageList
     * later supplies the deleted ids.
     */
    private fun initAndAddRecyclerImages() {
        editImageAdapter = EditImageAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectedImages.layoutManager = linearLayoutManager
        binding.rvSelectedImages.adapter = editImageAdapter
        editImageAdapter.addAll(data?.images)
        editImageAdapter.notifyDataSetChanged()
    }

    /**open album to select multiple images*/
    private fun multipleSelectImageBrowse() {
        val intent = Intent(this, AlbumSelectActivity::class.java)
        //set limit on number of images that can be selected
        intent.putExtra("limit", 10)
        // The result comes back to onActivityResult with the picked images under the "images"
        // extra.
        startActivityForResult(intent, 2000)
    }


    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = File(fileUri.path)
        val imageFileBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(partName, file.name, imageFileBody)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles any OK result that carries data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val addPhotosAdapters = SelectedImagesAdapter(this, imageList, selectedList)
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvAddPhoto.layoutManager = linearLayoutManager
            // Set before the size check, so it stays true even when the batch is rejected below.
            selectedList = true
            val images: List<Image> = data.getParcelableArrayListExtra("images")!!
            // A batch is taken only if the total stays at most 10: with 4 already picked, 6 more
            // are added, while 7 are rejected as a whole and only logged.
            if (images.size + imageList.size <= 10) {
                for (i in images.indices) {
                    file = File(images[i].path)
                    val imageUri = Uri.fromFile(file)

                    files.add(file!!)
                    val myBitmap = BitmapFactory.decodeFile(file!!.absolutePath)
                    imageModelList.add(myBitmap)
                    imageList.add(imageUri)
                    try {
                        imagesUrl.add(URL(imageUri.toString()))

                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }

                }
                // A new adapter is created for each result and given the whole imageList, so
                // earlier picks are shown again alongside the new ones.
                addPhotosAdapters.addAll(imageList)
                addPhotosAdapters.notifyDataSetChanged()
                binding.rvAddPhoto.adapter = addPhotosAdapters
            } else {
                Log.e("errorPopulating", "errorPopulating")
            }

            Log.e("list", "${imageModelList.size}qqw")
        }
    }


    /**
     * Returning false keeps the map's default marker handling, which centres the camera on the
     * marker and shows any info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }


}
