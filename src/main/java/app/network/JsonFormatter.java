/*
 * Text helpers for JSON-like strings: unescape turns backslash escapes into characters, and format
 * pretty-prints by inserting newlines and tab indentation around brackets and commas. Both work
 * character by character without parsing.
 */
package app.network;

public class JsonFormatter {

    /**
     * A zero or negative indent appends nothing, since the loop does not run.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String unescape(String s) {
        int i = 0, len = s.length();
        char c;
        StringBuffer sb = new StringBuffer(len);
        while (i < len) {
            c = s.charAt(i++);
            if (c == '\\') {
                // An escape other than u, t, r, n or f keeps the escaped character itself, so a
                // backslash-quote pair yields a quote. A trailing lone backslash makes charAt
                // throw StringIndexOutOfBoundsException.
                c = s.charAt(i++);
                if (c == 'u') {
                    // exactly four hex digits follow
                    int value = 0;
                    for (int k = 0; k < 4; k++) {
                        char hex = s.charAt(i++);
                        if (hex >= '0' && hex <= '9') {
                            // Each digit shifts the value left four bits; for 0041 the value grows
                            // 0, 0, 4, 65, giving 'A'.
                            value = (value << 4) + hex - '0';
                        } else if (hex >= 'A' && hex <= 'F') {
                            value = (value << 4) + 10 + hex - 'A';
                        } else if (hex >= 'a' && hex <= 'f') {
                            value = (value << 4) + 10 + hex - 'a';
                        } else {
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    c = (char) value;
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 'f') {
                    c = '\f';
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Null or empty input returns an empty string. For {"a":[2]} the output is {, newline, tab,
     * "a":[, newline, two tabs, 2, newline, tab, ], newline, }.
     */
    public static String format(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr))
            return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash is copied without a line break.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }
}
