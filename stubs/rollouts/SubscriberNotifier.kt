// Stand-in for a renamed Remote Config rollouts notifier (service, not rebuilt): hands the
// activated configs to the subscriber, which the stand-in has none to give.
package rollouts

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import crashreport.RolloutsSubscriber

class SubscriberNotifier(
    manager: Any?,
    task: Task<*>,
    subscriber: RolloutsSubscriber,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {}
}
