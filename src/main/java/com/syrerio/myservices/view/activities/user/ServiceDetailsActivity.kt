/*
 * Loads one service by its "id" extra with a Bearer token, shows it with a map marker, and offers
 * edit and delete to providers. Each request is started through HomeViewModel and then watched by
 * its own collector, which shows the loading dialog, fills the views or shows a toast. The loaded
 * Data is kept for the edit button, and a successful delete leads to a fresh Home.
 */
package com.syrerio.myservices.view.activities.user

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityServiceDetailsBinding
import com.syrerio.myservices.model.singleServiceModel.Data
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.provider.EditServiceActivity
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModelFactory

/**
 * Shows the service HomeAdapter hands over as the "id", "lat" and "lng" extras. A provider may
 * edit or delete it from here.
 */
class ServiceDetailsActivity : BaseActivity<ActivityServiceDetailsBinding>() {

    private lateinit var homeViewModel: HomeViewModel
    /**
     * Stays null until singleService succeeds; until then the edit button does nothing.
     */
    private var service: Data? = null

    override fun setUpViews() {
        homeViewModel = ViewModelProvider(
            this, HomeViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[HomeViewModel::class.java]
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        // MapView needs its lifecycle forwarded; passing null skips any saved map state.
        binding.mapView.onCreate(null)
        // Only the exact type "provider" shows both buttons; any other type hides them.
        val isProvider = sharedPrefManager.userDate.type == "provider"
        binding.tvEdit.visibility = if (isProvider) View.VISIBLE else View.GONE
        binding.tvDelete.visibility = binding.tvEdit.visibility

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            // Passes the whole Data as a Parcelable, plus its lat and lng as separate extras.
            service?.let {
                startActivity(
                    Intent(this, EditServiceActivity::class.java)
                        .putExtra("data", it)
                        .putExtra("lat", it.lat)
                        .putExtra("lng", it.lng)
                )
            }
        }
        binding.tvDelete.setOnClickListener {
            // The "id" extra must be present, or the !! throws when the button is tapped.
            homeViewModel.deleteService("Bearer ${sharedPrefManager.userDate.token}", intent.getStringExtra("id")!!)
            getDeleteResult()
        }

        // Uses the same id and Bearer token as delete, so a missing extra throws here before the
        // screen is shown.
        homeViewModel.singleService("Bearer ${sharedPrefManager.userDate.token}", intent.getStringExtra("id")!!)
        getSingleService()
    }

    private fun getSingleService() {
        lifecycleScope.launchWhenStarted {
            homeViewModel.stateFlowSingleService.collect {
                when (it.status) {
                    Status.LOADING -> showFlipDialog()
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        val body = it.data?.body()
                        // If the value is false, the server's msg is shown; if the body is null,
                        // the toast gets a null text.
                        if (body != null && body.value) {
                            showService(body.data)
                        } else {
                            Helper.makeErrorToast(this@ServiceDetailsActivity, body?.msg)
                        }
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        // A null message becomes the text "null" through toString.
                        Helper.makeErrorToast(this@ServiceDetailsActivity, it.message.toString())
                    }
                }
            }
        }
    }

    private fun showService(data: Data) {
        // Stored first so the edit button can pass it on.
        service = data
        binding.tvTitle.text = data.title
        binding.tvOwnerName.text = data.owner_name
        binding.tvPrice.text =
            "${getString(R.string.from)} ${data.price_from} : ${data.price_to} ${getString(R.string.sar)}"
        binding.tvCity.text = data.city
        binding.tvCategory.text = data.category
        binding.tvDescription.text = data.description
        binding.tvProviderNumber.text = data.provider_number
        binding.tvEmployeeNumber.text = data.employee_number
        // An empty image list gives null, so the placeholder is shown.
        Helper.LoadImageWithPicasso(data.images.firstOrNull()?.image, this, binding.ivImage)
        binding.mapView.getMapAsync { map ->
            val place = LatLng(data.lat.toDouble(), data.lng.toDouble())
            // Clears earlier markers so that a repeated result does not stack them.
            map.clear()
            map.addMarker(MarkerOptions().position(place).title(data.title))
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 12f))
        }
    }

    private fun getDeleteResult() {
        lifecycleScope.launchWhenStarted {
            homeViewModel.stateFlowDeleteService.collect {
                when (it.status) {
                    Status.LOADING -> showFlipDialog()
                    Status.SUCCESS -> {
                        dismissFlipDialog()
                        // True only when the body is present and its value is true.
                        if (it.data?.body()?.value == true) {
                            Helper.makeSuccessToast(this@ServiceDetailsActivity, it.data.body()?.msg)
                            val intent = Intent(this@ServiceDetailsActivity, HomeActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Clears this screen and everything under it, so Back does not return
                            // to the deleted service.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            Helper.makeErrorToast(this@ServiceDetailsActivity, it.data?.body()?.msg)
                        }
                    }
                    Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@ServiceDetailsActivity, it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * These three callbacks forward the lifecycle that MapView requires.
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
    }

    override fun getViewBinding(): ActivityServiceDetailsBinding = ActivityServiceDetailsBinding.inflate(layoutInflater)
}
