// Stands in for the app's backend (the API server that can't be had): the key_code signatures the app checks (tools/Gen2).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * key_code = first 10 hex characters of MD5(sorted "k=v" pairs + "uuid,channel,1.0.0,4"), exactly as Gen2.SortKV
 * builds it. The suffix is the User-Agent the app sends (GlobalHttpHandlerImpl). Without that header the server
 * signs nothing and sends an empty key_code, which Gen2 accepts.
 */
final class Sign {
    private Sign() {
    }

    static String keyCode(Req req, Map<String, String> params) {
        String ua = req == null ? null : req.header("User-Agent");
        if (ua == null || !ua.endsWith(",1.0.0,4")) {
            return "";
        }
        return md5(sortKV(new TreeMap<>(params)) + ua).substring(0, 10);
    }

    /** Same loop as Gen2.SortKV, including its "&" placement after a skipped first value. */
    static String sortKV(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String value = params.get(keys.get(i));
            if (value == null || value.length() == 0) {
                continue;
            }
            sb.append(i == 0 ? "" : "&").append(keys.get(i)).append('=').append(value);
        }
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
