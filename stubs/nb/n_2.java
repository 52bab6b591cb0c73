// Stand-in for a renamed HTTP request runnable (library internal).
package nb;

import java.net.HttpURLConnection;

public class n_2 {
    public HttpURLConnection connection;
}
