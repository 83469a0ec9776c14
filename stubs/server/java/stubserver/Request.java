// Stand-in for the app's content server, which can't be had: one request as the endpoints see it,
// with its query string and form-encoded body parsed, and the base URL it reached the server by
// (from the Host header), so that the links the server hands out point back at itself.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {
    final String method;
    /** The decoded path without leading slash and without surrounding blanks, e.g. "count/". */
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    /** "http://host:port/", built from the Host header (or the loopback and the bound port). */
    final String base;
    final HttpExchange exchange;

    Request(HttpExchange exchange, int port) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        this.path = decode(rawPath == null ? "" : rawPath).replaceFirst("^/+", "").trim();
        this.query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            this.form = parse(new String(body, StandardCharsets.UTF_8));
        } else {
            this.form = new LinkedHashMap<>();
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host) + "/";
    }

    /** A form field, else a query parameter, else null. */
    String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    long longParam(String name, long fallback) {
        try {
            return Long.parseLong(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Query and form values together (form values win), as recorded for the tests. */
    Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return out;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.put(key, value);
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
