/*
 * Shows the terms text stored in sharedPrefManager.settings in a scrollable text view. The back
 * icon depends on the language, and the back button closes the screen. setUpViews fills the UI
 * first, then wires the back handler.
 */
package com.syrerio.myservices.view.activities.user

import android.text.method.ScrollingMovementMethod
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityTermsAndConditionsBinding
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper

class TermsAndConditionsActivity : BaseActivity<ActivityTermsAndConditionsBinding>() {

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
        // Arabic uses back_blue; any other language gets back_blue_en.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        // ScrollingMovementMethod lets the TextView scroll long text itself, without a ScrollView
        // wrapper.
        binding.tvTermsAndConditions.movementMethod = ScrollingMovementMethod()
        binding.tvTermsAndConditions.text = sharedPrefManager.settings.terms
    }

    override fun getViewBinding(): ActivityTermsAndConditionsBinding =
        ActivityTermsAndConditionsBinding.inflate(layoutInflater)

}
