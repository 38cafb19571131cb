// Stands in for the app's backend (the API server that can't be had): one handler of the stand-in server.
package stubserver;

/**
 * Handles one path. The result is written as JSON with Gson; a {@link Raw} result is written as raw bytes
 * (images, pages).
 */
public interface Route {
    Object handle(Req req) throws Exception;

    /** Raw bytes with a content type, for images and web pages. */
    final class Raw {
        public final String contentType;
        public final byte[] bytes;
        public final int status;

        public Raw(String contentType, byte[] bytes) {
            this(200, contentType, bytes);
        }

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        public static Raw png(byte[] bytes) {
            return new Raw("image/png", bytes);
        }

        public static Raw notFound() {
            return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
