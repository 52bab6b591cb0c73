// Stand-in for a renamed FrameworkSQLiteOpenHelper (library internal): the database's settings.
package b3

import a3.AdFetcher
import android.content.Context

class Fetcher(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any,
    @JvmField val useNoBackupDirectory: Boolean,
) : AdFetcher
