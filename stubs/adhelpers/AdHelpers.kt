// Stand-in for an ad-wrapper library's app-open holders (reached only by the merged callback branches other than the app's).
package adhelpers

import adlisteners.AdEventListener

class AppOpenAdListenerWrapper(val listener: AdEventListener)

class AppOpenAdRequest(val listener: AdEventListener)
