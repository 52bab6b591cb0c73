// Stand-ins for renamed SupportSQLiteOpenHelper.Factory / Configuration / helper (library internals).
package a3

import android.content.Context

/**
 * Declares no members here, unlike androidx SupportSQLiteOpenHelper, which offers database
 * accessors such as getWritableDatabase.
 */
interface OpenHelper

class OpenHelperConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any,
    @JvmField val useNoBackupDirectory: Boolean,
)

interface OpenHelperFactory {
    fun create(configuration: OpenHelperConfiguration): OpenHelper
}
