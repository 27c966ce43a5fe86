// Stand-in for the network-probe library's loader (the library is not served): makes the HTTP
// request of the test and gives back the response code.
package netprobe.http.core;

import java.io.IOException;

public interface DataLoader {
    int load(String url) throws IOException;
}
