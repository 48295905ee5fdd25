/*
 * Shows a home screen with a horizontal category strip and a two-column grid of results, loaded
 * for the signed-in user's type. setUpViews builds the view models, starts the category and result
 * collectors, creates both adapters and then wires the clicks. Choosing "all" or a category
 * reloads the grid through one shared job and stores the choice in chosenId, which the search
 * field passes on to SearchResultsActivity. Users whose type is neither "client" nor "provider"
 * get no grid results. A favourite tap sends a request and flips the item's flag and icon straight
 * away.
 */
package com.syrerio.myservices.view.activities.user

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityHomeBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.adapters.CategoriesAdapter
import com.syrerio.myservices.view.adapters.HomeAdapter
import com.syrerio.myservices.model.spinnerModel.SpinnerModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModel
import com.syrerio.myservices.viewModel.homeViewModel.HomeViewModelFactory
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Set to "0" by the all button and to the category id by a category tap. It is sent as the
     * "id" extra of every search.
     */
    private var chosenId: String = "0"
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var homeAdapter: HomeAdapter
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Job of the result collector that is running now. It is kept so the next choice can cancel
     * it, which leaves one collector feeding homeAdapter.
     */
    private var homeResults: Job? = null
    /**
     * Order matters: initUi creates the adapters that the collectors and the click handlers in
     * initEventDriven use.
     */
    override fun setUpViews() {
        Log.e("inHome", "HomeActivity")
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {
        binding.ivMenu.setOnClickListener {
            startActivity(Intent(this, MoreActivity::class.java))
        }
        binding.ivSearch.setOnClickListener {
            // Blank text is rejected with an error on the field. Otherwise the text and the
            // current chosenId open the results screen, e.g. "abc" with chosenId "3" sends
            // search="abc" and id="3".
            if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                binding.etSearch.error = getString(R.string.searchForACityOrDistrict)
            } else {
                startActivity(
                    Intent(
                        this, SearchResultsActivity::class.java
                    ).putExtra("search", binding.etSearch.text.toString())
                        .putExtra("id", chosenId)
                )
            }
        }
        // Reloads with "all" and highlights the all button. For a type other than client or
        // provider, only chosenId is reset to "0".
        binding.rlAll.setOnClickListener {
            if (sharedPrefManager.userDate.type == "client") {
                getHomeClientResults("all")
                chooseAll()
            }
            if (sharedPrefManager.userDate.type == "provider") {
                getHomeProviderResults("all")
                chooseAll()
            }
            chosenId = "0"

        }
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Hides the keyboard through the window's soft input mode, then runs the same
                    // check as the search icon. Returning true marks the search action as
                    // consumed, and any other action is left to default handling.
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                    if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                        binding.etSearch.error = getString(R.string.searchForACityOrDistrict)
                    } else {
                        startActivity(
                            Intent(
                                this, SearchResultsActivity::class.java
                            ).putExtra("search", binding.etSearch.text.toString())
                                .putExtra("id", chosenId)
                        )
                    }
                    return@OnEditorActionListener true
                }
                else -> {
                    // Return true if you have consumed the action else false.
                    return@OnEditorActionListener false
                }
            }
        })
    }

    private fun initUi() {
        dismissKeyboard()
        registerViewModel = ViewModelProvider(
            this,
            RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[RegisterViewModel::class.java]
        homeViewModel = ViewModelProvider(
            this,
            HomeViewModelFactory(ApiHelper(RetrofitClient.apiInterface))
        )[HomeViewModel::class.java]
        // Fires the categories request. getCategoriesResult then collects its states into
        // categoriesAdapter, which initRecycler assigns later in this method.
        registerViewModel.categories()
        getCategoriesResult()
        // These are two separate checks, so a type that matches neither loads no results.
        if (sharedPrefManager.userDate.type == "client") {
            getHomeClientResults("all")
        }
        if (sharedPrefManager.userDate.type == "provider") {
            getHomeProviderResults("all")
        }
        // Both adapters are lateinit, so this must run before any collected value reaches them.
        initRecycler()
    }

    private fun getCategoriesResult() {
        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowCategories.collect {
                when (it.status) {
                    // LOADING shows the flip dialog and both SUCCESS and ERROR dismiss it, so a
                    // request that never reaches either state leaves the dialog on screen.
                    Status.LOADING -> {
                        // loading
                        this@HomeActivity.showFlipDialog()
                        Log.e("updateProfileLOADING", "${it.message}")

                    }
                    Status.SUCCESS -> {
                        // done loading
                        this@HomeActivity.dismissFlipDialog()
                        val response: SpinnerModel? = it.data?.body()
                        // A null body also falls into the else branch, where the toast gets a null
                        // message.
                        if (response?.value == true) {
                            categoriesAdapter.addAll(response.data)
                            categoriesAdapter.notifyDataSetChanged()
                        } else {
                            Helper.makeErrorToast(
                                this@HomeActivity, response?.msg
                            )
                        }
                        Log.e("updateProfileSUCCESS", "${it.message}")

                    }
                    Status.ERROR -> {
                        // error
                        this@HomeActivity.dismissFlipDialog()
                        Helper.makeErrorToast(
                            this@HomeActivity, "${it.message}"
                        )
                        Log.e("updateProfileError", "${it.message}")
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initRecycler() {
        homeAdapter =
            HomeAdapter(
                this@HomeActivity,
                sharedPrefManager.userDate.type,
                HomeAdapter.OnClickListener { data, position, holder ->
                    if (data.is_favourite) {
                        // Both branches send the same favouriteService request with the item id.
                        // The direction of the change lives only in the local flag and icon, which
                        // flip at once without waiting for the response.
                        homeViewModel.favouriteService(
                            "Bearer ${sharedPrefManager.userDate.token}", "${data.id}"
                        )
                        data.is_favourite = false
                        holder.binding.ivFavourite.setImageResource(R.mipmap.favourite_empty)
                    } else {
                        if (!data.is_favourite) {
                            homeViewModel.favouriteService(
                                "Bearer ${sharedPrefManager.userDate.token}", "${data.id}"
                            )
                            data.is_favourite = true
                            holder.binding.ivFavourite.setImageResource(R.mipmap.favourite)
                        }
                    }
                })
        // Results are laid out in two columns.
        binding.rvHome.layoutManager = GridLayoutManager(this@HomeActivity, 2)
        binding.rvHome.adapter = homeAdapter
        categoriesAdapter =
            CategoriesAdapter(
                this@HomeActivity,
                CategoriesAdapter.OnClickListener { data, position ->
                    if (sharedPrefManager.userDate.type == "client") {
                        // Marks the tapped position as selected and redraws the strip so the
                        // highlight moves. It then reloads the grid for that category's id and
                        // greys out the all button.
                        categoriesAdapter.selectedPosition = position
                        categoriesAdapter.notifyDataSetChanged()
                        getHomeClientResults("${data[position].id}")
                        chooseCategory()
                    }
                    if (sharedPrefManager.userDate.type == "provider") {
                        categoriesAdapter.selectedPosition = position
                        categoriesAdapter.notifyDataSetChanged()
                        getHomeProviderResults("${data[position].id}")
                        chooseCategory()
                    }
                    // This is set for every user type, so a later search carries the category even
                    // when the grid was not reloaded.
                    chosenId = "${data[position].id}"
                })
        binding.rvCategories.layoutManager =
            LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.adapter = categoriesAdapter
    }

    private fun getHomeClientResults(id: String) {
        // Same timing as the categories collector: homeAdapter is assigned later in initUi. Each
        // call cancels the earlier collector and starts a new one.
        homeResults?.cancel()
        // launchWhenStarted pauses collection while the activity is below STARTED. collectLatest
        // cancels a submitData that is still running once a newer value arrives.
        homeResults = lifecycleScope.launchWhenStarted {
            val stateFlow = homeViewModel.getHomeClient(
                "Bearer ${sharedPrefManager.userDate.token}", id
            )
            stateFlow.collectLatest {
                homeAdapter.submitData(it)
            }
        }
    }

    private fun getHomeProviderResults(id: String) {
        // Works like getHomeClientResults but asks for provider results. Both share homeResults,
        // so switching categories cancels whichever collector ran last.
        homeResults?.cancel()
        homeResults = lifecycleScope.launchWhenStarted {
            val stateFlow = homeViewModel.getHomeProvider(
                "Bearer ${sharedPrefManager.userDate.token}", id
            )
            stateFlow.collectLatest {
                homeAdapter.submitData(it)
            }
        }
    }

    private fun chooseAll() {
        // Blue border and text mark "all" as selected, and chooseCategory turns the same two views
        // grey. The category strip is also told to drop its own selection through chooseAll.
        binding.rrvAll.setBorderColor(Color.parseColor("#1B6AE3"))
        binding.tvAll.setTextColor(Color.parseColor("#1B6AE3"))
        categoriesAdapter.chooseAll()
    }

    private fun chooseCategory() {
        binding.rrvAll.setBorderColor(Color.parseColor("#7D7D7D"))
        binding.tvAll.setTextColor(Color.parseColor("#7D7D7D"))
    }

    private fun dismissKeyboard() {
        // Sets the window's soft input mode so the keyboard stays hidden when the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }
}
