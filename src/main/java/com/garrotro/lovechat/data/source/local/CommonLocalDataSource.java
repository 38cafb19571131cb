/*
 * Implements CommonDataSource, and every method it overrides has an empty body. Calling any of
 * them returns at once without reading its arguments, applying the LifecycleTransformer or
 * invoking the DefaultCallback. A caller that waits on the callback for a Result therefore never
 * gets a value or an error from this class. The class has no fields, so the single instance shared
 * under @Singleton carries no state between calls and needs no call order. Each signature pairs a
 * lifecycle transformer and the operation's inputs with a callback typed by the Result that
 * operation names.
 */
package com.garrotro.lovechat.data.source.local;

import com.garrotro.lovechat.app.domain.a.FacePass;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.MemberOther;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.a.Token;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipOrder;
import com.garrotro.lovechat.app.domain.a.VipPrice;
import com.garrotro.lovechat.app.domain.b.BlockHaonan;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.b.HotTopicHaonan;
import com.garrotro.lovechat.app.domain.b.HotUserHaonan;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.app.domain.b.NotificationDetail;
import com.garrotro.lovechat.app.domain.b.NotificationElement;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.app.domain.b.PostDetailHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.app.domain.b.StarSky;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.c.CoinConfig;
import com.garrotro.lovechat.app.domain.c.CoinLog;
import com.garrotro.lovechat.app.domain.c.CreditCoinConfig;
import com.garrotro.lovechat.app.domain.c.CreditLog;
import com.garrotro.lovechat.app.domain.c.FaceId;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.MessageBanner;
import com.garrotro.lovechat.app.domain.c.NewToday;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.TixianAdv;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.c._MyCredit;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.data.source.CommonDataSource;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CommonLocalDataSource implements CommonDataSource {

    /**
     * The body is empty: phone, smsType and msgType are neither checked nor sent, and the callback
     * is never invoked, so code awaiting this Result<Object> keeps waiting; checkCode below takes
     * the same parameters and behaves the same way.
     */
    @Override
    public void sendCode(LifecycleTransformer lifecycle, String phone, String smsType, int msgType, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void checkCode(LifecycleTransformer lifecycle, String phone, String smsType, int msgType, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * The callback here is the raw DefaultCallback type, so the compiler accepts a callback of any
     * result type; it is never called, and channel, platform, versionCode and token are ignored.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycle, String channel, int platform, int versionCode, String token, DefaultCallback mDefaultCallback) {

    }

    /**
     * Paged lists in this class take a page number and a callback of Result<PageList<T>>; here the
     * extra cache string is also ignored, and no page, empty or otherwise, is ever delivered.
     */
    @Override
    public void friend_list(LifecycleTransformer lifecycle, int page, String cache, DefaultCallback<Result<PageList<UserProfile>>> callback) {

    }

    @Override
    public void followUser(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void my_profile(LifecycleTransformer lifecycle, DefaultCallback<Result<PersonInfoDetail>> callback) {

    }

    /**
     * follow_list is overloaded: this form takes only a page and expects PageList<PostHaonan>,
     * while the next form adds token, type and cursor and expects PageList<RelationHaonan>; Java
     * picks one by argument list, and both bodies are empty.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    @Override
    public void follow_list(LifecycleTransformer lifecycle, String token, int type, int page, String cursor, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {

    }

    @Override
    public void list_user(LifecycleTransformer lifecycle, String token, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    /**
     * get_detail takes an id and expects a single PostDetailHaonan rather than a page; nothing is
     * looked up, so a null or unknown id has the same outcome as a valid one, with no callback at
     * all.
     */
    @Override
    public void get_detail(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<PostDetailHaonan>> callback) {

    }

    @Override
    public void delete_post(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void new_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    @Override
    public void hot_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    /**
     * comment_list takes both page and cursor, unlike comment_replies below, which takes only a
     * page; neither value is read, so a zero or negative page or a null cursor changes nothing.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycle, String token, int page, String cursor, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {

    }

    @Override
    public void comment_replies(LifecycleTransformer lifecycle, String token, int page, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {

    }

    /**
     * make_comment accepts postId, replyId and content without checks; a null replyId or empty
     * content is not rejected, because no statement runs.
     */
    @Override
    public void make_comment(LifecycleTransformer lifecycle, String postId, String replyId, String content, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void like_comment(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycle, String token, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    /**
     * hot_topic, like new_today, gift_list and the banner and adv methods, types its callback with
     * Result<List<T>> instead of PageList and takes no page argument; the empty body delivers no
     * list.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycle, DefaultCallback<Result<List<HotTopicHaonan>>> callback) {

    }

    @Override
    public void block_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {

    }

    @Override
    public void my_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {

    }

    @Override
    public void hot_users(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {

    }

    @Override
    public void like_list(LifecycleTransformer lifecycle, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {

    }

    @Override
    public void share_list(LifecycleTransformer lifecycle, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {

    }

    @Override
    public void delete_picture(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void change_background(LifecycleTransformer lifecycle, String background, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * get_notification_list takes both page and limit; any limit, such as 0 or Integer.MAX_VALUE,
     * is accepted and has no effect.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycle, int page, int limit, DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {

    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycle, DefaultCallback<Result<NotificationElement>> callback) {

    }

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<NotificationDetail>> callback) {

    }

    /**
     * create_topic takes banner, id and type as strings with no parsing, and its Result<Object>
     * callback is never called.
     */
    @Override
    public void create_topic(LifecycleTransformer lifecycle, String banner, String id, String type, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void topic_list(LifecycleTransformer lifecycle, String banner, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {

    }

    @Override
    public void topic_detail(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<BottomTopicItem>> callback) {

    }

    /**
     * view_profile shares the PersonInfoDetail result type with my_profile but adds id and token;
     * neither method performs a lookup.
     */
    @Override
    public void view_profile(LifecycleTransformer lifecycle, String id, String token, DefaultCallback<Result<PersonInfoDetail>> callback) {

    }

    @Override
    public void likePost(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void block_him(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void unblock_him(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void remark_name(LifecycleTransformer lifecycle, String id, String remark, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * report ignores id, token, char_str and content, so repeated calls with the same report
     * cannot be told apart from a single call.
     */
    @Override
    public void report(LifecycleTransformer lifecycle, String id, String token, String char_str, String content, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void new_today(LifecycleTransformer lifecycle, DefaultCallback<Result<List<NewToday>>> callback) {

    }

    /**
     * recover_password and the two regist overloads below take the cookie values as plain strings;
     * nothing here compares or stores them.
     */
    @Override
    public void recover_password(LifecycleTransformer lifecycle, String cookie, String phone, String cookie_v, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * regist is overloaded: this form takes name, cookie, phone and cookie_va, while the next adds
     * channel, index, an int age and inviteCode; both expect Result<UserInfo>, and neither invokes
     * its callback.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String name, String cookie, String phone, String cookie_va, DefaultCallback<Result<UserInfo>> callback) {

    }

    @Override
    public void regist(LifecycleTransformer lifecycle, String cookie, String phone, String cookie_v, String channel, String index, int age, String inviteCode, DefaultCallback<Result<UserInfo>> callback) {

    }

    /**
     * login takes age as a String, while the second regist form takes age as an int; neither body
     * runs, so no conversion between the two happens in this class.
     */
    @Override
    public void login(LifecycleTransformer lifecycle, String index, String age, String gender, String address, int type, DefaultCallback<Result<UserInfo>> callback) {

    }

    @Override
    public void logout(LifecycleTransformer lifecycle, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void feedback_save(LifecycleTransformer lifecycle, String header, String phone, String token, String cookie, String friend, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * coin_log and credit_log take page and limit and expect PageList results, while coin_config
     * and the two credit config methods take a page yet expect a plain List; the page is ignored
     * in all of them.
     */
    @Override
    public void coin_log(LifecycleTransformer lifecycle, int page, int limit, DefaultCallback<Result<PageList<CoinLog>>> callback) {

    }

    @Override
    public void coin_config(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<List<CoinConfig>>> callback) {

    }

    @Override
    public void my_coin(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCoin>> callback) {

    }

    @Override
    public void credit_config(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {

    }

    @Override
    public void credit_coin_config(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {

    }

    /**
     * credit_taken is overloaded: this form takes an int id, accountName and skipState, and the
     * next takes packetId, total, createType, message and index; the argument types at the call
     * site choose the overload, and both do nothing.
     */
    @Override
    public void credit_taken(LifecycleTransformer lifecycle, int id, String accountName, String skipState, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void credit_taken(LifecycleTransformer lifecycle, String packetId, int total, String createType, String message, int index, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void credit_log(LifecycleTransformer lifecycle, int page, int limit, DefaultCallback<Result<PageList<CreditLog>>> callback) {

    }

    @Override
    public void my_credit(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCredit>> callback) {

    }

    @Override
    public void my_credit_all(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCredit>> callback) {

    }

    @Override
    public void get_chatcard_price(LifecycleTransformer lifecycle, String type, DefaultCallback<Result<List<VipPrice>>> callback) {

    }

    @Override
    public void make_chatcard_order(LifecycleTransformer lifecycle, String gender, String age, String order_info, String order_type, DefaultCallback<Result<VipOrder>> callback) {

    }

    @Override
    public void make_vip_order(LifecycleTransformer lifecycle, String gender, String age, String order_info, String order_type, DefaultCallback<Result<VipOrder>> callback) {

    }

    /**
     * make_coin_order takes age before gender, the reverse of make_chatcard_order and
     * make_vip_order above, so positional arguments must follow each signature even though all
     * three expect Result<VipOrder>.
     */
    @Override
    public void make_coin_order(LifecycleTransformer lifecycle, String age, String gender, String info, String pay_type, DefaultCallback<Result<VipOrder>> callback) {

    }

    /**
     * vip_pre_alipay and vip_pre_wxpay both expect Result<VipAlipay> but take differently named
     * single string parameters, age and instance; neither is read.
     */
    @Override
    public void vip_pre_alipay(LifecycleTransformer lifecycle, String age, DefaultCallback<Result<VipAlipay>> callback) {

    }

    @Override
    public void vip_pre_wxpay(LifecycleTransformer lifecycle, String instance, DefaultCallback<Result<VipAlipay>> callback) {

    }

    @Override
    public void get_vip_price(LifecycleTransformer lifecycle, String address, DefaultCallback<Result<List<VipPrice>>> callback) {

    }

    @Override
    public void gift_list(LifecycleTransformer lifecycle, DefaultCallback<Result<List<Gift>>> callback) {

    }

    /**
     * first_info takes two strings and an int type and expects Result<PersonInfo>, the same result
     * type as save_profile below.
     */
    @Override
    public void first_info(LifecycleTransformer lifecycle, String value_money, String value_date, int type, DefaultCallback<Result<PersonInfo>> callback) {

    }

    /**
     * birthday is a long while the other numeric profile fields are int. No range check applies to any
     * of them here.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycle, String headImg, String name, long birthday, int height, int role, String content, int weight, int love, DefaultCallback<Result<PersonInfo>> callback) {

    }

    /**
     * update_position takes four strings with no checks; a null in any of them is accepted,
     * because the body never dereferences its arguments.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycle, String token, String banner, String gender, String back, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * user_list and visitor_match have identical parameter lists and the same
     * PageList<PersonInfoExt> callback type; minValue and maxValue are strings, so no numeric
     * range, such as min not exceeding max, is enforced here.
     */
    @Override
    public void user_list(LifecycleTransformer lifecycle, String minValue, String maxValue, String mode, String cursor, String sort, int page, String token, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {

    }

    @Override
    public void visitor_match(LifecycleTransformer lifecycle, String minValue, String maxValue, String mode, String cursor, String sort, int page, String token, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {

    }

    @Override
    public void multi_match(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {

    }

    @Override
    public void match_result_person(LifecycleTransformer lifecycle, String matchId, int result, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * get_matches takes position as an int among string filters and has no page parameter, unlike
     * multi_match above, although it also expects a PageList; none of its filters is applied.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycle, String location, String gender, String school, String city, String birth_index_car, int position, String relationship, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {

    }

    @Override
    public void picture_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {

    }

    @Override
    public void sms_code(LifecycleTransformer lifecycle, String token, String coin, String age, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void user_report(LifecycleTransformer lifecycle, String operator, String reason, String info, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * make_post expects Result<IdHaonan>, the same result type as get_id_chat, but no id is ever
     * produced, because the callback is never called.
     */
    @Override
    public void make_post(LifecycleTransformer lifecycle, String banner, String cookie, String content, String visibility, String topic, String change_pic, DefaultCallback<Result<IdHaonan>> callback) {

    }

    @Override
    public void hook_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<UserProfile>>> callback) {

    }

    /**
     * star_sky takes a message and a page yet expects a single StarSky rather than a PageList.
     */
    @Override
    public void star_sky(LifecycleTransformer lifecycle, String message, int page, DefaultCallback<Result<StarSky>> callback) {

    }

    @Override
    public void face_pass(LifecycleTransformer lifecycle, DefaultCallback<Result<FacePass>> callback) {

    }

    /**
     * face_ticket and get_im_id expect Result<String>; since nothing is delivered, callers cannot
     * receive even a null string through this class.
     */
    @Override
    public void face_ticket(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> callback) {

    }

    @Override
    public void save_face(LifecycleTransformer lifecycle, String front, DefaultCallback<Result<Object>> callback) {

    }

    /**
     * send_gift takes userId, giftId and an int type; no coin or credit balance is checked or
     * changed here, and my_coin and my_credit above likewise report nothing.
     */
    @Override
    public void send_gift(LifecycleTransformer lifecycle, String userId, String giftId, int type, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void credit_to_coin(LifecycleTransformer lifecycle, String plain, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void verify_check(LifecycleTransformer lifecycle, String date, String wechat, DefaultCallback<Result<Object>> callback) {

    }

    @Override
    public void get_verify_info(LifecycleTransformer lifecycle, DefaultCallback<Result<VerifyInfo>> callback) {

    }

    @Override
    public void tixian_banner(LifecycleTransformer lifecycle, DefaultCallback<Result<List<TixianBanner>>> callback) {

    }

    @Override
    public void tixian_adv(LifecycleTransformer lifecycle, DefaultCallback<Result<List<TixianAdv>>> callback) {

    }

    @Override
    public void message_adv(LifecycleTransformer lifecycle, DefaultCallback<Result<List<MessageBanner>>> callback) {

    }

    /**
     * get_user_vip takes a cursor and expects MemberOther, while get_my_vip takes no arguments and
     * expects MemberMine.
     */
    @Override
    public void get_user_vip(LifecycleTransformer lifecycle, String cursor, DefaultCallback<Result<MemberOther>> callback) {

    }

    @Override
    public void getToken(LifecycleTransformer lifecycle, DefaultCallback<Result<Token>> callback) {

    }

    @Override
    public void get_my_vip(LifecycleTransformer lifecycle, DefaultCallback<Result<MemberMine>> callback) {

    }

    /**
     * get_list_person and search_list_person differ only by the leading keyword; an empty or null
     * keyword gets no special handling, because nothing runs.
     */
    @Override
    public void get_list_person(LifecycleTransformer lifecycle, String gender, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {

    }

    @Override
    public void search_list_person(LifecycleTransformer lifecycle, String keyword, String gender, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {

    }

    @Override
    public void get_im_id(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> callback) {

    }

    @Override
    public void get_id_chat(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<IdHaonan>> callback) {

    }

    /**
     * get_faceid takes id and username and expects Result<FaceId>; like every other method here,
     * it leaves the callback uncalled.
     */
    @Override
    public void get_faceid(LifecycleTransformer lifecycle, String id, String username, DefaultCallback<Result<FaceId>> callback) {

    }
}
