// Stand-in for a renamed Remote Config component (service, not rebuilt): a(namespace) gives the
// namespace's rollouts subscription state, with nothing activated.
package com.google.firebase.remoteconfig

import config.ConfigCache
import java.util.concurrent.Executor

class j_2 {
    private val namespaces = HashMap<String, Namespace>()

    @Synchronized
    fun a(namespace: String): Namespace = namespaces.getOrPut(namespace) { Namespace(Subscriptions()) }

    class Namespace(@JvmField val j: Subscriptions)

    class Subscriptions {
        @JvmField
        val subscribers: MutableSet<Any?> = HashSet()

        @JvmField
        val activatedConfigs: ConfigCache = ConfigCache()

        @JvmField
        val executor: Executor = Executor { it.run() }
    }
}
