// Stands in for the app's backend (the API server that can't be had): the records the stand-in server keeps in memory.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain records of the in-memory state. Times are epoch seconds, as the app reads them. */
public final class Model {
    private Model() {
    }

    public static class User {
        public String id;            // numeric string
        public String userSn;        // shown as 账号
        public String phone;
        public String password = "";
        public String name = "";
        public String headImg = "";
        public int role;             // 0 not chosen, 1 male, 2 female
        public long birthday;        // seconds
        public int height;
        public int weight;
        public int love;             // 1 single, 2 in love, 3 married
        public String intro = "";
        public String background = "";
        public String province = "";
        public String city = "";
        public String lng = "";
        public String lat = "";
        public String imId;
        public String imSig;
        public boolean filled;       // first profile filled in
        public long vipEndline;      // seconds; only the billing stand-in could extend it, and it never pays
        public long chatCardEndline; // seconds; same
        public long coin;            // 爱币
        public long credit;          // 积分 (normal)
        public long inviteCredit;    // 积分 (invite)
        public int isReal;           // real-person face verification passed
        public int isVerify;         // identity (name + id card) verified
        public String realName = "";
        public String idCard = "";
        public long verifyTime;
        public String faceImg = "";  // real head photo saved by save_face
        public String inviteCode;
        public String invitedBy;     // user id
        public int audioChat = 1;    // switches and prices set in 收费设置
        public int videoChat = 1;
        public int audioPrice = 10;
        public int videoPrice = 20;
        public String qqOpenid;
        public String wxId;
        public long created;
        public long lastTime;
        public boolean deleted;
        public final List<Photo> pictures = new ArrayList<>();
        public final Map<String, Integer> renames = new LinkedHashMap<>(); // "yyyy-MM" -> count
        public final Map<String, String> remarks = new LinkedHashMap<>();  // user id -> remark name
        public final Map<String, Integer> hookCount = new LinkedHashMap<>(); // "yyyy-MM-dd" -> accosts
        public final Set<String> dislikedVoice = new LinkedHashSet<>();
        public final Set<String> dislikedVideo = new LinkedHashSet<>();
    }

    public static class Photo {
        public String id;
        public String url;
    }

    public static class Post {
        public String id;
        public String userId;
        public String content = "";
        public String resourceList = "";
        public final List<String> topicIds = new ArrayList<>();
        public String gpsLng = "";
        public String gpsLat = "";
        public String shareId = "";   // reposted post
        public long time;
        public boolean deleted;
        public final Map<String, Long> likes = new LinkedHashMap<>();   // user id -> time
        public final List<String[]> shares = new ArrayList<>();         // {user id, time}
        public int views;
    }

    public static class Comment {
        public String cid;
        public String postId;
        public String userId;
        public String rootId = "";    // top-level comment this one belongs under ("" for a top-level one)
        public String parentId = "";  // comment replied to
        public String content = "";
        public long time;
        public final Set<String> likes = new LinkedHashSet<>();
    }

    public static class Topic {
        public String id;
        public String title = "";
        public String intro = "";
        public String picture = "";
        public String userId;
        public int views;
    }

    public static class Notice {
        public String id;
        public String userId;         // receiver
        public int listType;          // 1 system, 2 remind, 3 fans
        public String title = "";
        public String intro = "";
        public String openUrl = "";
        public String fromUserId;     // may be null
        public long time;
        public boolean read;
    }

    public static class Order {
        public String sn;
        public String userId;
        public String kind;           // vip, chatcard, coin
        public String productId;
        public String price;
        public String payType;
        public String status = "unpaid";
        public String prepay;         // last prepay string handed out
    }

    public static class Log {
        public String id;
        public String userId;
        public String logType;        // coin: 1 recharge, 2 exchange, 3 consume; credit: 1 income, 2 penalty, 3 withdraw, 4 exchange
        public String typeName = "";
        public String remark = "";
        public String reason = "";
        public long val;
        public long restVal;
        public long time;
    }

    public static class Withdrawal {
        public String id;
        public String userId;
        public int price;
    }

    public static class Report {
        public String id;
        public String fromUserId;
        public String postId;
        public String userId;
        public String reason;
        public String pictures;
    }

    public static class Feedback {
        public String id;
        public String userId;
        public String content;
        public String images;
    }

    public static class FaceOrder {
        public String orderNo;
        public String userId;
        public String faceId;
        public String nonce;
        public String sign;
    }

    /** One answer to a heart-match card: 1 like, 2 dislike, 99 skip. */
    public static class MatchMark {
        public int result;
    }

    /** A mutual like, as the match_success list shows it to one side. */
    public static class MatchPair {
        public String userId;         // who sees it
        public String otherId;
        public long time;
        public int isShow;            // 1 once handed out
    }

    /** Someone waiting in a voice/video match or a call-out. */
    public static class Waiting {
        public String userId;
        public long since;
    }

    /** Uploaded file. */
    public static class StoredFile {
        public String name;
        public String contentType;
        public byte[] bytes;
        public String userId;
    }
}
