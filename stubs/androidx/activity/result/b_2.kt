// Renamed androidx ActivityResultCallback, as the app uses it: the callback of an activity started
// for a result (ActivityResultContracts.StartActivityForResult); e(result) is its onActivityResult.
package androidx.activity.result

interface b_2<O> : ActivityResultCallback<ActivityResult> {
    fun e(result: O)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) = e(result as O)
}
