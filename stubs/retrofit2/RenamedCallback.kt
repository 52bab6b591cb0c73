// Renamed names used by retrofit2/ContinuationCallback.kt, mapped onto the real Retrofit 2.11 / OkHttp types.
package retrofit2

typealias c_2 = Call<*>
typealias o0_2 = Response<*>
typealias q_2 = Invocation

// Callback whose two events carry the renamed method names; it is a real Retrofit Callback.
interface f_2 : Callback<Any?> {
    fun a(call: c_2, t: Throwable)

    fun b(call: c_2, response: o0_2)

    override fun onFailure(call: Call<Any?>, t: Throwable) = a(call, t)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = b(call, response)
}

// Request tags by type, as okhttp3.Request keeps them.
class RequestTags(private val request: okhttp3.Request) {
    fun get(type: Class<*>): Any? = request.tag(type)
}

val okhttp3.Request.e: RequestTags get() = RequestTags(this)
val o0_2.a: okhttp3.Response get() = raw()
val o0_2.b: Any? get() = body()
val Invocation.a: java.lang.reflect.Method get() = method()

fun okhttp3.Response.d(): Boolean = isSuccessful
