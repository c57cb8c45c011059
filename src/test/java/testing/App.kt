package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app the way its host does, and follows it from screen to screen. */
object App {
    val context get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A user's tap on a safe-click view: after its first second, then the fade. */
    fun tap(view: View) {
        idle(1100)
        view.performClick()
        idle(600)
    }

    /** Builds an activity from an intent the app sent, as the system would, and runs it to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent)
        opened += controller
        return controller.setup().get().also { idle() }
    }

    /** Destroys the screens a test opened, so that none outlives it (night mode recreates every live one). */
    fun closeAll() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The manifest's launcher activity, on a device that has an ANDROID_ID. */
    fun launch(): Activity {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d4c07")
        return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Runs the main looper on, for at most the given time, until the activity starts another screen. */
    fun nextScreen(from: Activity, maxMs: Long = 15_000): Intent? {
        var waited = 0L
        while (waited <= maxMs) {
            shadowOf(from).nextStartedActivity?.let { return it }
            idle(100)
            waited += 100
        }
        return null
    }

    /** The texts a user sees on the screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
