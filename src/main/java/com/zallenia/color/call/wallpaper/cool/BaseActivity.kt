/*
 * Generic base for screens. It inflates a ViewBinding through a supplied factory and applies the
 * saved language before the context attaches. On every resume with a network available, it checks
 * purchases and app updates. Billing outcomes arrive through onPurchasesUpdated and are reduced to
 * a single isSubscription flag in App_Preferences, which other billing listeners in this package
 * also write through saveSubscriptionState. The nullable billing client and update manager are
 * released in onDestroy.
 */
package com.zallenia.color.call.wallpaper.cool

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

abstract class BaseActivity<B : ViewBinding> (
    private val bindingFactory: (LayoutInflater) -> B,
) : AppCompatActivity(), PurchasesUpdatedListener, InstallStateUpdatedListener {

    lateinit var binding: B
    var billingClient: BillingClient? = null
    var appUpdateManager: AppUpdateManager? = null
    val prefix = ""
    val updateRequestCode = 500
    val initialCount = 1
    /**
     * Built with mode initialCount (1), so PurchaseCallback takes its non-zero branch and caches
     * weekly and yearly prices rather than starting a purchase.
     */
    val purchaseListener = PurchaseCallback(this,initialCount)



    /**
     * Runs before onCreate, so resources loaded later use this locale. With no saved languageKey
     * the language falls back to en.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("App_Preferences",Context.MODE_PRIVATE)
        val lang = sharedPreferences.getString("languageKey","en").toString()
        val locale = Locale(lang)
        Locale.setDefault(locale)

        val configuration = newBase.resources.configuration

        configuration.setLocale(locale)
        // Layout direction follows the locale, so a right-to-left language also mirrors layouts.
        configuration.setLayoutDirection(locale)
        super.attachBaseContext(ContextWrapper(newBase.createConfigurationContext(configuration)))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and only valid from this point, so subclasses must call
        // super.onCreate before touching it.
        binding = bindingFactory.invoke(layoutInflater)
        binding.root.keepScreenOn = true
        setContentView(binding.root)

        val instance = WallpaperCacheUtils.instance
        instance.logEvent("base activity")
        r9.g_2.f(this)

    }

    override fun onStateUpdate(state: InstallState) {

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Null fields are skipped, and clearing billingClient lets a later resume start from a
            // fresh state.
            appUpdateManager?.unregisterListener(this)
            billingClient?.endConnection()
            billingClient = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        try {
            val instance = WallpaperCacheUtils.instance
            if (instance.isNetworkAvailable(this) && !isFinishing) {
                // The purchase check runs on the IO dispatcher. The update check below repeats the
                // isFinishing test and swallows any failure.
                CoroutineScope(Dispatchers.IO).launch(block = checkPurchase1(this))


                if (!isFinishing) {
                    try {
                        appUpdateManager = AppUpdateManagerFactory.create(this)
                        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(OnSuccessAdapter(checkUpdateHandler(this)))
                    } catch (l: Throwable) {
                    }
                }
            }
        } catch (l: Throwable) {
        }
    }

    /**
     * Play Billing response codes are handled as follows. On 0 (OK), the purchases go to
     * handlePurchases1 on IO, and a null list clears the flag. On 7 (already owned), the flag is
     * set. On 1 (user cancelled) and every other code, the flag is cleared.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            0 -> {
                if (purchases == null) {
                    saveSubscriptionState(false)

                } else {
                    CoroutineScope(Dispatchers.IO).launch(block = handlePurchases1(purchases,
                        this
                    ))
                }
            }


            7-> {
                saveSubscriptionState(true)
            }
            1 -> {
                saveSubscriptionState(false)
            }
            else -> {
                saveSubscriptionState(false)
            }
        }
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    fun saveSubscriptionState(value: Boolean) {
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "App_Preferences",
            Context.MODE_PRIVATE
        )

        val editor = sharedPreferences.edit()
        editor.putBoolean("isSubscription", value)
        editor.apply()
    }
}
