/*
 * Shows two choices under a language-dependent back arrow. Each tap marks its radio image and
 * opens registration at once, keeping this screen underneath.
 */
package com.syrerio.myservices.view.activities.splashAndTypeOfUser

import android.content.Intent
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityTypeOfUserBinding
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.authentication.RegisterUserActivity

/**
 * Asks whether the new account is a client's or a provider's and hands the choice to
 * RegisterUserActivity as the "type" extra.
 */
class TypeOfUserActivity : BaseActivity<ActivityTypeOfUserBinding>() {

    override fun setUpViews() {
        // Only "ar" gets back_blue; any other stored value, including the default "en", gets
        // back_blue_en.
        if (Helper.getLang(this) == "ar") {
            binding.ivBack.setImageResource(R.mipmap.back_blue)
        } else {
            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.relativeUser.setOnClickListener {
            // The radio images are only visual; the choice leaves as the "type" string.
            binding.ivUserRadio.setImageResource(R.mipmap.radio_btn_fill)
            binding.ivProviderRadio.setImageResource(R.mipmap.radio_btn_empty)
            // "client" and "provider" are the exact strings RegisterUserActivity receives.
            openRegister("client")
        }
        binding.relativeProvider.setOnClickListener {
            binding.ivUserRadio.setImageResource(R.mipmap.radio_btn_empty)
            binding.ivProviderRadio.setImageResource(R.mipmap.radio_btn_fill)
            openRegister("provider")
        }
    }

    private fun openRegister(type: String) {
        // This screen is not finished, so Back from registration returns here with the last radio
        // still marked.
        startActivity(Intent(this, RegisterUserActivity::class.java).putExtra("type", type))
    }

    override fun getViewBinding(): ActivityTypeOfUserBinding = ActivityTypeOfUserBinding.inflate(layoutInflater)
}
