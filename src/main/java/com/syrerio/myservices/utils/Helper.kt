package com.syrerio.myservices.utils

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.squareup.picasso.Picasso
import com.syrerio.myservices.R

object Helper {

    /**
     * The language lives in its own preferences file, so Logout leaves it in place.
     */
    private const val LANG_PREF = "lang"

    fun makeErrorToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun makeSuccessToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * "ar" or "en"; "en" until a language is stored.
     */
    fun getLang(context: Context): String =
        context.getSharedPreferences(LANG_PREF, Context.MODE_PRIVATE).getString(LANG_PREF, "en")!!

    fun storeLang(lang: String, context: Context) {
        context.getSharedPreferences(LANG_PREF, Context.MODE_PRIVATE).edit().putString(LANG_PREF, lang).apply()
    }

    /**
     * An empty or null path shows the placeholder instead of reaching Picasso, which throws on it.
     */
    fun LoadImageWithPicasso(path: String?, context: Context, imageView: ImageView) {
        if (path.isNullOrEmpty()) {
            imageView.setImageResource(R.mipmap.ic_launcher)
        } else {
            Picasso.with(context).load(path).placeholder(R.mipmap.ic_launcher).into(imageView)
        }
    }
}
