/*
 * Shows the stored about text in a scrollable view, under a back arrow chosen by language that
 * closes the screen.
 */
package com.syrerio.myservices.view.activities.user

import android.text.method.ScrollingMovementMethod
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityAboutUsBinding
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun setUpViews() {
        // Only "ar" gets back_blue; any other value gets back_blue_en.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Lets long about text scroll within the TextView itself.
        binding.tvAboutUs.movementMethod = ScrollingMovementMethod()
        // Stored by SplashActivity, so no request is made here.
        binding.tvAboutUs.text = sharedPrefManager.settings.about
    }

    override fun getViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)
}
