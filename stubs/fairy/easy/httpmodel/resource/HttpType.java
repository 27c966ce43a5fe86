// Stand-in for fairy.easy HttpModel's probe types (not served): each kind of network check that
// the network test reports, with its display name.
package fairy.easy.httpmodel.resource;

public enum HttpType {
    DNS("DNS"),
    PING("PING"),
    TCP("TCP"),
    HTTP("HTTP");

    private final String name;

    HttpType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
