/*
 * Lets the user pick a subscription package from a list and then go on to the bank list for it.
 * initUi creates the view model, requests packages, starts collecting the packages state flow and
 * creates the adapter. Each SUCCESS emission fills the list, while LOADING and ERROR show or hide
 * the flip dialog, and ERROR also shows a toast. Tapping next reads the adapter's selected id and,
 * when one is set, opens BanksActivity with it.
 */
package com.syrerio.myservices.view.activities.provider

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityRenewSubscriptionBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.adapters.PackagesAdapter
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import kotlinx.coroutines.flow.collect

class RenewSubscriptionActivity : BaseActivity<ActivityRenewSubscriptionBinding>() {
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Created in initRecycler; its id is what the next button reads, and the packages collector
     * fills it.
     */
    lateinit var packagesAdapter: PackagesAdapter
    override fun getViewBinding(): ActivityRenewSubscriptionBinding =
        ActivityRenewSubscriptionBinding.inflate(layoutInflater)

    override fun setUpViews() {
        initUi()
        initEventDriven()
    }

    private fun initEventDriven() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvNext.setOnClickListener {
            // An id of -1 means no package has been chosen, so the user only gets a toast. Any
            // other id, for example 5, is sent as the string "5" in "package_id", which
            // BanksActivity requires.
            if (packagesAdapter.id == -1) {
                Helper.makeErrorToast(this, getString(R.string.pleaseChooseAPackage))
            } else {
                startActivity(
                    Intent(this, BanksActivity::class.java)
                        .putExtra("package_id", packagesAdapter.id.toString())
                )
            }
        }
    }

    private fun initUi() {
        //ViewModel Factory For Api Calls
        registerViewModel =
            ViewModelProvider(this, RegisterViewModelFactory(ApiHelper(RetrofitClient.apiInterface)))[RegisterViewModel::class.java]


        if (Helper.getLang(this) == "ar") binding.ivBack.setImageResource(R.mipmap.back_blue)
        else binding.ivBack.setImageResource(R.mipmap.back_blue_en)


        // Starts the packages request. Its results reach this screen only through
        // stateFlowPackages, which getPackagesResult collects.
        registerViewModel.packages()

        //emit packages results from view model to activity
        getPackagesResult()
        initRecycler()
    }

    private fun getPackagesResult() {
        lifecycleScope.launchWhenStarted {
            // Runs only while the activity is at least STARTED. It reads packagesAdapter, which
            // initRecycler assigns right after this call.
            registerViewModel.stateFlowPackages.collect { it ->
                when (it.status) {
                    com.syrerio.myservices.utils.Status.SUCCESS -> {
                        dismissFlipDialog()
                        // The body's data list is appended, not swapped in, so each SUCCESS
                        // emission adds its packages to the ones already shown.
                        packagesAdapter.addAll(it.data!!.body()!!.data)
                        packagesAdapter.notifyDataSetChanged()

                    }

                    com.syrerio.myservices.utils.Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@RenewSubscriptionActivity, "${it.message}")
                        Log.e("SearchError", "${it.message}")
                    }
                    com.syrerio.myservices.utils.Status.LOADING -> {
                        showFlipDialog()
                        Log.e("SearchLOADING", "${it.message}")

                    }
                }
            }
        }

}


    private fun initRecycler() {
        // Must be assigned before the next button is tapped or a SUCCESS emission is handled,
        // since both read this adapter.
        packagesAdapter = PackagesAdapter(this)
        binding.rvSubscriptionPackages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvSubscriptionPackages.adapter = packagesAdapter

    }
}
