// Stands in for the app's backend (the API server that can't be had): one parsed request of the stand-in server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request: its path (without leading "/"), headers, query and form parameters (urlencoded or
 * multipart text parts), multipart files and the raw body.
 */
public class Req {

    /** One multipart part. */
    public static class Part {
        public final String name;
        public final String filename;      // null for a text part
        public final String contentType;   // may be null
        public final byte[] bytes;

        public Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public boolean isFile() {
            return filename != null;
        }
    }

    private final String path;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;

    Req(HttpExchange ex) throws IOException {
        // from the request line as sent: a URI parses "//index/x" as host "index" and path "/x"
        String target = ex.getRequestURI().toString();
        int hash = target.indexOf('#');
        if (hash >= 0) {
            target = target.substring(0, hash);
        }
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        this.path = normalize(decode(q < 0 ? target : target.substring(0, q)));
        String rawQuery = q < 0 ? null : target.substring(q + 1);
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            for (String v : e.getValue()) {
                add(headers, e.getKey().toLowerCase(Locale.ROOT), v);
            }
        }
        this.body = readAll(ex.getRequestBody());
        parseUrlEncoded(rawQuery, params);
        String ct = header("content-type");
        if (ct != null) {
            String lower = ct.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            } else if (lower.startsWith("multipart/")) {
                String boundary = paramOf(ct, "boundary");
                if (boundary != null) {
                    parseMultipart(body, boundary);
                }
            }
        }
    }

    /** "a//b/" and "/a/b" both become "a/b". */
    public static String normalize(String p) {
        if (p == null) {
            return "";
        }
        String s = p.replaceAll("/{2,}", "/");
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** The path without leading "/" (double slashes collapsed). */
    public String path() {
        return path;
    }

    /** A header by name (case-insensitive), or null. */
    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** "http://host:port" as the caller reached us (the Host header), for URLs handed back; else the server's own. */
    public String base(StubServer server) {
        String host = header("Host");
        return host == null || host.isEmpty() ? server.baseUrl() : "http://" + host;
    }

    /** A query, form or multipart text parameter by name, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A parameter, or def when it is missing. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** A parameter as int, or def when missing or not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public boolean has(String name) {
        return param(name) != null;
    }

    /** The "token" sent as a parameter, a multipart part or a header. */
    public String token() {
        String t = param("token");
        if (t == null || t.isEmpty()) {
            t = header("token");
        }
        return t;
    }

    /** The first multipart file part of this name, or null. */
    public Part file(String name) {
        for (Part p : parts) {
            if (p.name.equals(name) && p.isFile()) {
                return p;
            }
        }
        return null;
    }

    public byte[] body() {
        return body;
    }

    // ---- parsing ----

    private static void add(Map<String, List<String>> m, String k, String v) {
        List<String> l = m.get(k);
        if (l == null) {
            l = new ArrayList<>();
            m.put(k, l);
        }
        l.add(v);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                add(into, URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                add(into, k, v);
            }
        }
    }

    private static String paramOf(String headerValue, String key) {
        for (String piece : headerValue.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] data, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break; // closing delimiter
            }
            // skip CRLF after the delimiter
            if (start + 1 < data.length && data[start] == '\r' && data[start + 1] == '\n') {
                start += 2;
            }
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                break;
            }
            String head = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int next = indexOf(data, delim, contentStart);
            if (next < 0) {
                break;
            }
            int contentEnd = next;
            if (contentEnd >= 2 && data[contentEnd - 2] == '\r' && data[contentEnd - 1] == '\n') {
                contentEnd -= 2;
            }
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(data, contentStart, content, 0, content.length);
            String name = null;
            String filename = null;
            String ctype = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = paramOf(hv, "name");
                    filename = paramOf(hv, "filename");
                } else if (hn.equals("content-type")) {
                    ctype = hv;
                }
            }
            if (name != null) {
                Part part = new Part(name, filename, ctype, content);
                parts.add(part);
                if (filename == null) {
                    add(params, name, part.text());
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
