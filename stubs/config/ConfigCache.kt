// Stand-in for a renamed Remote Config ConfigCacheClient (service, not rebuilt): nothing fetched.
package config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCache {
    fun get(): Task<Any?> = Tasks.forResult(null)
}
