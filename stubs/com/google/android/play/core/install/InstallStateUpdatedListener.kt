// Stand-in for Play in-app update InstallStateUpdatedListener (the Play Store is not reachable here).
package com.google.android.play.core.install

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
