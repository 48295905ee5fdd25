/*
 * Shows search results as a paged two-column grid for the signed-in user. setUpViews builds the
 * HomeViewModel and sets the back icon, then starts loading results and builds the adapter. The
 * stored user type picks the search call, either client or provider. The result stream is fed into
 * homeAdapter. The favourite heart on each card is toggled locally after asking the view model to
 * flip it on the server.
 */
package com.syrerio.myservices.view.activities.user

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivitySearchResultsBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.adapters.HomeAdapter
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModelFactory
import kotlinx.coroutines.flow.collectLatest

class SearchResultsActivity : BaseActivity<ActivitySearchResultsBinding>() {

    /**
     * Assigned in initRecycler, which runs after the search coroutine is launched. The coroutine
     * body touches this only once the lifecycle reaches STARTED, so it must be assigned by then or
     * the lateinit access throws.
     */
    lateinit var homeAdapter: HomeAdapter

    private lateinit var homeViewModel: HomeViewModel

    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initUi() {
        homeViewModel = ViewModelProvider(
            this,
            HomeViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[HomeViewModel::class.java]
        // Only "ar" gets back_blue; every other language value falls to back_blue_en.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }

        // The client and provider checks are independent, and any other type loads no results.
        // Both branches use !! on the "search" and "id" extras, so launching without either extra
        // throws.
        if (sharedPrefManager.userDate.type == "client") {
            val search = intent.getStringExtra("search")!!
            val id = intent.getStringExtra("id")!!
            getSearchClientResults(search, id)
        }

        if (sharedPrefManager.userDate.type == "provider") {
            val search = intent.getStringExtra("search")!!
            val id = intent.getStringExtra("id")!!
            getSearchProviderResults(search, id)
        }

        initRecycler()

    }

    private fun getSearchClientResults(search: String, id: String) {
        // collectLatest stops work on an older emission as soon as a newer one arrives, so only
        // the latest data keeps being submitted.
        lifecycleScope.launchWhenStarted {
            homeViewModel.getSearchClient(
                "Bearer ${sharedPrefManager.userDate.token}",
                search,
                id
            ).collectLatest {
                homeAdapter.submitData(it)
            }
        }
    }

    private fun getSearchProviderResults(search: String, id: String) {
        lifecycleScope.launchWhenStarted {
            homeViewModel.getSearchProvider(
                "Bearer ${sharedPrefManager.userDate.token}",
                search,
                id
            ).collectLatest {
                homeAdapter.submitData(it)
            }
        }
    }

    private fun initRecycler() {
        homeAdapter = HomeAdapter(
            this,
            sharedPrefManager.userDate.type,
            HomeAdapter.OnClickListener { service, _, holder ->
                when {
                    service.is_favourite -> {
                        homeViewModel.favouriteService(
                            "Bearer ${sharedPrefManager.userDate.token}",
                            service.id.toString()
                        )
                        service.is_favourite = false
                        holder.binding.ivFavourite.setImageResource(R.mipmap.favourite_empty)
                    }
                    !service.is_favourite -> {
                        homeViewModel.favouriteService(
                            "Bearer ${sharedPrefManager.userDate.token}",
                            service.id.toString()
                        )
                        service.is_favourite = true
                        holder.binding.ivFavourite.setImageResource(R.mipmap.favourite)
                    }
                }
            }
        )
        // Two items per row.
        binding.rvSearchResults.layoutManager = GridLayoutManager(this, 2)
        binding.rvSearchResults.adapter = homeAdapter
    }

    override fun getViewBinding(): ActivitySearchResultsBinding =
        ActivitySearchResultsBinding.inflate(layoutInflater)
}
