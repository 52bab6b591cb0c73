// Stand-in for a renamed HTTP response wrapper (library internal): the open connection.
package g4

import java.net.HttpURLConnection

class HttpResponse(connection: HttpURLConnection)
