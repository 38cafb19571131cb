// Stands in for the app's backend (the API server that can't be had): the reply envelope the app reads as domain.c.Result.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply shapes: Result {code, msg, data, time} and PageList {list, is_next}. Code 1 is the only success
 * (ForegroundCallback), 0 is a refusal whose msg the app shows, 233 means not logged in (DefaultCallback logs out).
 */
public final class Result {
    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int NOT_LOGGED_IN = 233;

    private Result() {
    }

    public static Map<String, Object> of(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        m.put("time", Store.now());
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return of(OK, "操作成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return of(OK, msg, data);
    }

    public static Map<String, Object> fail(String msg) {
        return of(FAIL, msg, null);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return of(code, msg, null);
    }

    public static Map<String, Object> fail(String msg, Object data) {
        return of(FAIL, msg, data);
    }

    public static Map<String, Object> notLoggedIn() {
        return of(NOT_LOGGED_IN, "登录已过期，请重新登录", null);
    }

    /** PageList {list, is_next}. */
    public static Map<String, Object> page(List<?> list, boolean isNext) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("is_next", isNext);
        return m;
    }

    /** Cuts page (1-based) of size out of all, maps each item and wraps the slice as a PageList. */
    public static <T> Map<String, Object> page(List<T> all, int page, int size, java.util.function.Function<T, ?> view) {
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<Object> out = new java.util.ArrayList<>();
        for (T t : all.subList(from, to)) {
            out.add(view.apply(t));
        }
        return page(out, to < all.size());
    }
}
