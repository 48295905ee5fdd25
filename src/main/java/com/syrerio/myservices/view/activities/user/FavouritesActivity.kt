/*
 * Shows the user's favourite services in a two-column paged grid, with a back button that closes
 * the screen. Setup builds the view model, picks the back icon by language, starts collecting
 * paged favourites into the adapter, then creates that adapter and attaches a load-state listener.
 * The listener drives a loading dialog, an empty-data panel and error toasts. Tapping an item's
 * favourite icon sends a request and flips the item's flag and icon locally.
 */
package com.syrerio.myservices.view.activities.user

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityFavouritesBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.adapters.HomeAdapter
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModelFactory
import kotlinx.coroutines.flow.collectLatest

class FavouritesActivity :BaseActivity<ActivityFavouritesBinding>() {
    private lateinit var homeViewModel: HomeViewModel
    lateinit var homeAdapter: HomeAdapter
    /**
     * Set once a refresh reaches Loading, so the empty-data panel is judged only after at least
     * one load has begun.
     */
    private var called = false

    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() = binding.apply{
        ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initUi() {
        homeViewModel = ViewModelProvider(this, HomeViewModelFactory(ApiHelper(RetrofitClient.apiInterface))).get(
            HomeViewModel::class.java)
        if(Helper.getLang(this) == "ar"){
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        }
        else{
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        getFavouriteResults()
        initRecycler()
        checkLoadStateAndError()
    }

    /**
     * The block waits until the activity is started and then writes into homeAdapter, which
     * initRecycler assigns. collectLatest drops an earlier submitData if a newer page set arrives.
     */
    private fun getFavouriteResults() = lifecycleScope.launchWhenStarted {
        @Suppress("DEPRECATION")
        homeViewModel.getFavourites("Bearer ${sharedPrefManager.userDate.token}").collectLatest {
            homeAdapter.submitData(it)
        }
    }

    private fun initRecycler(){
        homeAdapter= HomeAdapter(this, sharedPrefManager.userDate.type, HomeAdapter.OnClickListener { model, pos, holder ->
            if(model.is_favourite){
                homeViewModel.favouriteService("Bearer ${sharedPrefManager.userDate.token}", model.id.toString())
                model.is_favourite = false
                holder.binding.ivFavourite.setImageResource(R.mipmap.favourite_empty)
            }
            else if(!model.is_favourite){
                homeViewModel.favouriteService("Bearer ${sharedPrefManager.userDate.token}", model.id.toString())
                model.is_favourite = true
                holder.binding.ivFavourite.setImageResource(R.mipmap.favourite)
            }
        })
        // Two columns per row.
        val layoutManager = GridLayoutManager(this, 2)
        binding.rvFavourites.layoutManager = layoutManager
        binding.rvFavourites.adapter = homeAdapter
    }

    private fun checkLoadStateAndError() {
        homeAdapter.addLoadStateListener {loadState ->
            Log.e("loadState.refreshNOTi", loadState.source.refresh.toString())
            // A refresh in Loading opens the dialog. Any other refresh state falls through to the
            // panel and error handling below.
            if(loadState.refresh is  LoadState.Loading) {
                Log.e("happened", "happened")
                called = true
                showFlipDialog()
            }
            else {
                Log.e("happened1", "happened1")
                if (called) {
                    // An item count of zero after a refresh means no favourites, so the no-data
                    // panel is shown instead of the grid.
                    if (homeAdapter.itemCount < 1) {
                        dismissFlipDialog()
                        binding.linearNoData.visibility = View.VISIBLE
                    } else {
                        dismissFlipDialog()
                        binding.linearNoData.visibility = View.GONE
                    }

                }
                val appendError = loadState.append as? LoadState.Error
                val prependError = loadState.prepend as? LoadState.Error
                val refreshERROR = loadState.refresh as? LoadState.Error
                // first error found: prepend, then append, then refresh
                val errorUI = prependError ?: appendError ?: refreshERROR
                Log.e("errorNotifications", errorUI.toString())
                // The toast shows only the first error picked above, so at most one toast appears
                // per load-state change.
                if (errorUI != null) Helper.makeErrorToast(this, errorUI.error.message)


            }
        }
    }

    override fun getViewBinding() = ActivityFavouritesBinding.inflate(layoutInflater)
}
