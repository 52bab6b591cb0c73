/*
 * Runs the splash screen: it starts analytics, consent and downloader setup in the background,
 * then checks for an app update before loading remote settings. If the update check allows it,
 * fetchRemoteConfig sets the AdsHelper flags and then calls checkAndProceed and loadAds in that
 * order, because both read those flags. checkAndProceed either hands off to SplashOpenAdRunnable
 * or schedules SplashTimerTask on the shared timer. continueToApp opens the dashboard and tells it
 * whether onboarding has already been shown.
 */
package com.zallenia.color.call.wallpaper.cool.ui.splash

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.TaskFailureListener
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.downloader.PRDownloader
import com.gameanalytics.sdk.GAPlatform
import com.gameanalytics.sdk.GameAnalytics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.zallenia.color.call.wallpaper.cool.BaseActivity
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdLoadCallbackAdapter
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.ads.RewardedAdHolder
import com.zallenia.color.call.wallpaper.cool.ads.RewardedReloadListener
import app.binding.ActivityMainBinding
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isPremium
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.smaato.sdk.interstitial.view.SplashTimerTask
import java.util.EnumMap
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.a as InterstitialAdListener
import update.UpdateManagerFactory

@SuppressLint("CustomMainScreen")
class MainActivity :
    BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    val tag: String = "AppOpenManagerSplash"
    /**
     * A single Timer shared by checkAndProceed and onDestroy. Once cancelled, it cannot schedule
     * anything again, so this activity instance cannot restart the splash wait after destruction.
     */
    val timer = Timer()
    var appOpenAd: AppOpenAd? = null
    var appOpenLoadCallback: AppOpenLoadCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WallpaperCacheUtils.logEvent("Splash")
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (!isPremium()) {
            // The ad container is shown only for non-premium users; premium users keep the
            // layout's default visibility.
            binding.adLayout2.makeVisible()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // insetsController exists only from API 30, so on older devices the status bar stays
            // visible.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
        // Each setup step has its own runCatching, so a failing analytics init does not stop
        // consent or downloader setup. Nothing waits for this coroutine; it runs alongside the
        // update check.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    GAPlatform.initialize(this@MainActivity)
                    GameAnalytics.initialize(
                        getString(R.string.gama_key),
                        getString(R.string.game_secret_key)
                    )
                    GameAnalytics.setEnabledInfoLog(true)
                    GameAnalytics.setEnabledVerboseLog(true)
                }
            }
            runCatching {
                initFirebase()
            }
            runCatching {
                // initPr runs first in the same runCatching, so if it throws, downloadAssets is
                // skipped.
                initPr()
                FileUtils.downloadAssets(this@MainActivity)
            }
        }
        UpdateManagerFactory.create(this).fetchUpdateInfo().addOnSuccessListener { info ->
            // Older store versions continue; newer ones require an update
            if (info.availableVersionCode - 31 < 3) {
                fetchRemoteConfig()
            } else {
                Toast.makeText(this, "Exciting update is here! please update", Toast.LENGTH_LONG).show()
                // The store intent is launched from an IO coroutine after the toast. finish()
                // follows, so the splash closes whichever store page opens.
                CoroutineScope(Dispatchers.IO).launch {
                    val appPackageName = packageName // getPackageName() from Context or Activity object
                    val link = "market://details?id=$appPackageName"
                    val intent = Intent(Intent.ACTION_VIEW, link.toUri())
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    try {
                        startActivity(intent)
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        // Reached when nothing handles the market scheme; the same package page is
                        // then opened as a web URL.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                ("http://play.google.com/store/apps/details?id=" + packageName).toUri()
                            )
                        )
                        finish()
                    }
                }
            }
        }
            .addOnFailureListener(TaskFailureListener(this, 1))
    }


    private suspend fun initAppLovinSdk() = withContext(Dispatchers.IO) {
        // The mediation provider is set before initializeSdk. The completion callback is empty, so
        // nothing here waits for initialization to finish.
        AppLovinSdk.getInstance(this@MainActivity).setMediationProvider("max")
        AppLovinSdk.getInstance(this@MainActivity).initializeSdk {
        }
    }

    private fun initFirebase() {
        // EnumMap keyed by ConsentType; all four consent types are set to GRANTED before being
        // handed to Firebase Analytics in one call.
        val consentSettings: MutableMap<ConsentType, ConsentStatus?> =
            EnumMap(ConsentType::class.java)
        consentSettings[ConsentType.ANALYTICS_STORAGE] = ConsentStatus.GRANTED
        consentSettings[ConsentType.AD_STORAGE] = ConsentStatus.GRANTED
        consentSettings[ConsentType.AD_USER_DATA] = ConsentStatus.GRANTED
        consentSettings[ConsentType.AD_PERSONALIZATION] = ConsentStatus.GRANTED
        Firebase.analytics.setConsent(consentSettings)
    }


    private fun initPr() {
        PRDownloader.initialize(applicationContext)
    }

    /**
     * Ads are shown only for non-premium users with openAppAdEnabled set, and network availability
     * chooses between the two splash variants. Otherwise the splash waits 3000 ms on the shared
     * timer.
     */
    fun checkAndProceed() {
        if (!isPremium() && AdsHelper.openAppAdEnabled) {
            if (WallpaperCacheUtils.isNetworkAvailable(this@MainActivity)) {
                // The second argument selects the variant: 0 when a network is available, 1 when
                // it is not.
                runOnUiThread(SplashOpenAdRunnable(this, 0))
            } else {
                runOnUiThread(SplashOpenAdRunnable(this, 1))
            }
        } else {
            binding.textView2.isVisible = false
            // Hides textView2 and runs SplashTimerTask with selector 2 on the timer's background
            // thread after the delay.
            timer.schedule(SplashTimerTask(this, 2), 3000)
        }
    }

    override fun onDestroy() {
        // The timer's thread ends with the splash; a wait still pending is dropped with it.
        timer.cancel()
        super.onDestroy()
    }

    fun fetchRemoteConfig() {
        FirebaseApp.initializeApp(this)
        val firebaseRemoteConfig = Firebase.remoteConfig
        val firebaseRemoteConfigSettings = remoteConfigSettings {
            // A 5-second minimum interval means fetchAndActivate almost always goes to the backend
            // instead of returning cached values.
            minimumFetchIntervalInSeconds = 5
        }
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        // checkAndProceed and loadAds run only on a successful fetch, after every flag has been
        // assigned. If the fetch fails, neither is called from here.
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener {
            AdsHelper.nativeEnabled = Firebase.remoteConfig.getBoolean("NATIVE_MAX_RCK")
            AdsHelper.interstitialEnabled = Firebase.remoteConfig.getBoolean("INTERSTITIAL_MAX_RCK")
            AdsHelper.bannerEnabled = Firebase.remoteConfig.getBoolean("BANNER_MAX_RCK")
            AdsHelper.openAppAdEnabled = Firebase.remoteConfig.getBoolean("OpenAppAd")
            AdsHelper.rewardedEnabled = Firebase.remoteConfig.getBoolean("max_rewarded")
            // admobRewardedEnabled is read from the "admob_rewarded" key and gates the AdMob rewarded
            // load in loadAds.
            AdsHelper.admobRewardedEnabled = Firebase.remoteConfig.getBoolean("admob_rewarded")
            checkAndProceed()
            loadAds()
        }
            .addOnFailureListener(TaskFailureListener(this, 0))
        // AppLovin initialization runs in parallel with the config fetch and is not awaited by
        // loadAds.
        CoroutineScope(Dispatchers.IO).launch {
            if (!isPremium()) {
                initAppLovinSdk()
            }
        }
    }

    fun loadAds() {
        // The null check keeps an interstitial already held by MaxInterstitialHelper, so a
        // repeated splash does not replace it.
        if (!isPremium() && AdsHelper.interstitialEnabled && MaxInterstitialHelper.interstitialAd == null) {
            // Fetch New Ad
            MaxInterstitialHelper.interstitialAd =
                MaxInterstitialAd(getString(R.string.interstitialMax), this).apply {
                    loadAd()
                    setListener(InterstitialAdListener())
                }
        }
        // There is no null check here; the rewarded instance is fetched and loadAd is called every
        // time the flag is on.
        if (!isPremium() && AdsHelper.rewardedEnabled) {
            AdsHelper.rewardedAd =
                MaxRewardedAd.getInstance(
                    getString(R.string.max_rewarded_id),
                    this
                )
                    .apply { loadAd() }
                    .apply {
                        setListener(RewardedReloadListener())
                    }
        }
        // The AdMob rewarded ad is requested only when RewardedAdHolder is empty; the result goes
        // to AdLoadCallbackAdapter with selector 0.
        if (!isPremium() && AdsHelper.admobRewardedEnabled && RewardedAdHolder.rewardedAd == null) {
            RewardedAd.load(
                this, getString(R.string.rewarded_admob_id),
                AdRequest.Builder().build(),
                AdLoadCallbackAdapter(this, 0)
            )
        }
    }

    fun continueToApp() {
        // Runs on IO, and any Throwable is swallowed, so a failure here leaves the splash open
        // with no error shown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val intent = Intent(
                    this@MainActivity,
                    DashboardMainActivity::class.java
                )
                // The missing key defaults to false, so on first run CHECK_INTENT_FROM is 12; once
                // isOnboardingShown is true, it is 0.
                if (getSharedPreferences(
                        "App_Preferences",
                        MODE_PRIVATE
                    ).getBoolean("isOnboardingShown", false)
                ) {
                    intent.putExtra("CHECK_INTENT_FROM", 0)
                } else {
                    intent.putExtra("CHECK_INTENT_FROM", 12)
                }
                startActivity(intent)
                finish()
            } catch (e: Throwable) {
            }
        }
    }
}
