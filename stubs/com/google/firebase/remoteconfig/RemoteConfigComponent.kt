// Stand-in for the Remote Config component (service, not rebuilt): get(namespace) gives the
// namespace's rollouts subscription state, with nothing activated.
package com.google.firebase.remoteconfig

import config.ConfigCache
import java.util.concurrent.Executor

class RemoteConfigComponent {
    private val namespaces = HashMap<String, Namespace>()

    @Synchronized
    fun get(namespace: String): Namespace = namespaces.getOrPut(namespace) { Namespace(Subscriptions()) }

    class Namespace(@JvmField val rolloutsStateSubscriptionsHandler: Subscriptions)

    class Subscriptions {
        @JvmField
        val subscribers: MutableSet<Any?> = HashSet()

        @JvmField
        val activatedConfigs: ConfigCache = ConfigCache()

        @JvmField
        val executor: Executor = Executor { it.run() }
    }
}
