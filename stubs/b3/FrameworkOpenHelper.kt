// Stand-in for a renamed FrameworkSQLiteOpenHelper (library internal): the database's settings.
package b3

import a3.OpenHelper
import android.content.Context

class FrameworkOpenHelper(
    context: Context,
    name: String?,
    callback: Any,
    useNoBackupDirectory: Boolean,
) : OpenHelper
