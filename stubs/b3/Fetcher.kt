// Stand-in for a renamed FrameworkSQLiteOpenHelper (library internal): the database's settings.
package b3

import a3.AdFetcher
import android.content.Context

class Fetcher(
    context: Context,
    name: String?,
    callback: Any,
    useNoBackupDirectory: Boolean,
) : AdFetcher
