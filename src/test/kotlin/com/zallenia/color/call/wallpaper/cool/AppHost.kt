package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowNetworkCapabilities
import wallpaperserver.WallpaperServer
import java.io.File
import java.time.Duration

/** Runs the app under Robolectric the way the device would: server, network, clock, activity hand-offs. */
object AppHost {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The wallpaper server replacement on a free port, with the app pointed at it. */
    fun startServer(dataDir: File = File("server-data")): WallpaperServer {
        val server = WallpaperServer.start(dataDir, 0)
        System.setProperty("wallpaper.server", server.url())
        return server
    }

    fun connectWifi() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    fun prefs() = context.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE)

    /** Lets [ms] of time pass on the main looper and on the real threads (timers, IO coroutines). */
    fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
        }
    }

    /** Waits up to [ms] for the app to start an activity, and returns that intent. */
    fun nextStarted(ms: Long = 6000): Intent? {
        var left = ms
        while (left > 0) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            advance(100)
            left -= 100
        }
        return null
    }

    /** Builds and shows the activity the intent names, as the system would. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the dashboard as the splash hands on to it; [from] is its CHECK_INTENT_FROM. */
    fun dashboard(from: Int = 0) =
        launch(Intent(context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", from)) as DashboardMainActivity

    fun visibleFragments(activity: Activity): List<Fragment> {
        if (activity !is FragmentActivity) return emptyList()
        val out = ArrayList<Fragment>()
        fun walk(list: List<Fragment>) = list.filter { it.isVisible }.forEach {
            out.add(it)
            walkChildren(it, out)
        }
        walk(activity.supportFragmentManager.fragments)
        return out
    }

    private fun walkChildren(f: Fragment, out: MutableList<Fragment>) {
        f.childFragmentManager.fragments.filter { it.isVisible }.forEach {
            out.add(it)
            walkChildren(it, out)
        }
    }

    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun describe(activity: Activity): String =
        "activity: ${activity.javaClass.name}\n" +
            "fragments: ${visibleFragments(activity).joinToString { it.javaClass.simpleName }}\n" +
            "texts: ${visibleTexts(activity.window.decorView).joinToString(" | ")}"

    /** Advances time (as [advance]) until [done] holds, failing after [ms]. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean) {
        var left = ms
        while (!done()) {
            check(left > 0) { "gave up after $ms ms" }
            advance(50)
            left -= 50
        }
    }

    /** The device offers the dialer role, with the system screen for changing the dialer. */
    fun offerDialerRole(activity: Activity) {
        shadowOf(activity.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        val changer = ComponentName("com.android.server.telecom", "ChangeDefaultDialer")
        shadowOf(activity.packageManager).addActivityIfNotPresent(changer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(changer,
            IntentFilter(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** [ask] makes the dashboard ask for the privileged phone-state permission (code 101), which a device refuses at once. */
    fun refusePhoneStatePermission(activity: Activity, ask: () -> Unit) {
        val before = shadowOf(activity).lastRequestedPermission
        ask()
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== before && it.requestCode == 101 }?.let {
            // The system hands back an answer without grants, the way the activity takes it.
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(Int::class.java, 101), ClassParameter.from(Intent::class.java, null))
        }
    }

    /**
     * The device offers the dialer role; [ask] makes the app request it (through the dashboard),
     * then the user accepts: the role is held and the request (code 200) answers RESULT_OK.
     */
    fun grantDialerRole(activity: Activity, ask: () -> Unit) {
        offerDialerRole(activity)
        refusePhoneStatePermission(activity, ask)
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.requestCode == 200 }
        shadowOf(activity.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }
}
