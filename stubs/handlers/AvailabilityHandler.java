// Stand-in for a renamed Firebase Deferred.DeferredHandler (library internal).
package handlers;

public interface AvailabilityHandler {
    void onAvailable(ValueProvider provider);
}
