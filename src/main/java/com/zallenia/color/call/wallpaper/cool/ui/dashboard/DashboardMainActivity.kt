/*
 * Runs the main dashboard screen. On creation it starts five content loads on the shared view
 * model, shows a banner ad and connects the bottom navigation to the nav host. It then opens the
 * screen named by the launching intent and builds an exit bottom sheet that carries a native ad.
 * It also leaves a pending callback in WallpaperCacheUtils, so other code can start the
 * default-dialer flow: a permission check, then a system prompt, ending in onActivityResult, which
 * reports 22 or 0 through WallpaperCacheUtils.activeCallback. Each resume without a network opens
 * NoInternetActivity.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.AppBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.binding.ActivityDashboardMainBinding
import app.binding.DialogBinding

import com.zallenia.color.call.wallpaper.cool.BaseActivity
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.activities.NoInternetActivity
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallActionButtons
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperGifs
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperImages
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperVideos
import com.zallenia.color.call.wallpaper.cool.mvvm.loadThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.utils.GdprState
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

import com.google.android.material.bottomsheet.BottomSheetDialog

class DashboardMainActivity :
    BaseActivity<ActivityDashboardMainBinding>(ActivityDashboardMainBinding::inflate) {
    /**
     * Assigned only inside a runCatching block in onCreate, so if inflating the dialog fails it
     * stays unset and any read of it throws.
     */
    lateinit var bottomSheetExitDialog: BottomSheetDialog
    private lateinit var exitDialogBinding: DialogBinding
    /**
     * Assigned in setUpNavControllerAndNavView; selectBottomNavItem reads it, so that call must
     * come after setup, as it does in onCreate.
     */
    lateinit var mNavController: NavController
    private val viewModel: CallThemeViewModel by viewModels()
    /**
     * Added to the back-press dispatcher in onCreate, bound to this activity's lifecycle.
     */
    private val backPressedCallback = AppBackPressedCallback(this, 3)


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 200 is the request code promptDefaultDialer uses for both the role request and the
        // change-dialer screen; any other result is ignored here.
        if (requestCode != 200) return
        val callbackCode: Int
        // RESULT_OK shows a grant toast and sends 22; RESULT_CANCELED shows a decline toast and
        // sends 0; any other code is shown in a toast and also sends 0.
        if (resultCode != RESULT_OK) {
            if (resultCode != RESULT_CANCELED) {
                this.showShortToast("Unexpected result code " + resultCode)
            } else {
                this.showShortToast("User declined request to become default dialer")
            }
            callbackCode = 0
        } else {
            this.showShortToast("Permission Granted")
            callbackCode = 22
        }
        // With no active callback set, the outcome is only shown as a toast.
        WallpaperCacheUtils.activeCallback?.let { it(callbackCode) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WallpaperCacheUtils.logEvent("Dashboard")
        // These loads run on every creation, including recreation after a configuration change,
        // even though viewModels() keeps the same view model instance.
        viewModel.loadThemeWallpapers("1", null)
        viewModel.loadCallWallpaperImages("1")
        viewModel.loadCallWallpaperGifs("1")
        viewModel.loadCallWallpaperVideos("1")
        viewModel.loadCallActionButtons("1")


        AdsHelper.showBanner(this, binding.adViewBanner, binding.shimmerFrameContainer)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Any exception from navigation setup or the first selection is caught and dropped, so
        // onCreate still goes on to the rest of its setup.
        runCatching {
            setUpNavControllerAndNavView()
            // A missing extra gives 0, which falls to the else branch and selects
            // callThemeFragment.
            val checkIntent = intent.getIntExtra("CHECK_INTENT_FROM", 0)
            selectBottomNavItem(checkIntent)
        }


        GdprState(this).execute {
        }

        binding.settingBtn.setOnClickListener(DashboardClickListener(this, 0))



        // Code 11 asks to make this app the default dialer
        WallpaperCacheUtils.pendingCallback = {
            it?.let { code ->
                runCatching {
                    // Null codes and codes other than 11 do nothing.
                    if (code == 11) {
                        val myPermission = Manifest.permission.MODIFY_PHONE_STATE
                        if (ContextCompat.checkSelfPermission(
                                this,
                                myPermission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Request code 101 is matched in onRequestPermissionsResult, which
                            // goes on to requestDefaultDialer.
                            requestPermissions(arrayOf(myPermission), 101)
                        } else requestDefaultDialer()
                    }
                }
            }
        }


        runCatching {
            bottomSheetExitDialog = BottomSheetDialog(this)
            exitDialogBinding = DialogBinding.inflateExitDialog(layoutInflater)
            bottomSheetExitDialog.setContentView(exitDialogBinding.root)
            // The settings button uses action 0; the exit dialog's cancel and confirm buttons use
            // 1 and 2 on the same listener class.
            exitDialogBinding.cancelButton.setOnClickListener(DashboardClickListener(this, 1))
            exitDialogBinding.confirmButton.setOnClickListener(DashboardClickListener(this, 2))
            val adCard = exitDialogBinding.nativeAdView
            val shimmer = exitDialogBinding.nativeShimmerView
            // The exit dialog's native ad is loaded up front, so it can be ready before the dialog
            // is shown; the completion lambda is empty.
            NativeAdHelper.loadNativeAd(this, adCard, shimmer, NativeType.WITHOUT_MEDIA) {}

        }
    }


    /**
     * At its one call site both parameters are this activity; the first is used only for the error
     * toast.
     */
    @Suppress("DEPRECATION")
    private fun promptDefaultDialer(
        activity: DashboardMainActivity,
        dashboardMainActivity: DashboardMainActivity
    ) {
        Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(
            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
            dashboardMainActivity.packageName
        )
            .apply {
                // Even on Q and later, the role path runs only if some app can handle the
                // change-dialer intent; otherwise an ERROR toast appears.
                if (resolveActivity(dashboardMainActivity.packageManager) != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager =
                            dashboardMainActivity.getSystemService(RoleManager::class.java)
                        val isRoleAvailable =
                            roleManager?.isRoleAvailable(RoleManager.ROLE_DIALER) ?: false
                        // When the dialer role is not available, nothing is launched, so
                        // onActivityResult never runs and no callback is sent.
                        if (isRoleAvailable) {
                            val roleRequestIntent = roleManager!!.run {
                                createRequestRoleIntent(RoleManager.ROLE_DIALER)
                            }
                            dashboardMainActivity.startActivityForResult(roleRequestIntent, 200)
                        }
                    } else {
                        // Before Q, the change-dialer intent itself is launched, and its result
                        // arrives under code 200.
                        dashboardMainActivity.startActivityForResult(this, 200)
                    }
                } else {
                    activity.showShortToast("ERROR")
                }
            }
    }

    /**
     * It launches with startActivity rather than for a result, so onActivityResult never receives
     * its outcome, and runCatching drops any failure.
     */
    private fun launchDialerChangeIfNeeded(dashboardMainActivity: DashboardMainActivity) {
        runCatching {
            val telecomManager =
                dashboardMainActivity.getSystemService<TelecomManager>(TelecomManager::class.java)
            if (telecomManager.defaultDialerPackage != dashboardMainActivity.packageName) {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                intent.putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    dashboardMainActivity.packageName
                )
                dashboardMainActivity.startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestDefaultDialer runs whatever grantResults holds, so the dialer prompt follows even
        // if the permission was denied.
        if (requestCode == 101) {
            requestDefaultDialer()

        }

    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, including the return from NoInternetActivity, so while
        // still offline that screen opens again.
        if (!WallpaperCacheUtils.isNetworkAvailable(this) ) startActivity(
            Intent(
                this,
                NoInternetActivity::class.java
            )
        )

    }

    private fun requestDefaultDialer() {
        val telecomManager =
            getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // When the app is already the default dialer, no prompt is shown and no callback is sent.
        if (packageName == telecomManager.defaultDialerPackage) return
        // One screen: the role request from Q on, the change-dialer screen before it.
        promptDefaultDialer(this, this)
    }

    private fun selectBottomNavItem(checkIntent: Int) {
        // For example, CHECK_INTENT_FROM 33 selects the myDesign tab, 22 and 55 both select
        // settings, and 11, 12 and 10 navigate directly to onboarding, language or subscription.
        when (checkIntent) {
            11 -> mNavController.navigate(R.id.onBoardingFragment, null, null)
            12 -> mNavController.navigate(R.id.chooseLanguageFragment, null, null)
            33 -> binding.bottomNavView.selectedItemId = R.id.myDesignFragment
            22 -> binding.bottomNavView.selectedItemId = R.id.settingFragment
            55 -> binding.bottomNavView.selectedItemId = R.id.settingFragment
            10 -> mNavController.navigate(R.id.subscriptionFragment, null, null)
            else -> binding.bottomNavView.selectedItemId = R.id.callThemeFragment
        }
    }

    private fun setUpNavControllerAndNavView() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = navHostFragment.navController
        // After this call, setting bottomNavView.selectedItemId navigates to the destination with
        // the same id, which selectBottomNavItem relies on.
        NavigationUI.setupWithNavController(binding.bottomNavView, mNavController)
        // The listener receives every later destination change on this controller.
        mNavController.addOnDestinationChangedListener(DashboardDestinationListener(this@DashboardMainActivity))
    }
}
