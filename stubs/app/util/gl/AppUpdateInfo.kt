// Stand-in for Play in-app update AppUpdateInfo, in the package the tree uses.
package app.util.gl

class AppUpdateInfo(
    /** The version the store offers. */
    val availableVersionCode: Int,
    /** updateAvailability: 1 not available, 2 available, 3 developer-triggered update in progress. */
    @JvmField val updateAvailability: Int,
    /** installStatus: 0 unknown, 11 downloaded. */
    @JvmField val installStatus: Int,
) {
    companion object {
        const val UPDATE_NOT_AVAILABLE = 1
        const val INSTALL_STATUS_UNKNOWN = 0
    }
}
