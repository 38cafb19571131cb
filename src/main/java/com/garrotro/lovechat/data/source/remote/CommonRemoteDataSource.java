/*
 * Adapts the CommonDataSource contract onto an HttpMethods instance. Every override asks
 * httpMethods.getCommonService() to build a request from its arguments, then hands that request,
 * the caller's LifecycleTransformer and the caller's DefaultCallback to httpMethods.call. No
 * method returns a value or keeps state of its own, so results and errors reach the caller only
 * through the callback, and the transformer lets call tie the request to the caller's lifecycle.
 * The only shared state is the httpMethods field, which must be set before any request method
 * runs; the shown methods need no particular order among themselves.
 */
package com.garrotro.lovechat.data.source.remote;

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
import com.garrotro.lovechat.tools.netutils.HttpMethods;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonRemoteDataSource implements CommonDataSource {

    /**
     * The field can be filled both by field injection and by the constructor. Each request method
     * reads it afresh on every call, so it must be non-null before the first request.
     */
    @Inject
    HttpMethods httpMethods;

    /**
     * Stores the given HttpMethods as is. A null argument is accepted here and only fails, with a
     * NullPointerException, when the first request method dereferences the field.
     */
    public CommonRemoteDataSource(HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
    }

    @Override
    public void getToken(LifecycleTransformer bind, DefaultCallback<Result<Token>> callback) {
        // The key sent is a fixed literal rather than a parameter, so every token request carries
        // the same value. The Token arrives wrapped in Result through the callback.
        httpMethods.call(bind, httpMethods.getCommonService().get_token("YOUR_APP_KEY"), callback);
    }

    @Override
    public void checkUpdate(LifecycleTransformer bind, String product_code, int version_code, int platform, String channel, DefaultCallback callback) {
        // The callback is a raw DefaultCallback, so the compiler checks no response type on this
        // path. The four version arguments reach getVersion in the order declared here.
        httpMethods.call(bind, httpMethods.getCommonService().getVersion(product_code, version_code, platform, channel), callback);
    }

    @Override
    public void sendCode(LifecycleTransformer bind, String phone, String token, int type, DefaultCallback<Result<Object>> callback) {
        // Forwards phone, token and the numeric type unchanged, and delivers the service's
        // Result<Object> through the callback.
        httpMethods.call(bind, httpMethods.getCommonService().send_code(phone, token, type), callback);

    }

    @Override
    public void login(LifecycleTransformer bind, String username, String password, String token, String remark, int type, DefaultCallback<Result<UserInfo>> callback) {
        // A constant 0 is appended after type as the service call's sixth argument, so callers
        // cannot choose it. Both register overloads below end with the same constant.
        httpMethods.call(bind, httpMethods.getCommonService().login(username, password, token, remark, type,0), callback);
    }

    @Override
    public void checkCode(LifecycleTransformer bind, String phone, String code, int type, DefaultCallback<Result<Object>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().code_check(phone, code), callback);

    }

    /**
     * This account-detail overload has nine parameters; the phone-and-code overload below has six,
     * and Java picks between them by argument list alone. Here type is an int and remark follows
     * it, matching the order register expects.
     */
    @Override
    public void regist(LifecycleTransformer bind, String userName, String password, String token, String imageUrl, String nickname, int type, String remark, DefaultCallback<Result<UserInfo>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().register(userName, password, token, imageUrl, nickname, type, remark,0), callback);
    }

    @Override
    public void regist(LifecycleTransformer bind, String phone, String code, String password, String type, DefaultCallback<Result<UserInfo>> callback) {
        // Unlike the overload above, type is a String in this overload. It is passed through with
        // the same trailing constant 0 before the callback is wired to the returned request.
        httpMethods.call(bind, httpMethods.getCommonService().register(phone, code, password, type,0), callback);

    }

    /**
     * birthday, height and weight pass through without conversion, so their units are whatever the
     * caller and the service agree on.
     */
    @Override
    public void save_profile(LifecycleTransformer bind, String headImg, String name, long birthday, int height, int role, String content, int weight, int love, DefaultCallback<Result<PersonInfo>> callback) {
        // The eight values go through strictly by position. Swapping any of the int arguments
        // (height, role, weight, love) would still compile and would silently send the wrong
        // field, so keep this order aligned with save_profile on the service.
        httpMethods.call(bind, httpMethods.getCommonService().save_profile(headImg, name, birthday, height, role, content, weight, love), callback);
    }

    @Override
    public void recover_password(LifecycleTransformer bind, String phone, String code, String new_password, DefaultCallback<Result<Object>> callback) {
        // Code and new password travel in a single request, so any check of the code happens
        // within that one service call rather than in a prior step here.
        httpMethods.call(bind, httpMethods.getCommonService().recover_password(phone, code, new_password), callback);
    }

    @Override
    public void update_position(LifecycleTransformer bind, String token, String latitude, String longitude, String address, DefaultCallback<Result<Object>> callback) {
        // Coordinates are Strings on both sides, so their format and precision are whatever the
        // caller builds; nothing is parsed or validated here.
        httpMethods.call(bind, httpMethods.getCommonService().update_position(token, latitude, longitude, address), callback);
    }

    @Override
    public void get_matches(LifecycleTransformer bind, String token, String gender,
                            String nickname, String channel, String idSign, int page, String session, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        // get_matches, visitor_match and user_list share the same seven arguments and result type
        // and differ only in the service method that builds the request. The page number and
        // session string pass straight through, so paging state lives with the caller.
        httpMethods.call(bind, httpMethods.getCommonService().get_matches(token, gender, nickname, channel, idSign, page, session), callback);
    }

    @Override
    public void visitor_match(LifecycleTransformer bind, String token, String gender, String nickname, String channel, String idSign, int page, String session, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().visitor_match(token, gender, nickname, channel, idSign, page, session), callback);
    }

    @Override
    public void user_list(LifecycleTransformer bind, String token, String gender, String nickname, String channel, String idSign, int page, String session, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().user_list(token, gender, nickname, channel, idSign, page, session), callback);
    }

    @Override
    public void get_list_person(LifecycleTransformer bind, String token, String nickname, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        // Returns PersonInfoExtPro pages. search_list_person below takes the same arguments plus
        // gender, inserted between token and nickname.
        httpMethods.call(bind, httpMethods.getCommonService().get_list_person(token, nickname, page), callback);
    }

    @Override
    public void search_list_person(LifecycleTransformer bind, String token, String gender, String nickname, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().search_list_person(token, gender, nickname, page), callback);
    }

    @Override
    public void match_result_person(LifecycleTransformer bind, String token, int result, DefaultCallback<Result<Object>> callback) {
        // The int result is forwarded untouched. Any meaning of its values is defined by the
        // service, and only the Result<Object> status comes back.
        httpMethods.call(bind, httpMethods.getCommonService().match_result_person(token, result), callback);

    }

    @Override
    public void view_profile(LifecycleTransformer bind, String token, String memberId, DefaultCallback<Result<PersonInfoDetail>> callback) {
        // Fetches another member's detail by memberId. my_profile below builds the same
        // PersonInfoDetail response from a request that takes no identifier.
        httpMethods.call(bind, httpMethods.getCommonService().view_profile(token, memberId), callback);

    }

    @Override
    public void my_profile(LifecycleTransformer bind, DefaultCallback<Result<PersonInfoDetail>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().my_profile(), callback);
    }

    @Override
    public void change_background(LifecycleTransformer bind, String backgroundImg, DefaultCallback<Result<Object>> callback) {
        // Sends only the image reference string, so any upload must already have happened and
        // produced this value.
        httpMethods.call(bind, httpMethods.getCommonService().change_background(backgroundImg), callback);

    }

    @Override
    public void picture_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        // Page-only list requests, here and in block_list, carry no token. Any identity for them
        // must come from however HttpMethods builds its service.
        httpMethods.call(bind, httpMethods.getCommonService().picture_list(page), callback);

    }

    @Override
    public void block_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().block_list(page), callback);

    }

    @Override
    public void feedback_save(LifecycleTransformer bind, String token, String content, String description, String images, String contact, DefaultCallback<Result<Object>> callback) {
        // images is a single String, so several images must already be joined by the caller in
        // whatever form feedback_save accepts.
        httpMethods.call(bind, httpMethods.getCommonService().feedback_save(token, content, description, images, contact), callback);

    }

    @Override
    public void remark_name(LifecycleTransformer bind, String token, String memberId, DefaultCallback<Result<Object>> callback) {
        // Forwards only the token and memberId strings, both unchanged.
        httpMethods.call(bind, httpMethods.getCommonService().remark_name(token, memberId), callback);

    }

    @Override
    public void unblock_him(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        // block_him and unblock_him each forward the one string they receive, named token here,
        // with no other context.
        httpMethods.call(bind, httpMethods.getCommonService().unblock_him(token), callback);

    }

    @Override
    public void block_him(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().block_him(token), callback);

    }

    @Override
    public void delete_picture(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        // The single string argument is the only input to the deletion request. The callback hears
        // only the Result status.
        httpMethods.call(bind, httpMethods.getCommonService().delete_picture(token), callback);

    }

    @Override
    public void get_id_chat(LifecycleTransformer bind, String token, DefaultCallback<Result<IdHaonan>> callback) {
        // Returns an IdHaonan built from the one forwarded string.
        httpMethods.call(bind, httpMethods.getCommonService().get_id_chat(token), callback);

    }

    @Override
    public void make_post(LifecycleTransformer bind, String brief, String tags, String images, String content, String location, String token, DefaultCallback<Result<IdHaonan>> callback) {
        // Here token is the last argument rather than the first as in most methods. The service
        // call is positional, so the order must match make_post's parameter list exactly.
        httpMethods.call(bind, httpMethods.getCommonService().make_post(brief, tags, images, content, location, token), callback);

    }

    @Override
    public void my_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        // my_list, hot_list, new_list and the page-only follow_list all return
        // PageList<PostHaonan> and differ only in which service method is called. list_user adds a
        // token in front of page.
        httpMethods.call(bind, httpMethods.getCommonService().my_list(page), callback);

    }

    @Override
    public void list_user(LifecycleTransformer bind, String token, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().list_user(token, page), callback);
    }

    @Override
    public void hot_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().hot_list(page), callback);

    }

    @Override
    public void new_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().new_list(page), callback);

    }

    @Override
    public void follow_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        // This follow_list(bind, page, callback) overload lists posts. The four-argument overload
        // further down returns follow relations instead, and Java picks between them by parameter
        // list.
        httpMethods.call(bind, httpMethods.getCommonService().follow_list(page), callback);

    }

    @Override
    public void hot_users(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {
        // hot_users is paged. hot_topic below takes no page and yields a plain List, so the caller
        // gets the whole set in one response.
        httpMethods.call(bind, httpMethods.getCommonService().hot_users(page), callback);

    }

    @Override
    public void hot_topic(LifecycleTransformer bind, DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().hot_topic(), callback);

    }

    @Override
    public void followUser(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        // followUser and likePost each forward a single string and report only success or failure
        // through Result<Object>.
        httpMethods.call(bind, httpMethods.getCommonService().followUser(token), callback);

    }

    @Override
    public void likePost(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().likePost(token), callback);

    }

    @Override
    public void follow_list(LifecycleTransformer bind, String token, int page, int pageSize, String targetMemberId, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        // This overload is chosen when token, page, pageSize and targetMemberId are supplied. It
        // returns PageList<RelationHaonan>, so the page size is caller-controlled here, unlike the
        // other list calls.
        httpMethods.call(bind, httpMethods.getCommonService().follow_list(token, page, pageSize, targetMemberId), callback);

    }

    @Override
    public void friend_list(LifecycleTransformer bind, int page, String targetMemberId, DefaultCallback<Result<PageList<UserProfile>>> callback) {
        // Takes page and targetMemberId without a token and returns UserProfile pages, the same
        // element type as hook_list.
        httpMethods.call(bind, httpMethods.getCommonService().friend_list(page, targetMemberId), callback);

    }

    @Override
    public void get_detail(LifecycleTransformer bind, String token, DefaultCallback<Result<PostDetailHaonan>> callback) {
        // Forwards one string and returns a PostDetailHaonan, a single object rather than a page.
        httpMethods.call(bind, httpMethods.getCommonService().get_detail(token), callback);

    }

    @Override
    public void topic_detail(LifecycleTransformer bind, String tpoicId, DefaultCallback<Result<BottomTopicItem>> callback) {
        // The parameter name tpoicId is used as it stands; it is forwarded as the only argument to
        // topic_detail.
        httpMethods.call(bind, httpMethods.getCommonService().topic_detail(tpoicId), callback);

    }

    @Override
    public void list_by_topic(LifecycleTransformer bind, String topicId, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        // topicId comes before page, matching list_by_topic's positional order.
        httpMethods.call(bind, httpMethods.getCommonService().list_by_topic(topicId, page), callback);
    }

    @Override
    public void topic_list(LifecycleTransformer bind, String keywords, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        // keywords may be any string the service accepts; it is passed through unfiltered with the
        // page number.
        httpMethods.call(bind, httpMethods.getCommonService().topic_list(keywords, page), callback);

    }

    @Override
    public void comment_list(LifecycleTransformer bind, String token, int page, String comId, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        // comId is the third argument, after token and page; keep this order if the service
        // signature changes.
        httpMethods.call(bind, httpMethods.getCommonService().comment_list(token, page, comId), callback);

    }

    @Override
    public void make_comment(LifecycleTransformer bind, String content, String imgs, String token, DefaultCallback<Result<Object>> callback) {
        // imgs is a single String and token comes last here, again purely positional.
        httpMethods.call(bind, httpMethods.getCommonService().make_comment(content, imgs, token), callback);

    }

    @Override
    public void like_list(LifecycleTransformer bind, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        // like_list and share_list both return PageList<LikeHaonan> from the same (token, page)
        // arguments, so one adapter type on the caller side can display both.
        httpMethods.call(bind, httpMethods.getCommonService().like_list(token, page), callback);
    }

    @Override
    public void like_comment(LifecycleTransformer bind, String comment_id, DefaultCallback<Result<Object>> callback) {
        // comment_id is the only request argument; the outcome is reported through Result<Object>.
        httpMethods.call(bind, httpMethods.getCommonService().like_comment(comment_id), callback);

    }

    @Override
    public void share_list(LifecycleTransformer bind, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().share_list(token, page), callback);
    }

    @Override
    public void comment_replies(LifecycleTransformer bind, String token, int page, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        // comment_replies yields CommentHaonan pages, the same element type as comment_list, but
        // it takes no comment id argument.
        httpMethods.call(bind, httpMethods.getCommonService().comment_replies(token, page), callback);

    }

    @Override
    public void report(LifecycleTransformer bind, String token, String type, String item_id, String description, DefaultCallback<Result<Object>> callback) {
        // report carries an item_id between type and description. user_report below omits it and
        // sends only token, type and description.
        httpMethods.call(bind, httpMethods.getCommonService().report(token, type, item_id, description), callback);

    }

    @Override
    public void create_topic(LifecycleTransformer bind, String title, String brief, String img, DefaultCallback<Result<Object>> callback) {
        // Title, brief and image reference are sent together; the callback receives only a status
        // result.
        httpMethods.call(bind, httpMethods.getCommonService().create_topic(title, brief, img), callback);

    }

    @Override
    public void get_notification_list(LifecycleTransformer bind, int page,int pageSize, DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        // page and pageSize both reach the service unchanged, so a zero or negative size is left
        // for the service to handle.
        httpMethods.call(bind, httpMethods.getCommonService().get_notification_list(page,pageSize), callback);
    }

    @Override
    public void logout(LifecycleTransformer bind, DefaultCallback<Result<Object>> callback) {
        // Only the remote logout request is made here. Nothing in this class clears local state,
        // so any local cleanup belongs to the caller.
        httpMethods.call(bind, httpMethods.getCommonService().logout(), callback);

    }

    @Override
    public void get_im_id(LifecycleTransformer bind, DefaultCallback<Result<String>> callback) {
        // The IM identifier comes back as a bare String inside Result.
        httpMethods.call(bind, httpMethods.getCommonService().get_im_id(), callback);

    }

    @Override
    public void get_notification_brief(LifecycleTransformer bind, DefaultCallback<Result<NotificationElement>> callback) {
        // The brief summary takes no arguments. get_notification_detail below needs one forwarded
        // string to pick a single NotificationDetail.
        httpMethods.call(bind, httpMethods.getCommonService().get_notification_brief(), callback);

    }

    @Override
    public void get_notification_detail(LifecycleTransformer bind, String token, DefaultCallback<Result<NotificationDetail>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().get_notification_detail(token), callback);

    }

    @Override
    public void delete_post(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        // Deletion is requested with the single forwarded string; no local list is updated here.
        httpMethods.call(bind, httpMethods.getCommonService().delete_post(token), callback);

    }

    @Override
    public void user_report(LifecycleTransformer bind, String token, String type, String description, DefaultCallback<Result<Object>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().user_report(token, type, description), callback);

    }

    @Override
    public void get_vip_price(LifecycleTransformer bind, String token, DefaultCallback<Result<List<VipPrice>>> callback) {
        // VIP and chat-card prices share the List<VipPrice> response type, so the same price model
        // serves both purchase flows.
        httpMethods.call(bind, httpMethods.getCommonService().get_vip_price(token), callback);

    }

    @Override
    public void get_chatcard_price(LifecycleTransformer bind, String token, DefaultCallback<Result<List<VipPrice>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().get_chatcard_price(token), callback);

    }

    @Override
    public void make_vip_order(LifecycleTransformer bind, String token, String price_id, String pay_id, String coupon_code, DefaultCallback<Result<VipOrder>> callback) {
        // make_vip_order, make_chatcard_order and make_coin_order all take (token, price_id,
        // pay_id, coupon_code) and return VipOrder. coupon_code is forwarded as is, including null
        // or empty.
        httpMethods.call(bind, httpMethods.getCommonService().make_vip_order(token, price_id, pay_id, coupon_code), callback);

    }

    @Override
    public void make_chatcard_order(LifecycleTransformer bind, String token, String price_id, String pay_id, String coupon_code, DefaultCallback<Result<VipOrder>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().make_chatcard_order(token, price_id, pay_id, coupon_code), callback);
    }

    @Override
    public void vip_pre_alipay(LifecycleTransformer bind, String token, DefaultCallback<Result<VipAlipay>> callback) {
        // vip_pre_alipay and vip_pre_wxpay both return VipAlipay, so one model carries the
        // pre-payment data for both payment routes.
        httpMethods.call(bind, httpMethods.getCommonService().vip_pre_alipay(token), callback);

    }

    @Override
    public void vip_pre_wxpay(LifecycleTransformer bind, String token, DefaultCallback<Result<VipAlipay>> callback) {
        // Adds a constant 4 as a second argument that callers cannot override; only the token
        // comes from the caller.
        httpMethods.call(bind, httpMethods.getCommonService().vip_pre_wxpay(token, 4), callback);

    }

    @Override
    public void face_pass(LifecycleTransformer bind, DefaultCallback<Result<FacePass>> callback) {
        // face_pass and get_my_vip each send the fixed literal "x" as their only argument, so the
        // caller supplies nothing but the callback.
        httpMethods.call(bind, httpMethods.getCommonService().face_pass("x"), callback);
    }

    @Override
    public void get_user_vip(LifecycleTransformer bind, String token, DefaultCallback<Result<MemberOther>> callback) {
        // Looks up another member's VIP data as MemberOther. get_my_vip below returns the caller's
        // own data as MemberMine.
        httpMethods.call(bind, httpMethods.getCommonService().get_user_vip(token), callback);
    }

    @Override
    public void get_my_vip(LifecycleTransformer bind, DefaultCallback<Result<MemberMine>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().get_my_vip("x"), callback);
    }

    @Override
    public void save_face(LifecycleTransformer bind, String token, DefaultCallback<Result<Object>> callback) {
        // Forwards a single string to save_face and reports only a status.
        httpMethods.call(bind, httpMethods.getCommonService().save_face(token), callback);

    }

    @Override
    public void star_sky(LifecycleTransformer bind, String token, int page, DefaultCallback<Result<StarSky>> callback) {
        // Although page is sent, the response is a single StarSky object rather than a PageList,
        // so any paging structure sits inside that type.
        httpMethods.call(bind, httpMethods.getCommonService().star_sky(token, page), callback);

    }

    @Override
    public void multi_match(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        // Page-only request returning the same PageList<PersonInfoExt> type as the match lists
        // above.
        httpMethods.call(bind, httpMethods.getCommonService().multi_match(page), callback);

    }

    @Override
    public void credit_log(LifecycleTransformer bind, int size, int page, DefaultCallback<Result<PageList<CreditLog>>> callback) {
        // credit_log and coin_log pass size before page. Both are ints, so reversing them would
        // compile and silently request the wrong page.
        httpMethods.call(bind, httpMethods.getCommonService().credit_log(size, page), callback);

    }

    @Override
    public void coin_log(LifecycleTransformer bind, int size, int page, DefaultCallback<Result<PageList<CoinLog>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().coin_log(size, page), callback);

    }

    @Override
    public void coin_config(LifecycleTransformer bind, int platform, DefaultCallback<Result<List<CoinConfig>>> callback) {
        // coin_config, credit_coin_config and credit_config each take only a platform int and
        // return a List. The last two share CreditCoinConfig as the element type.
        httpMethods.call(bind, httpMethods.getCommonService().coin_config(platform), callback);

    }

    @Override
    public void new_today(LifecycleTransformer bind, DefaultCallback<Result<List<NewToday>>> callback) {
        // Takes no arguments; the whole List<NewToday> arrives in one response.
        httpMethods.call(bind, httpMethods.getCommonService().new_today(), callback);

    }

    @Override
    public void my_coin(LifecycleTransformer bind, DefaultCallback<Result<_MyCoin>> callback) {
        // Balance request with no arguments, answered as a _MyCoin.
        httpMethods.call(bind, httpMethods.getCommonService().my_coin(), callback);

    }

    @Override
    public void gift_list(LifecycleTransformer bind, DefaultCallback<Result<List<Gift>>> callback) {
        // The gift catalogue comes back as a plain List<Gift> with no paging.
        httpMethods.call(bind, httpMethods.getCommonService().gift_list(), callback);

    }

    @Override
    public void my_credit_all(LifecycleTransformer bind, DefaultCallback<Result<_MyCredit>> callback) {
        // my_credit_all and my_credit both return _MyCredit from argument-free requests. They
        // differ only in the service method called.
        httpMethods.call(bind, httpMethods.getCommonService().my_credit_all(), callback);

    }

    @Override
    public void my_credit(LifecycleTransformer bind, DefaultCallback<Result<_MyCredit>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().my_credit(), callback);

    }

    @Override
    public void send_gift(LifecycleTransformer bind, String token, String gift_id, int credit_consume, DefaultCallback<Result<Object>> callback) {
        // credit_consume is an int forwarded unchanged with the gift id. This class does no
        // balance check before sending.
        httpMethods.call(bind, httpMethods.getCommonService().send_gift(token, gift_id, credit_consume), callback);

    }

    @Override
    public void credit_taken(LifecycleTransformer bind, int credit_type, String member_credit_log_id, String open_id, DefaultCallback<Result<Object>> callback) {
        // This credit_taken overload is selected by (int, String, String). The five-argument
        // overload further down sends open_id, type, ticket, consume and credit_type instead.
        httpMethods.call(bind, httpMethods.getCommonService().credit_taken(credit_type, member_credit_log_id, open_id), callback);

    }

    @Override
    public void tixian_adv(LifecycleTransformer bind, DefaultCallback<Result<List<TixianAdv>>> callback) {
        // tixian_adv and tixian_banner are argument-free list requests returning their own element
        // types.
        httpMethods.call(bind, httpMethods.getCommonService().tixian_adv(), callback);

    }

    @Override
    public void tixian_banner(LifecycleTransformer bind, DefaultCallback<Result<List<TixianBanner>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().tixian_banner(), callback);

    }

    @Override
    public void credit_coin_config(LifecycleTransformer bind, int platform, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().credit_coin_config(platform), callback);

    }

    @Override
    public void credit_config(LifecycleTransformer bind, int platform, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().credit_config(platform), callback);

    }

    @Override
    public void credit_to_coin(LifecycleTransformer bind, String credit_config_id, DefaultCallback<Result<Object>> callback) {
        // Only the chosen config id is sent. The conversion outcome arrives as Result<Object>.
        httpMethods.call(bind, httpMethods.getCommonService().credit_to_coin(credit_config_id), callback);

    }

    @Override
    public void get_faceid(LifecycleTransformer bind, String coin_config_id, String certifyId, DefaultCallback<Result<FaceId>> callback) {
        // Sends coin_config_id then certifyId, both strings, so their order is not checked by the
        // compiler.
        httpMethods.call(bind, httpMethods.getCommonService().get_faceid(coin_config_id, certifyId), callback);

    }

    @Override
    public void face_ticket(LifecycleTransformer bind, DefaultCallback<Result<String>> callback) {
        // The ticket comes back as a bare String inside Result.
        httpMethods.call(bind, httpMethods.getCommonService().face_ticket(), callback);

    }

    @Override
    public void make_coin_order(LifecycleTransformer bind, String token, String price_id, String pay_id, String coupon_code, DefaultCallback<Result<VipOrder>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().make_coin_order(token, price_id, pay_id, coupon_code), callback);

    }

    @Override
    public void verify_check(LifecycleTransformer bind, String token, String phone, DefaultCallback<Result<Object>> callback) {
        // verify_check sends token and phone. get_verify_info below takes no arguments and returns
        // a VerifyInfo.
        httpMethods.call(bind, httpMethods.getCommonService().verify_check(token, phone), callback);

    }

    @Override
    public void get_verify_info(LifecycleTransformer bind, DefaultCallback<Result<VerifyInfo>> callback) {
        httpMethods.call(bind, httpMethods.getCommonService().get_verify_info(), callback);

    }

    @Override
    public void credit_taken(LifecycleTransformer bind, String open_id, int type, String ticket, String consume, int credit_type, DefaultCallback<Result<Object>> callback) {
        // Here consume is a String, whereas send_gift takes credit_consume as an int. credit_type
        // moves to the last position in this overload.
        httpMethods.call(bind, httpMethods.getCommonService().credit_taken(open_id, type, ticket, consume, credit_type), callback);

    }

    @Override
    public void message_adv(LifecycleTransformer bind, DefaultCallback<Result<List<MessageBanner>>> callback) {
        // Argument-free request for the List<MessageBanner> used by message_adv callers.
        httpMethods.call(bind, httpMethods.getCommonService().message_adv(), callback);

    }

    @Override
    public void first_info(LifecycleTransformer bind, String introduction, String nickname, int limited_time_vip, DefaultCallback<Result<PersonInfo>> callback) {
        // limited_time_vip is an int forwarded unchanged after introduction and nickname. The
        // response is the same PersonInfo type save_profile returns.
        httpMethods.call(bind, httpMethods.getCommonService().first_info(introduction, nickname, limited_time_vip), callback);
    }

    @Override
    public void hook_list(LifecycleTransformer bind, int page, DefaultCallback<Result<PageList<UserProfile>>> callback) {
        // Page-only request returning UserProfile pages, like friend_list without a target member.
        httpMethods.call(bind, httpMethods.getCommonService().hook_list(page), callback);

    }

    @Override
    public void sms_code(LifecycleTransformer bind, String type, String token, String phone, DefaultCallback<Result<Object>> callback) {
        // sms_code puts type first and as a String, whereas sendCode takes phone first and type as
        // an int.
        httpMethods.call(bind, httpMethods.getCommonService().sms_code(type, token, phone), callback);
    }
}
