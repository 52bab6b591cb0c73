// Stand-in for an ad-wrapper library's rewarded load holder (reached only by AdLoadCallbackAdapter's non-app types).
package rewardedthree

typealias AppOpenAdRequest = rewardedone.InterstitialAdListenerWrapper
