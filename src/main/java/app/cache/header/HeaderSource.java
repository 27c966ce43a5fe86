/*
 * Lets a caller vary the request headers per URL.
 */
package app.cache.header;

import java.util.Map;

/**
 * Supplies the request headers to send with a URL.
 */
public interface HeaderSource {

    Map<String, String> headersFor(String url);
}
