// Stand-in for Play in-app update InstallState (the Play Store is not reachable here).
package com.google.android.play.core.install

class InstallState
