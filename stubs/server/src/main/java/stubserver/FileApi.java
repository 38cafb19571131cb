// Stands in for the app's backend (the API server that can't be had): uploads of base.netapi.FileService, served back.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.Photo;
import stubserver.Model.StoredFile;

/**
 * index/upload and user/upload_picture take a multipart "image" part (plus "token" and "phone" parts) and answer
 * Result_update {data: {url}}. Stored files are served at that URL, also with the "-thumb" suffix the app appends
 * for thumbnails. upload_picture also adds the picture to the caller's photo album (at most 9).
 */
final class FileApi {
    static final int ALBUM_MAX = 9;
    static final int MAX_BYTES = 20 * 1024 * 1024;

    private FileApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "index/upload", c -> upload(c, false));
        Api.auth(s, st, "user/upload_picture", c -> upload(c, true));
        s.routePrefix("uploads", req -> serve(st, req));
    }

    static Object upload(Ctx c, boolean album) {
        Req.Part part = c.req.file("image");
        if (part == null || part.bytes.length == 0) {
            return Result.fail("请选择图片");
        }
        if (part.bytes.length > MAX_BYTES) {
            return Result.fail("图片不能超过20M");
        }
        if (album && c.me.pictures.size() >= ALBUM_MAX) {
            return Result.fail("最多上传" + ALBUM_MAX + "张照片");
        }
        String type = sniff(part.bytes, part.contentType);
        StoredFile f = new StoredFile();
        f.name = c.st.nextId() + Store.randomAlnum(8) + extension(type);
        f.contentType = type;
        f.bytes = part.bytes;
        f.userId = c.me.id;
        c.st.files.put(f.name, f);
        String url = c.base() + "/uploads/" + f.name;
        if (album) {
            Photo p = new Photo();
            p.id = c.st.nextId();
            p.url = url;
            c.me.pictures.add(p);
        }
        return Result.ok("上传成功", Views.map("url", url));
    }

    static Object serve(Store st, Req req) {
        String name = req.path().substring(req.path().lastIndexOf('/') + 1);
        if (name.endsWith("-thumb")) {
            name = name.substring(0, name.length() - "-thumb".length());
        }
        StoredFile f;
        synchronized (st) {
            f = st.files.get(name);
        }
        return f == null ? Route.Raw.notFound() : new Route.Raw(f.contentType, f.bytes);
    }

    /** The image type by its first bytes; the app sends every part as multipart/form-data. */
    static String sniff(byte[] b, String declared) {
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') {
            return "image/webp";
        }
        if (b.length > 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        return declared != null && !declared.startsWith("multipart/") ? declared : "application/octet-stream";
    }

    static String extension(String type) {
        switch (type) {
            case "image/jpeg":
                return ".jpg";
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            case "video/mp4":
                return ".mp4";
            default:
                return ".bin";
        }
    }
}
