// Stands in for a download library's running task (renamed `download`): the fields a merged
// progress dispatcher updates.
package download

import android.os.Handler

class DownloadTask {
    @JvmField
    val progress = TaskProgress()

    @JvmField
    var totalBytes = 0L

    @JvmField
    var handler: Handler? = null

    class TaskProgress {
        @JvmField
        var bytesDownloaded = 0L

        @JvmField
        var percent = 0f
    }
}
