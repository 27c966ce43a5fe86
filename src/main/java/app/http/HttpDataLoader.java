/*
 * Runs one HTTP GET for the network test and returns the status code. It waits at most ten seconds
 * to connect and ten seconds to read.
 */
package app.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import netprobe.http.core.DataLoader;

/**
 * The network test's HTTP request: a GET of the address, giving back the response code.
 */
public class HttpDataLoader implements DataLoader {
    private static final int TIMEOUT_MS = 10000;

    @Override
    public int load(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // This call sends the request. Codes such as 404 or 500 come back as plain numbers,
            // while a failed connection or a timeout is thrown as IOException. The finally block
            // disconnects in both cases.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
