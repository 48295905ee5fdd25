/*
 * Shows a vertical list of banks for the package whose id comes in the "package_id" intent extra.
 * initUi builds the view model, asks it to load banks, starts collecting its banks state flow and
 * then creates the adapter. Each SUCCESS emission appends the returned banks to the adapter,
 * LOADING shows the flip dialog, and ERROR hides it and shows a toast. The back button closes the
 * screen.
 */
package com.syrerio.myservices.view.activities.provider

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityBanksBinding
import com.syrerio.myservices.network.ApiHelper
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.adapters.BanksAdapter
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModel
import com.syrerio.myservices.viewModel.registerViewModel.RegisterViewModelFactory
import kotlinx.coroutines.flow.collect

class BanksActivity : BaseActivity<ActivityBanksBinding>() {
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Assigned only in initRecycler and read by the banks collector, so initRecycler has to have
     * run before a SUCCESS emission reaches that collector.
     */
    lateinit var banksAdapter: BanksAdapter
    override fun getViewBinding(): ActivityBanksBinding = ActivityBanksBinding.inflate(layoutInflater)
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
        // ViewModel Factory For Api Calls
        registerViewModel = ViewModelProvider( this, RegisterViewModelFactory(
            ApiHelper(RetrofitClient.apiInterface)))[RegisterViewModel::class.java]

        // The back arrow image follows the language: "ar" gets back_blue, any other value gets
        // back_blue_en.
        if (Helper.getLang(this) == "ar") binding.ivBack.setImageResource(R.mipmap.back_blue)
        else binding.ivBack.setImageResource(R.mipmap.back_blue_en)

        //Api Source
        registerViewModel.banks()

        //emit banks results from view model to activity
        getBanksResult()

        initRecycler()
    }

    private fun getBanksResult() {
        // The collector runs only while the lifecycle is at least STARTED, and pauses otherwise.
        lifecycleScope.launchWhenStarted {
            registerViewModel.stateFlowBanks.collect { it ->
                when (it.status) {
                    com.syrerio.myservices.utils.Status.SUCCESS -> {
                        dismissFlipDialog()
                        // Assumes the SUCCESS state carries a response with a body; the body's
                        // data list is appended to the adapter, and notifyDataSetChanged redraws
                        // the whole list.
                        banksAdapter.addAll(it.data!!.body()!!.data)
                        banksAdapter.notifyDataSetChanged()

                    }
                    com.syrerio.myservices.utils.Status.ERROR -> {
                        dismissFlipDialog()
                        Helper.makeErrorToast(this@BanksActivity, "${it.message}")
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
        // The package id is passed to the adapter as a string; the !! makes opening this screen
        // without the "package_id" extra throw.
        banksAdapter = BanksAdapter(this,
            intent.getStringExtra("package_id")!!)
        binding.rvBanks.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBanks.adapter = banksAdapter

    }
}
