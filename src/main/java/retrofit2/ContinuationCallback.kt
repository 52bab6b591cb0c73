package retrofit2

/**
 * Resumes continuation from a call callback. mode picks how a response becomes the result.
 */
class ContinuationCallback(continuation: kotlinx.coroutines.CancellableContinuation<Any?>, mode: Int) :
    Callback<Any?> {

    @JvmField
    val mode: Int = mode

    @JvmField
    val continuation: kotlinx.coroutines.CancellableContinuation<Any?> = continuation

    /**
     * A failure resumes with the throwable in every mode.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val c: kotlin.coroutines.Continuation<Any?> = this.continuation

        when(mode){
            0-> {
                c.resumeWith(kotlin.Result.failure(t))
            }
            1-> {
                c.resumeWith(kotlin.Result.failure(t))
            }
            else->{
                c.resumeWith(kotlin.Result.failure(t))
            }
        }

    }



    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val c: kotlin.coroutines.Continuation<Any?> = this.continuation

        when(mode){
            // Mode 0: when response.raw().isSuccessful holds, a null body fails with
            // KotlinNullPointerException naming the called method; otherwise it fails with HttpException.
            0->{
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The request must carry an Invocation tag; if it is absent, !! throws
                        // NullPointerException.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        val e = KotlinNullPointerException(
                            "Response from " +
                                    method.declaringClass.name +
                                    "." +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        c.resumeWith(kotlin.Result.failure(e))
                    } else {
                        c.resumeWith(kotlin.Result.success(body))
                    }
                } else {
                    c.resumeWith(kotlin.Result.failure(HttpException(response)))
                }
            }
            // Mode 1 passes a null body through as success.
            1->{
                if (response.raw().isSuccessful) {
                    c.resumeWith(kotlin.Result.success(response.body()))
                } else {
                    c.resumeWith(kotlin.Result.failure(HttpException(response)))
                }
            }
            else->{
                // Any other mode resumes with the whole response, whatever
                // response.raw().isSuccessful says.
                c.resumeWith(kotlin.Result.success(response))
            }
        }


    }

}
