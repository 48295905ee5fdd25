// The start command's entry: the server stand-in plus the app's launcher activity, followed screen by screen.
package stubserver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("Server stand-in at ${StubServer.start()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName).let {
                val info = app.packageManager.queryIntentActivities(it, 0).first().activityInfo
                it.setClassName(info.packageName, info.name)
            }
        var activity = open(launch)
        val begin = System.currentTimeMillis()
        var lastStart = begin
        // run the main looper in small steps; the network answers arrive on real threads meanwhile
        while (System.currentTimeMillis() - begin < 20_000 && System.currentTimeMillis() - lastStart < 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (next.component == null) continue
            activity = open(next)
            lastStart = System.currentTimeMillis()
        }
        println("Reached screen: ${activity.javaClass.simpleName}")
        dump(activity.window.decorView)
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("Starting ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun dump(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) (view.text?.takeIf { it.isNotEmpty() } ?: view.hint)?.takeIf { it.isNotEmpty() }
            ?.let { println(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i))
    }
}
