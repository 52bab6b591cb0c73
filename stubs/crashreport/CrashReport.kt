// Stand-ins for renamed Crashlytics native-component and rollouts types (service, not rebuilt).
package crashreport

import java.util.concurrent.atomic.AtomicReference

interface NativeComponent

interface RolloutsSubscriber

class NativeComponentHolder {
    @JvmField
    val component: AtomicReference<NativeComponent> = AtomicReference()
}
