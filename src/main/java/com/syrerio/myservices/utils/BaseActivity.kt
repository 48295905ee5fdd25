package com.syrerio.myservices.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.syrerio.myservices.databinding.PopupLoadingBinding
import java.util.Locale

/**
 * Every screen extends this: it applies the stored language, inflates the screen's binding and
 * holds the loading dialog.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var sharedPrefManager: SharedPrefManager
    private var flipDialog: Dialog? = null

    abstract fun getViewBinding(): VB

    abstract fun setUpViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before anything is inflated, so Arabic screens get Arabic strings and a right-to-left layout.
        val locale = Locale(Helper.getLang(this))
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(this)
        binding = getViewBinding()
        setContentView(binding.root)
        setUpViews()
    }

    fun showFlipDialog() {
        if (flipDialog == null) {
            flipDialog = Dialog(this).apply {
                setContentView(PopupLoadingBinding.inflate(layoutInflater).root)
                setCancelable(false)
            }
        }
        flipDialog?.show()
    }

    fun dismissFlipDialog() {
        flipDialog?.dismiss()
    }
}
