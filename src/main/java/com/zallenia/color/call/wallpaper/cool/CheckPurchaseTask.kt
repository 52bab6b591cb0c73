package com.zallenia.color.call.wallpaper.cool

import k4.e_2
import kotlinx.coroutines.CoroutineScope

class CheckPurchaseTask(private val activity: BaseActivity<*>) {
    fun run() {
        // Any exception thrown inside, including the argument checks, is caught by runCatching and
        // dropped.
        runCatching {
            if (activity == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }

            if (activity == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }

            // The activity serves both as context and as purchases listener
            val billingClient =
                if (activity != null) e_2(activity, activity) else e_2(activity)
            // Stored before setup starts so later tasks reach the same client through
            // activity.billingClient.
            activity.billingClient = billingClient
            billingClient.o(BillingSetupListener(activity))
        }
    }
}

/** The purchase check as a coroutine body, launched by BaseActivity.onResume. */
fun checkPurchase1(activity: BaseActivity<*>): suspend CoroutineScope.() -> Unit = { CheckPurchaseTask(activity).run() }
