/*
 * Returns a new empty mutable header map for any URL, which it ignores.
 */
package app.cache.header;

import java.util.HashMap;
import java.util.Map;

public class DefaultHeaderSource implements HeaderSource {

    @Override
    public Map<String, String> headersFor(String url) {
        return new HashMap<>();
    }
}
