/*
 * Shows the signed-in user's menu screen: name, phone and profile picture read from shared
 * preferences, rows that open other screens, logout, and a bottom-sheet language picker.
 * setUpViews runs initUi, which first builds the dialog through initDialog, then initEventDriven
 * attaches the click listeners. langType is the state shared between the two radio rows and the
 * Save button. Saving a language different from the stored one persists it, updates
 * Constants.language and restarts the app from the splash screen in a fresh task.
 */
package com.syrerio.myservices.view.activities.user

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ActivityMoreBinding
import com.syrerio.myservices.utils.BaseActivity
import com.syrerio.myservices.utils.Constants
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.authentication.LoginActivity
import com.syrerio.myservices.view.activities.provider.AddServiceActivity
import com.syrerio.myservices.view.activities.provider.RenewSubscriptionActivity
import com.syrerio.myservices.view.activities.splashAndTypeOfUser.SplashActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class MoreActivity : BaseActivity<ActivityMoreBinding>() {
    /**
     * Picker selection, only ever set to "ar" or "en"; initUi seeds it from the stored language,
     * so pressing Save without tapping a row compares the stored language with itself.
     */
    private var langType: String = ""

    private lateinit var popupChooseLanguage: BottomSheetDialog
    private lateinit var relativeArabic: RelativeLayout
    private lateinit var ivArabic: ImageView
    private lateinit var relativeEnglish: RelativeLayout
    private lateinit var ivEnglish: ImageView
    private lateinit var tvSave: TextView
    /**
     * Order matters: initDialog (called inside initUi) assigns the lateinit dialog views, and
     * initEventDriven sets listeners on them, so swapping these calls would throw
     * UninitializedPropertyAccessException.
     */
    override fun setUpViews() {
        initUi()
        initEventDriven()

    }

    private fun initEventDriven() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivLogout.setOnClickListener {

            // The login flag is cleared before Logout is called, so both happen before the login
            // screen opens.
            sharedPrefManager.loginStatus = false
            sharedPrefManager.Logout()
            val i = Intent(this@MoreActivity, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back from the
            // login screen cannot return to this menu.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(i)
        }


        // These rows open the target screen without finishing this one, so Back returns here.
        binding.linearHome.setOnClickListener {
            startActivity(Intent(this@MoreActivity, HomeActivity::class.java))

        }
        binding.linearProfile.setOnClickListener {
            startActivity(Intent(this@MoreActivity, ProfileActivity::class.java))

        }
        binding.linearFavourites.setOnClickListener {
            startActivity(Intent(this@MoreActivity, FavouritesActivity::class.java))

        }

        binding.linearAddService.setOnClickListener {
            val intent = Intent(this, AddServiceActivity::class.java)
            // Only this row passes an extra: "type" with the value "add".
            intent.putExtra("type", "add")
            startActivity(intent)

        }
        binding.linearRenewSubscription.setOnClickListener {
            startActivity(Intent(this@MoreActivity, RenewSubscriptionActivity::class.java))

        }
        binding.linearLanguage.setOnClickListener {
            popupChooseLanguage.show()

        }
        binding.linearAboutUs.setOnClickListener {
            startActivity(Intent(this@MoreActivity, AboutUsActivity::class.java))

        }
        binding.linearTermsAndConditions.setOnClickListener {
            startActivity(Intent(this@MoreActivity, TermsAndConditionsActivity::class.java))

        }
        binding.linearContactUs.setOnClickListener {
            startActivity(Intent(this@MoreActivity, ContactUsActivity::class.java))

        }

        /////////////////// Dialog Choose Language ///////////
        relativeArabic.setOnClickListener {
            // Tapping a row only records the choice and swaps the radio images; nothing is stored
            // until Save is pressed.
            langType = "ar"
            ivArabic.setImageResource(R.mipmap.radio_btn_fill)
            ivEnglish.setImageResource(R.mipmap.radio_btn_empty)
        }

        relativeEnglish.setOnClickListener {
            langType = "en"
            ivArabic.setImageResource(R.mipmap.radio_btn_empty)
            ivEnglish.setImageResource(R.mipmap.radio_btn_fill)
        }

        tvSave.setOnClickListener {

            // Two separate ifs, but langType holds one value, so at most one branch runs. Example:
            // stored language "en", user taps Arabic, langType becomes "ar", getLang returns "en",
            // so the dialog closes and the app restarts in Arabic. Had the stored language been
            // "ar", only the error toast shows.
            if (langType == "ar") {

                if (Helper.getLang(this) == "ar") {
                    Helper.makeErrorToast(this, getString(R.string.currentLanguageAlreadyArabic))

                } else {
                    popupChooseLanguage.dismiss()

                    // The persisted language and Constants.language are both set before the
                    // restart, keeping the stored and in-memory values in step; the English branch
                    // sets them in the reverse order.
                    Helper.storeLang("ar", this@MoreActivity)
                    Constants.language = "ar"
                    val intent = Intent(
                        this@MoreActivity,
                        SplashActivity::class.java
                    )
                    // Same clear-task flags as logout, so no screen drawn in the old language
                    // stays on the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }

            }

            if (langType == "en") {

                if (Helper.getLang(this) == "en") {
                    Helper.makeErrorToast(this, getString(R.string.currentLanguageAlreadyEnglish))
                } else {

                    popupChooseLanguage.dismiss()

                    Constants.language = "en"
                    Helper.storeLang("en", this@MoreActivity)

                    val intent = Intent(
                        this@MoreActivity,
                        SplashActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }

            }

        }

    }

    private fun initUi() {

        initDialog()

        // Any stored value other than "ar", an empty one included, takes the English branch.
        if (Helper.getLang(this) == "ar") {
            langType = "ar"

            // Each language has its own back-arrow image.
            binding.ivBack.setImageResource(R.mipmap.back_blue)
            ivArabic.setImageResource(R.mipmap.radio_btn_fill)
            ivEnglish.setImageResource(R.mipmap.radio_btn_empty)
        } else {
            langType = "en"

            binding.ivBack.setImageResource(R.mipmap.back_blue_en)
            ivArabic.setImageResource(R.mipmap.radio_btn_empty)
            ivEnglish.setImageResource(R.mipmap.radio_btn_fill)
        }





        ///////// UserProfileData ////////
        if (sharedPrefManager.userDate.profile_image != "") {
            // The picture is loaded only for a non-empty profile_image; otherwise ivProfileIcon
            // keeps the image set in the layout.
            Helper.LoadImageWithPicasso(
                sharedPrefManager.userDate.profile_image,
                this@MoreActivity, binding.ivProfileIcon
            )
        }

        binding.tvUserName.text = sharedPrefManager.userDate.name
        binding.tvPhone.text = sharedPrefManager.userDate.mobile

        // A client sees Favourites but not the provider rows, and a provider the reverse; any
        // other type leaves the visibilities set in the layout.
        if (sharedPrefManager.userDate.type == "client") {
            binding.linearAddService.visibility = View.GONE
            binding.linearRenewSubscription.visibility = View.GONE
            binding.linearFavourites.visibility = View.VISIBLE

        }

        if (sharedPrefManager.userDate.type == "provider") {
            binding.linearAddService.visibility = View.VISIBLE
            binding.linearRenewSubscription.visibility = View.VISIBLE
            binding.linearFavourites.visibility = View.GONE
        }

    }


    private fun initDialog() {

        // Built once per activity instance and reused every time the language row calls show().
        popupChooseLanguage = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        popupChooseLanguage.setContentView(R.layout.popup_choose_language)

        // findViewById returns null if popup_choose_language lacks the id, and !! turns that into
        // a NullPointerException during setup instead of a later failure.
        relativeArabic =
            popupChooseLanguage.findViewById<RelativeLayout>(R.id.relativeArabic)!!
        ivArabic =
            popupChooseLanguage.findViewById<ImageView>(R.id.ivArabic)!!
        relativeEnglish =
            popupChooseLanguage.findViewById<RelativeLayout>(R.id.relativeEnglish)!!
        ivEnglish =
            popupChooseLanguage.findViewById<ImageView>(R.id.ivEnglish)!!
        tvSave =
            popupChooseLanguage.findViewById<TextView>(R.id.tvSave)!!
    }


    /**
     * Returns the inflated binding for BaseActivity to use.
     */
    override fun getViewBinding(): ActivityMoreBinding {
        return ActivityMoreBinding.inflate(layoutInflater)

    }
}
