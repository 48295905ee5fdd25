// Stand-in for the Bungee activity-transition library (spencerstudios.com.bungeelib.Bungee).
package spencerstudios.com.bungeelib

import android.app.Activity
import android.content.Context

object Bungee {
    /** Plays a plain fade as the transition of the activity just started or finished. */
    fun split(context: Context) {
        (context as Activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
