/*
 * Lets a provider fill in a new service, pick a map location and up to ten images, and send them
 * all as one multipart request. onCreate starts the map view, and the map callback builds a
 * location client when fine location is granted; location fixes and map taps write lat and lng.
 * initUi builds two view models, requests cities and categories, and starts collectors that fill
 * the spinner lists; the selected listeners then write cityId and categoriesId back into this
 * activity. The send button checks every field, turns imageList into parts and calls storeService,
 * and one collector turns the results into a dialog, toasts and navigation.
 */
package com.syrerio.myservices.view.activities.provider

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityAddServiceBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own map, connection, location and marker-click callback, so all of those events land
 * on this one instance and share its fields.
 */
class AddServiceActivity : BaseActivity<ActivityAddServiceBinding>(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener, GoogleMap.OnMarkerClickListener {
    /**
     * Supplies the cities and categories requests; its flows are read by CitiesCollector and
     * CategoriesCollector.
     */
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Built only in buildGoogleAPiClient, which runs only when fine location is granted, so
     * stopLocationUpdates must check isInitialized before using it.
     */
    private lateinit var client: GoogleApiClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Assigned in onMapReady before the location client is built there, so it is set before any
     * location fix can arrive.
     */
    private lateinit var gmap: GoogleMap
    /**
     * Sends the new service and exposes the result flow that AddServiceResultsCollector reads.
     */
    private lateinit var addProductViewModel: AddProductViewModel
    /**
     * Null until the result collector is launched; addServiceResults checks it.
     */
    private var addServiceResults: Job? = null
    /**
     * Becomes true when the picker first returns with RESULT_OK and is never reset; the send check
     * requires it.
     */
    private var selectedList = false
    override fun getViewBinding(): ActivityAddServiceBinding  = ActivityAddServiceBinding.inflate(layoutInflater)
    /**
     * Names and ids are parallel lists. Index 0 holds the hint text with id 0, and each fetched
     * item is appended at the same index in both. For example, items (4, A) and (9, B) give names
     * [hint, A, B] and ids [0, 4, 9].
     */
    lateinit var citiesNamesList: MutableList<String>
    lateinit var categoriesNamesList: MutableList<String>
    lateinit var citiesNamesIds: MutableList<Int>
    lateinit var categoriesNamesIds: MutableList<Int>
    /**
     * Coordinates as decimal strings, empty until the first location fix or map tap; the send
     * check only tests lat.
     */
    var lat = ""
    var lng = ""
    /**
     * Lets the first location fix place a marker and move the camera once; later fixes only update
     * lat and lng, until a map tap stops them.
     */
    var first = true
    /**
     * Zero means nothing chosen. The send check relies on that, and the selected listeners never
     * copy position 0's id.
     */
    var cityId = 0
    var categoriesId = 0
    var cityName = ""
    var categoriesName = ""
    /**
     * These grow as picked images are accepted: bitmap, file, file Uri and URL. Only imageList
     * feeds the upload parts.
     */
    private val imageModelList: MutableList<Bitmap> = ArrayList()
    private val files: MutableList<File> = ArrayList()
    /**
     * Last file read from a picker result.
     */
    private var file: File? = null
    private val imageList: MutableList<Uri> = ArrayList()
    /**
     * Rebuilt from imageList on each valid send.
     */
    private val parts: MutableList<MultipartBody.Part> = ArrayList()
    private val imagesUrl: MutableList<URL> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            // Restores the map view's own saved state from the nested bundle that
            // onSaveInstanceState writes under this same key; it is null on a first launch.
            mapViewBundle = savedInstanceState.getBundle("YOUR_GOOGLE_MAPS_API_KEY")
        }
        binding.mapView.onCreate(mapViewBundle)
        // onMapReady runs once the map is ready, and that is where location tracking starts.
        binding.mapView.getMapAsync(this)

    }

    /**
     * Builds the view models, watchers and spinner requests first, then the click handlers that
     * use them.
     */
    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rlSelectImage.setOnClickListener {
            multipleSelectImageBrowse()
        }
        // Every check runs even after an earlier one fails, so the user sees all missing fields at
        // once. count is the number of failures, and only zero sends.
        binding.tvSend.setOnClickListener {
            var count = 0
            if (TextUtils.isEmpty(binding.etServiceName.text.toString())) {
                binding.etServiceName.error = getString(R.string.enterServiceName)
                count++
            }
            if (categoriesId == 0) {
                Helper.makeErrorToast(this,getString(R.string.chooseCategoy))
                count++
            }
            if (cityId == 0) {
                Helper.makeErrorToast(this,getString(R.string.chooseCity))
                count++
            }
            if (TextUtils.isEmpty(binding.etFrom.text.toString())) {
                binding.etFrom.error = getString(R.string.from1)
                count++
            }
            if (TextUtils.isEmpty(binding.etTo.text.toString())) {
                binding.etTo.error = getString(R.string.to1)
                count++
            }
            // lat is empty until a location fix or a map tap sets it.
            if (lat == "") {
                Helper.makeErrorToast(this,getString(R.string.serviceLocation))
                count++
            }
            if (TextUtils.isEmpty(binding.etServiceDetails.text.toString())) {
                binding.etServiceDetails.error = getString(R.string.serviceDetails)
                count++
            }
            if (TextUtils.isEmpty(binding.etMobile.text.toString())) {
                binding.etMobile.error = getString(R.string.enterMobileNumber)
                count++
            }
            if (selectedList == false) {
                Helper.makeErrorToast(this,getString(R.string.pleaseChooseAtLeastOneImage))
                count++
            }
            if (count == 0) {
                parts.clear()
                // For example, three picked images give three parts, all named images[], in the
                // order they were picked.
                for (i in imageList.indices) {
                    Log.e("images[]", imageList[i].toString() + "images")
                    parts.add(prepareFilePart("images[]", imageList[i]))
                }
                // -1 is sent in place of an empty employee mobile.
                var employeeMobile = "-1"
                if (!TextUtils.isEmpty(binding.etEmployeeMobile.text.toString()))
                    employeeMobile = binding.etEmployeeMobile.text.toString()

                // The token is sent as "Bearer <token>", followed by the form fields and the image
                // parts.
                addProductViewModel.storeService(
                    "Bearer" + " " + sharedPrefManager.userDate.token,
                    binding.etServiceName.text.toString(),
                    binding.etServiceDetails.text.toString(),
                    lat,
                    lng,
                    categoriesId.toString(),
                    cityId.toString(),
                    binding.etMobile.text.toString(),
                    employeeMobile,
                    binding.etFrom.text.toString(),
                    binding.etTo.text.toString(),
                    parts,
                )
                // The first accepted send starts the one collector of the flow; later sends reuse it.
                addServiceResults()
            }
        }
    }

    private fun addServiceResults() {
        // launchWhenStarted suspends collection while the activity is below STARTED and ends it
        // with the lifecycle.
        if (addServiceResults == null) addServiceResults = lifecycleScope.launchWhenStarted {
            addProductViewModel.stateFlowAddProduct.collect(AddServiceResultsCollector(this@AddServiceActivity))
        }
    }

    private fun initUi() {
        registerViewModel = ViewModelProvider(this, RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(
            RegisterViewModel::class.java)
        addProductViewModel = ViewModelProvider(this, AddProductViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(
            AddProductViewModel::class.java)
        // Arabic uses START gravity and the back_blue icon; any other language uses END and
        // back_blue_en.
        if (Helper.getLang(this) == "ar") {
            binding.etServiceDetails.gravity = Gravity.TOP or Gravity.START
            binding.ivBack.setImageResource(R.mipmap.back_blue)

        } else {
            binding.etServiceDetails.gravity = Gravity.TOP or Gravity.END
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)

        }
        // Sets the maximum length from the first digit: a number starting with 0 may have 10
        // characters, and one starting with 5 only 9. Filters are never reset, so any other first
        // digit keeps the last limit set.
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.etMobile.text.toString())) {
                    if (binding.etMobile.text.startsWith("0"))
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    if (binding.etMobile.text.startsWith("5"))
                        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                }
            }
        })
        // Same length rule for the optional employee mobile.
        binding.etEmployeeMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(binding.etEmployeeMobile.text.toString())) {
                    if (binding.etEmployeeMobile.text.startsWith("0"))
                        binding.etEmployeeMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    if (binding.etEmployeeMobile.text.startsWith("5"))
                        binding.etEmployeeMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                }
            }
        })
        // Each request is sent before its collector starts. getCities and getCategories create the
        // lists with their hint rows at once, and the collectors only run once the activity is
        // started, so the lists exist before any item is appended.
        registerViewModel.cities()
        getCities()
        registerViewModel.categories()
        getCategories()
    }

    /**
     * Index 0 is the hint with id 0; the collector appends the fetched categories after it.
     */
    private fun getCategories() {
        categoriesNamesIds = ArrayList()
        categoriesNamesList = ArrayList()
        categoriesNamesIds.add(0)
        categoriesNamesList.add(getString(R.string.chooseCategoy))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCategories.collect(CategoriesCollector(this@AddServiceActivity))
        }
    }

    /**
     * Same layout as getCategories, for cities.
     */
    private fun getCities() {
        citiesNamesIds = ArrayList()
        citiesNamesList = ArrayList()
        citiesNamesIds.add(0)
        citiesNamesList.add(getString(R.string.chooseCity))

        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCities.collect(CitiesCollector(this@AddServiceActivity))
        }
    }

    /**
     * Runs after client.connect() succeeds. It asks for a fix about every second at balanced
     * accuracy, and only if fine location is granted; otherwise lat stays empty until a map tap.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this)
        }
    }

    /**
     * Nothing is handled here. A suspended or failed connection only means no fixes arrive, and a
     * map tap can still set the location.
     */
    override fun onConnectionSuspended(i: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult): Unit = Unit

    /**
     * Every fix overwrites lat and lng, so the last fix before a send or a tap is the one sent.
     * Only the first fix draws the marker and zooms to level 12.
     */
    override fun onLocationChanged(location: Location) {
        lat = location.latitude.toString()
        lng = location.longitude.toString()
        if (lat != "") {
            if (first) {
                gmap.addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                lat.toDouble(),
                                lng.toDouble()
                            )
                        )
                        .icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.locatio_grey)
                        )
                )
                gmap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ), 12f
                    )
                )
                first = false
            }
        }
    }

    /**
     * Permission is checked here as well as in onConnected. Without it no client is built, and the
     * tap listener below is the only way to set a location.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        gmap.setOnMarkerClickListener(this)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            buildGoogleAPiClient()
            gmap.isMyLocationEnabled = true
        }
        // A tap replaces the chosen location and ends the fixes, so none moves it. clear() removes
        // every marker, including the one from the first fix, so only one marker is shown.
        gmap.setOnMapClickListener {
            stopLocationUpdates()
            lat = it.latitude.toString()
            lng = it.longitude.toString()
            gmap.clear()
            gmap.addMarker(
                MarkerOptions().position(it)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.locatio_grey)
                    )
            )
            gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 12f))
        }
    }

    /**
     * connect() returns before the connection exists; onConnected or onConnectionFailed follows
     * later.
     */
    @Synchronized
    private fun buildGoogleAPiClient() {
        client = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).addApi(LocationServices.API)
            .build()
        client.connect()
    }

    /**
     * Returning false keeps the map's default marker behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean = false

    /**
     * Ends the location updates and the client, so that no fix replaces a tapped location or
     * reaches this screen once it is gone.
     */
    private fun stopLocationUpdates() {
        // The client is never built when permission was missing; without this check, reading the
        // lateinit field on a tap or on destroy would throw.
        if (::client.isInitialized) {
            // Updates are only removed while connected; disconnect is called either way.
            if (client.isConnected) LocationServices.FusedLocationApi.removeLocationUpdates(client, this)
            client.disconnect()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses or creates the nested bundle under the key read in onCreate, then lets the map
        // view write its state into it.
        var mapViewBundle = outState.getBundle("YOUR_GOOGLE_MAPS_API_KEY")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("YOUR_GOOGLE_MAPS_API_KEY", mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    /**
     * MapView needs each lifecycle call forwarded to it, here and in the methods below.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        stopLocationUpdates()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }
    /**
     * Handles any result with RESULT_OK and data; the only launch here is the picker, with request
     * code 2000. The images extra is taken as non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val selectedImagesAdapter =
                SelectedImagesAdapter(this@AddServiceActivity, imageList,selectedList)
            val layoutManager = LinearLayoutManager(
                this@AddServiceActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rvAddPhoto.layoutManager = layoutManager
            selectedList = true
            val parcelableArrayListExtra: ArrayList<Image> =
                data.getParcelableArrayListExtra("images")!!
            // The limit of 10 counts images from earlier picks too. With 7 already kept and 4 new
            // ones, 11 > 10, so none of the 4 is added and only a log is written.
            if (parcelableArrayListExtra.size + imageList.size <= 10) {
                for (i in parcelableArrayListExtra.indices) {
                    // Each picked path becomes a file Uri, and prepareFilePart later turns its
                    // path back into the same file.
                    val myTempFile = File(parcelableArrayListExtra[i].path)
                    file = myTempFile
                    val imageUri = Uri.fromFile(myTempFile)
                    files.add(file!!)
                    val productImage = BitmapFactory.decodeFile(myTempFile.absolutePath)
                    imageModelList.add(productImage)
                    imageList.add(imageUri)
                    // A URL that cannot be built is only logged; the image stays in the other
                    // lists.
                    try {
                        imagesUrl.add(URL(imageUri.toString()))
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                }
                selectedImagesAdapter.addAll(imageList)
                selectedImagesAdapter.notifyDataSetChanged()
                binding.rvAddPhoto.adapter = selectedImagesAdapter
            } else {
                Log.e("errorPopulating", "errorPopulating")
            }
            Log.e("list", imageModelList.size.toString() + "qqw")

        }
    }

    //use this if Multiple Photo Selection needed
    private fun multipleSelectImageBrowse() {
        // The picker caps a single pick at 10 images; the total across picks is checked in
        // onActivityResult.
        val intent = Intent(this@AddServiceActivity, AlbumSelectActivity::class.java)
        //set limit on number of images that can be selected
        intent.putExtra("limit", 10)
        startActivityForResult(intent, 2000)
    }

    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        // get the actual file by uri
        val file = File(fileUri.path)

        // create RequestBody instance from file
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }
}
