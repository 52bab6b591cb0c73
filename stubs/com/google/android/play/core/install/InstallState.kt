// Stand-in for Play in-app update InstallState (the Play Store is not reachable here).
package com.google.android.play.core.install

class InstallState(private val status: Int, private val packageName: String) {
    fun installStatus(): Int = status

    fun packageName(): String = packageName
}
