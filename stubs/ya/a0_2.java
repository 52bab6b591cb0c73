// Stand-in for a renamed Firebase Messaging intent record (service, not rebuilt).
package ya;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a0_2 {
    public Intent intent;
    public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
}
