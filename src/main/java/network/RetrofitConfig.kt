package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Base URL and HTTP client of the wallpaper API. The JVM system property `wallpaper.server`
 * (e.g. `http://127.0.0.1:8080`) points every server URL of the app at another host; unset, the
 * app's own URLs stay.
 */
class RetrofitConfig(timeoutSeconds: Int) {

    val baseUrl: String = serverUrl("https://wallpapers.example/api/", "api/")

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .build()

    companion object {
        const val SERVER_PROPERTY = "wallpaper.server"

        /** [path] under the server set by [SERVER_PROPERTY], else [default]. */
        @JvmStatic
        fun serverUrl(default: String, path: String): String =
            System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
                ?.let { it.trimEnd('/') + "/" + path } ?: default
    }
}
