package retrofit2

/**
 * Resumes continuation from a call callback. mode picks how a response becomes the result.
 */
class ContinuationCallback(continuation: kotlinx.coroutines.CancellableContinuation<Any?>, mode: Int) :
    f_2 {

    @JvmField
    val mode: Int = mode

    @JvmField
    val continuation: kotlinx.coroutines.CancellableContinuation<Any?> = continuation

    /**
     * A failure resumes with the throwable in every mode.
     */
    override fun a(call: c_2, t: Throwable) {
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



    override fun b(call: c_2, response: o0_2) {
        val c: kotlin.coroutines.Continuation<Any?> = this.continuation

        when(mode){
            // Mode 0: when response.a.d() holds, a null body fails with KotlinNullPointerException
            // naming the called method; otherwise it fails with HttpException.
            0->{
                if (response.a.d()) {
                    val body = response.b
                    if (body == null) {
                        // The request must carry a q_2 tag; if it is absent, !! throws
                        // NullPointerException.
                        val invocation = q_2::class.java.cast(call.request().e.get(q_2::class.java))!!
                        val method = invocation.a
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
                if (response.a.d()) {
                    c.resumeWith(kotlin.Result.success(response.b))
                } else {
                    c.resumeWith(kotlin.Result.failure(HttpException(response)))
                }
            }
            else->{
                // Any other mode resumes with the whole response, whatever response.a.d() says.
                c.resumeWith(kotlin.Result.success(response))
            }
        }


    }

}
