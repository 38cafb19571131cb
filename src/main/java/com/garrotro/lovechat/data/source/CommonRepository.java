/*
 * Implements CommonDataSource as a pure forwarding layer: every method hands its arguments to the
 * data source injected under the remote qualifier, in the same order and unchanged, and returns
 * nothing. Each call carries a raw RxLifecycle LifecycleTransformer and a DefaultCallback wrapping
 * a Result. Binding the work to a lifecycle and delivering success or failure therefore both
 * happen inside the remote source, not here. The class keeps no state besides its two source
 * references. The injector fills them after the no-argument constructor, or a caller sets them
 * through the two-argument one, and the remote reference must be set before any method runs.
 */
package com.garrotro.lovechat.data.source;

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
import com.garrotro.lovechat.tools.update.UpdateInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one shared instance per injection component. Every consumer that gets
 * CommonRepository from the same component therefore reaches the same pair of source references,
 * and replacing a field on that instance affects all of them.
 */
@Singleton
public class CommonRepository implements CommonDataSource {

    /**
     * Receives the implementation bound under RemoteDataQualifier. Every override below calls
     * through this field, so if it is still null when a method runs, that call throws
     * NullPointerException before anything is forwarded and the callback is never reached.
     */
    @RemoteDataQualifier
    @Inject
    CommonDataSource mCommonRemoteDataSource;

    /**
     * Receives the implementation bound under LocalDataQualifier, or the first argument of the
     * two-argument constructor. Both source fields are package-private and non-final, so code in
     * this package can replace either one after construction.
     */
    @LocalDataQualifier
    @Inject
    CommonDataSource mCommonLocalDataSource;

    /**
     * Constructor the injector calls. It does nothing itself; member injection assigns the two
     * annotated fields only after it returns, so neither source can be used from inside this body.
     */
    @Inject
    public CommonRepository() {
    }

    public CommonRepository(CommonDataSource commonLocalDataSource, CommonDataSource commonRemoteDataSource) {
        this.mCommonLocalDataSource = commonLocalDataSource;
        this.mCommonRemoteDataSource = commonRemoteDataSource;
    }

    /**
     * Nothing here reads or stores the returned token. A second call is forwarded to the remote
     * source exactly like the first, and the Result reaches the caller only through the callback.
     */
    @Override
    public void getToken(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Token>> callback) {
        mCommonRemoteDataSource.getToken(lifecycleTransformer, callback);
    }

    /**
     * version is a String and code an int, so those two cannot be swapped silently. device is also
     * an int, though, and sits right after code, so a call site must keep code before device as
     * the interface declares.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycleTransformer, String version, int code, int device, String market_id, DefaultCallback<Result<UpdateInfo>> callback) {
        mCommonRemoteDataSource.checkUpdate(lifecycleTransformer, version, code, device, market_id, callback);
    }

    /**
     * No check on country or mobile happens at this layer. Empty or null strings reach the remote
     * source exactly as given, and since is forwarded as the plain int the caller passed.
     */
    @Override
    public void sendCode(LifecycleTransformer lifecycleTransformer, String country, String mobile, int since, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.sendCode(lifecycleTransformer, country, mobile, since, callback);
    }

    /**
     * Four Strings in a row (mobile, password, deviceId, push_id) are forwarded by position.
     * Swapping two of them at a call site still compiles, so callers must follow this exact order.
     */
    @Override
    public void login(LifecycleTransformer lifecycleTransformer, String mobile, String password, String deviceId, String push_id, int device, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.login(lifecycleTransformer, mobile, password, deviceId, push_id, device, callback);
    }

    /**
     * Here code is an int, while the eight-argument regist below takes code as a String. If a
     * caller parses the text 0123 to pass it here, the int is 123, whereas regist would receive
     * all four characters.
     */
    @Override
    public void checkCode(LifecycleTransformer lifecycleTransformer, String country, String mobile, int code, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.checkCode(lifecycleTransformer, country, mobile, code, callback);
    }

    /**
     * Overloaded with the five-argument regist below, and Java chooses between them by argument
     * count. This version keeps the shared mobile, password, country, token prefix and appends
     * nickname, since and code.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String mobile, String password, String country, String token, String nickname, int since, String code, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(lifecycleTransformer, mobile, password, country, token, nickname, since, code, callback);
    }

    /**
     * The shorter regist overload. Its data parameters match the first four of the longer one in
     * type and order, so leaving off the last three arguments at a call site quietly selects this
     * version instead.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String mobile, String password, String country, String token, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(lifecycleTransformer, mobile, password, country, token, callback);
    }

    /**
     * height, role, weight and love are all ints. Swapping any two still compiles and
     * sends the values to the wrong fields, so keep the order identical to the interface.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycleTransformer, String headImg, String name, long birthday, int height, int role, String content, int weight, int love, DefaultCallback<Result<PersonInfo>> callback) {
        mCommonRemoteDataSource.save_profile(lifecycleTransformer, headImg, name, birthday, height, role, content, weight, love, callback);
    }

    /**
     * token, mobile and cvv are three adjacent Strings forwarded by position. None of them is
     * checked, trimmed or stored before delegation.
     */
    @Override
    public void recover_password(LifecycleTransformer lifecycleTransformer, String token, String mobile, String cvv, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.recover_password(lifecycleTransformer, token, mobile, cvv, callback);
    }

    /**
     * All four data parameters are Strings and travel by position, so this layer cannot tell if
     * two were swapped. Keep the interface order: token, maiden_at, network_type, glaxay.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycleTransformer, String token, String maiden_at, String network_type, String glaxay, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.update_position(lifecycleTransformer, token, maiden_at, network_type, glaxay, callback);
    }

    /**
     * Six Strings and one int are forwarded unchanged. Paging state comes back inside the PageList
     * wrapper, and this layer neither keeps a cursor nor merges successive pages.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycleTransformer, String token, String galaxy, String pattern, String mobile_models, String tel_region, int seek, String age, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.get_matches(lifecycleTransformer, token, galaxy, pattern, mobile_models, tel_region, seek, age, callback);
    }

    /**
     * Returns the same PersonInfoExt page type as get_matches but takes a different argument list.
     * The int pagesize is forwarded as is, including zero or negative values.
     */
    @Override
    public void visitor_match(LifecycleTransformer lifecycleTransformer, String token, String country, String mobile, String region_num, String belongs, int pagesize, String cvv, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.visitor_match(lifecycleTransformer, token, country, mobile, region_num, belongs, pagesize, cvv, callback);
    }

    /**
     * Same result type as the two match calls above. Here the only int is since, placed between
     * pattern and age, and every other argument is a String forwarded by position.
     */
    @Override
    public void user_list(LifecycleTransformer lifecycleTransformer, String token, String country, String phone, String only, String pattern, int since, String age, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.user_list(lifecycleTransformer, token, country, phone, only, pattern, since, age, callback);
    }

    /**
     * cvv is an int in this method and in search_list_person, although recover_password takes cvv
     * as a String. Each type follows its own interface signature, so a value cannot be passed
     * between them without converting it.
     */
    @Override
    public void get_list_person(LifecycleTransformer lifecycleTransformer, String token, String galaxy, int cvv, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.get_list_person(lifecycleTransformer, token, galaxy, cvv, callback);
    }

    @Override
    public void search_list_person(LifecycleTransformer lifecycleTransformer, String token, String mobile, String registed_at, int cvv, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.search_list_person(lifecycleTransformer, token, mobile, registed_at, cvv, callback);
    }

    /**
     * user_id is forwarded as an int, unlike the String identifiers most other methods here take.
     * Whatever the remote source reports comes back as an untyped Object result.
     */
    @Override
    public void match_result_person(LifecycleTransformer lifecycleTransformer, String token, int user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.match_result_person(lifecycleTransformer, token, user_id, callback);
    }

    @Override
    public void view_profile(LifecycleTransformer lifecycleTransformer, String token, String country, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.view_profile(lifecycleTransformer, token, country, callback);
    }

    /**
     * Takes no identifying argument, unlike view_profile above, which receives token and country.
     * Which profile comes back is decided entirely inside the remote source.
     */
    @Override
    public void my_profile(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.my_profile(lifecycleTransformer, callback);
    }

    @Override
    public void change_background(LifecycleTransformer lifecycleTransformer, String mobile, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.change_background(lifecycleTransformer, mobile, callback);
    }

    @Override
    public void picture_list(LifecycleTransformer lifecycleTransformer, int pagesize, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        mCommonRemoteDataSource.picture_list(lifecycleTransformer, pagesize, callback);
    }

    @Override
    public void block_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        mCommonRemoteDataSource.block_list(lifecycleTransformer, page, callback);
    }

    @Override
    public void feedback_save(LifecycleTransformer lifecycleTransformer, String token, String mobile, String contact, String lover, String type, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.feedback_save(lifecycleTransformer, token, mobile, contact, lover, type, callback);
    }

    @Override
    public void remark_name(LifecycleTransformer lifecycleTransformer, String token, String mobile, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.remark_name(lifecycleTransformer, token, mobile, callback);
    }

    /**
     * unblock_him and block_him have identical signatures and differ only by name. A call site
     * that picks the wrong one compiles and is forwarded normally.
     */
    @Override
    public void unblock_him(LifecycleTransformer lifecycleTransformer, String mobile, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.unblock_him(lifecycleTransformer, mobile, callback);
    }

    @Override
    public void block_him(LifecycleTransformer lifecycleTransformer, String mobile, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.block_him(lifecycleTransformer, mobile, callback);
    }

    @Override
    public void delete_picture(LifecycleTransformer lifecycleTransformer, String picture_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_picture(lifecycleTransformer, picture_id, callback);
    }

    @Override
    public void get_id_chat(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.get_id_chat(lifecycleTransformer, token, callback);
    }

    /**
     * images and videos are single Strings, so any set of media must already be packed into one
     * String by the caller. This layer does no encoding or splitting.
     */
    @Override
    public void make_post(LifecycleTransformer lifecycleTransformer, String token, String description, String images, String privilege, String videos, String received, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.make_post(lifecycleTransformer, token, description, images, privilege, videos, received, callback);
    }

    /**
     * my_list, hot_list, new_list and the single-int follow_list share one shape: an int page in,
     * a PageList of PostHaonan back. Only the method name decides which list the remote source
     * returns.
     */
    @Override
    public void my_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.my_list(lifecycleTransformer, page, callback);
    }

    @Override
    public void list_user(LifecycleTransformer lifecycleTransformer, String token, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_user(lifecycleTransformer, token, page, callback);
    }

    @Override
    public void hot_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.hot_list(lifecycleTransformer, page, callback);
    }

    @Override
    public void new_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.new_list(lifecycleTransformer, page, callback);
    }

    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(lifecycleTransformer, page, callback);
    }

    @Override
    public void hot_users(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {
        mCommonRemoteDataSource.hot_users(lifecycleTransformer, page, callback);
    }

    /**
     * Returns a plain List rather than a PageList, which matches the missing page argument: the
     * whole result arrives in one callback.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        mCommonRemoteDataSource.hot_topic(lifecycleTransformer, callback);
    }

    @Override
    public void followUser(LifecycleTransformer lifecycleTransformer, String followId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.followUser(lifecycleTransformer, followId, callback);
    }

    @Override
    public void likePost(LifecycleTransformer lifecycleTransformer, String like_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.likePost(lifecycleTransformer, like_id, callback);
    }

    /**
     * Overloads the single-int follow_list above, and Java picks by the argument list. For
     * example, (t, 2, cb) reaches the PostHaonan feed, while (t, userId, 2, 20, keyword, cb)
     * reaches this RelationHaonan list with page 2 and pageSize 20.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, String userId, int page, int pageSize, String keyword, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(lifecycleTransformer, userId, page, pageSize, keyword, callback);
    }

    /**
     * Takes a pageSize but no page number. Whatever paging the remote source applies is reported
     * back through the PageList wrapper.
     */
    @Override
    public void friend_list(LifecycleTransformer lifecycleTransformer, int pageSize, String keyword, DefaultCallback<Result<PageList<UserProfile>>> callback) {
        mCommonRemoteDataSource.friend_list(lifecycleTransformer, pageSize, keyword, callback);
    }

    @Override
    public void get_detail(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<PostDetailHaonan>> callback) {
        mCommonRemoteDataSource.get_detail(lifecycleTransformer, token, callback);
    }

    @Override
    public void topic_detail(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<BottomTopicItem>> callback) {
        mCommonRemoteDataSource.topic_detail(lifecycleTransformer, token, callback);
    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycleTransformer, String keyword, int pageSize, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_by_topic(lifecycleTransformer, keyword, pageSize, callback);
    }

    @Override
    public void topic_list(LifecycleTransformer lifecycleTransformer, String keyword, int pageSize, DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        mCommonRemoteDataSource.topic_list(lifecycleTransformer, keyword, pageSize, callback);
    }

    /**
     * token, pageSize and keyword are forwarded by position, with the int between the two Strings.
     * In list_by_topic and topic_list, keyword comes first and pageSize last, so arguments cannot
     * be copied between these calls unchanged.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycleTransformer, String token, int pageSize, String keyword, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_list(lifecycleTransformer, token, pageSize, keyword, callback);
    }

    @Override
    public void make_comment(LifecycleTransformer lifecycleTransformer, String post, String content, String image, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.make_comment(lifecycleTransformer, post, content, image, callback);
    }

    @Override
    public void like_list(LifecycleTransformer lifecycleTransformer, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.like_list(lifecycleTransformer, token, page, callback);
    }

    @Override
    public void like_comment(LifecycleTransformer lifecycleTransformer, String comment, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.like_comment(lifecycleTransformer, comment, callback);
    }

    /**
     * Same parameters and the same LikeHaonan element type as like_list, so only the method name
     * separates the two requests.
     */
    @Override
    public void share_list(LifecycleTransformer lifecycleTransformer, String token, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.share_list(lifecycleTransformer, token, page, callback);
    }

    @Override
    public void comment_replies(LifecycleTransformer lifecycleTransformer, String comment, int page, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_replies(lifecycleTransformer, comment, page, callback);
    }

    @Override
    public void report(LifecycleTransformer lifecycleTransformer, String token, String content, String images, String galaxy, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.report(lifecycleTransformer, token, content, images, galaxy, callback);
    }

    @Override
    public void create_topic(LifecycleTransformer lifecycleTransformer, String token, String image, String info, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.create_topic(lifecycleTransformer, token, image, info, callback);
    }

    /**
     * pagesize comes before page and both are ints, so swapping them compiles. Intended pagesize
     * 20 with page 3 would arrive as pagesize 3 with page 20.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycleTransformer, int pagesize, int page, DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        mCommonRemoteDataSource.get_notification_list(lifecycleTransformer, pagesize, page, callback);
    }

    /**
     * Only forwarded: this class holds nothing besides the two source references, so there is
     * nothing to clear here on logout.
     */
    @Override
    public void logout(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.logout(lifecycleTransformer, callback);
    }

    @Override
    public void get_im_id(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.get_im_id(lifecycleTransformer, callback);
    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<NotificationElement>> callback) {
        mCommonRemoteDataSource.get_notification_brief(lifecycleTransformer, callback);
    }

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycleTransformer, String id, DefaultCallback<Result<NotificationDetail>> callback) {
        mCommonRemoteDataSource.get_notification_detail(lifecycleTransformer, id, callback);
    }

    @Override
    public void delete_post(LifecycleTransformer lifecycleTransformer, String post_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_post(lifecycleTransformer, post_id, callback);
    }

    @Override
    public void user_report(LifecycleTransformer lifecycleTransformer, String token, String content, String images, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.user_report(lifecycleTransformer, token, content, images, callback);
    }

    /**
     * get_vip_price and get_chatcard_price take the same token and both yield a List of VipPrice.
     * The caller's choice of method is the only thing that separates the two price lists.
     */
    @Override
    public void get_vip_price(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<List<VipPrice>>> callback) {
        mCommonRemoteDataSource.get_vip_price(lifecycleTransformer, token, callback);
    }

    @Override
    public void get_chatcard_price(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<List<VipPrice>>> callback) {
        mCommonRemoteDataSource.get_chatcard_price(lifecycleTransformer, token, callback);
    }

    /**
     * make_vip_order, make_chatcard_order and make_coin_order all take four Strings in the same
     * slot order and return a VipOrder. The second String is the matching price id in each case.
     */
    @Override
    public void make_vip_order(LifecycleTransformer lifecycleTransformer, String token, String vip_price_id, String paid, String device_system, DefaultCallback<Result<VipOrder>> callback) {
        mCommonRemoteDataSource.make_vip_order(lifecycleTransformer, token, vip_price_id, paid, device_system, callback);
    }

    @Override
    public void make_chatcard_order(LifecycleTransformer lifecycleTransformer, String token, String chatcard_price_id, String paid, String device_system, DefaultCallback<Result<VipOrder>> callback) {
        mCommonRemoteDataSource.make_chatcard_order(lifecycleTransformer, token, chatcard_price_id, paid, device_system, callback);
    }

    /**
     * vip_pre_alipay and vip_pre_wxpay both take one oid String and return a VipAlipay result.
     * This layer does not check where the oid came from before forwarding it.
     */
    @Override
    public void vip_pre_alipay(LifecycleTransformer lifecycleTransformer, String oid, DefaultCallback<Result<VipAlipay>> callback) {
        mCommonRemoteDataSource.vip_pre_alipay(lifecycleTransformer, oid, callback);
    }

    @Override
    public void vip_pre_wxpay(LifecycleTransformer lifecycleTransformer, String oid, DefaultCallback<Result<VipAlipay>> callback) {
        mCommonRemoteDataSource.vip_pre_wxpay(lifecycleTransformer, oid, callback);
    }

    @Override
    public void face_pass(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<FacePass>> callback) {
        mCommonRemoteDataSource.face_pass(lifecycleTransformer, callback);
    }

    /**
     * get_user_vip takes a mobile String and returns MemberOther, while get_my_vip below takes no
     * argument and returns MemberMine. Choosing between them decides the result type the callback
     * receives.
     */
    @Override
    public void get_user_vip(LifecycleTransformer lifecycleTransformer, String mobile, DefaultCallback<Result<MemberOther>> callback) {
        mCommonRemoteDataSource.get_user_vip(lifecycleTransformer, mobile, callback);
    }

    @Override
    public void get_my_vip(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<MemberMine>> callback) {
        mCommonRemoteDataSource.get_my_vip(lifecycleTransformer, callback);
    }

    /**
     * The ticket String is forwarded untouched. face_ticket further down delivers a Result of
     * String, which a caller can pass on here.
     */
    @Override
    public void save_face(LifecycleTransformer lifecycleTransformer, String ticket, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.save_face(lifecycleTransformer, ticket, callback);
    }

    @Override
    public void star_sky(LifecycleTransformer lifecycleTransformer, String token, int page, DefaultCallback<Result<StarSky>> callback) {
        mCommonRemoteDataSource.star_sky(lifecycleTransformer, token, page, callback);
    }

    @Override
    public void multi_match(LifecycleTransformer lifecycleTransformer, int seek, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.multi_match(lifecycleTransformer, seek, callback);
    }

    /**
     * type and age are both ints and are forwarded by position, so a swapped pair compiles.
     * coin_log below has the same shape but returns CoinLog pages instead of CreditLog pages.
     */
    @Override
    public void credit_log(LifecycleTransformer lifecycleTransformer, int type, int age, DefaultCallback<Result<PageList<CreditLog>>> callback) {
        mCommonRemoteDataSource.credit_log(lifecycleTransformer, type, age, callback);
    }

    @Override
    public void coin_log(LifecycleTransformer lifecycleTransformer, int type, int age, DefaultCallback<Result<PageList<CoinLog>>> callback) {
        mCommonRemoteDataSource.coin_log(lifecycleTransformer, type, age, callback);
    }

    @Override
    public void coin_config(LifecycleTransformer lifecycleTransformer, int tag, DefaultCallback<Result<List<CoinConfig>>> callback) {
        mCommonRemoteDataSource.coin_config(lifecycleTransformer, tag, callback);
    }

    @Override
    public void new_today(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<NewToday>>> callback) {
        mCommonRemoteDataSource.new_today(lifecycleTransformer, callback);
    }

    @Override
    public void my_coin(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<_MyCoin>> callback) {
        mCommonRemoteDataSource.my_coin(lifecycleTransformer, callback);
    }

    @Override
    public void gift_list(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<Gift>>> callback) {
        mCommonRemoteDataSource.gift_list(lifecycleTransformer, callback);
    }

    @Override
    public void my_credit_all(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<_MyCredit>> callback) {
        mCommonRemoteDataSource.my_credit_all(lifecycleTransformer,callback);
    }

    @Override
    public void my_credit(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<_MyCredit>> callback) {
        mCommonRemoteDataSource.my_credit(lifecycleTransformer,callback);
    }

    /**
     * gift_count is forwarded as given, including zero or negative values; no bound is applied at
     * this layer. to_uid and gift_id are adjacent Strings, so their order matters too.
     */
    @Override
    public void send_gift(LifecycleTransformer lifecycleTransformer, String to_uid, String gift_id, int gift_count, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.send_gift(lifecycleTransformer, to_uid, gift_id, gift_count, callback);
    }

    /**
     * Overloaded with the five-argument credit_taken below, and Java picks by the parameter list.
     * (t, 100, token, alipay, cb) matches this one because an int comes first, while (t, mobile,
     * 1, token, username, 100, cb) matches the other.
     */
    @Override
    public void credit_taken(LifecycleTransformer lifecycleTransformer, int credit, String token, String alipay, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.credit_taken(lifecycleTransformer, credit, token, alipay, callback);
    }

    @Override
    public void tixian_adv(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<TixianAdv>>> callback) {
        mCommonRemoteDataSource.tixian_adv(lifecycleTransformer, callback);
    }

    @Override
    public void tixian_banner(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<TixianBanner>>> callback) {
        mCommonRemoteDataSource.tixian_banner(lifecycleTransformer, callback);
    }

    /**
     * credit_coin_config and credit_config have the same parameters and the same CreditCoinConfig
     * element type. Only the method name routes the request.
     */
    @Override
    public void credit_coin_config(LifecycleTransformer lifecycleTransformer, int tag, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {

        mCommonRemoteDataSource.credit_coin_config(lifecycleTransformer,tag,callback);
    }

    @Override
    public void credit_config(LifecycleTransformer lifecycleTransformer, int tag, DefaultCallback<Result<List<CreditCoinConfig>>> callback) {
        mCommonRemoteDataSource.credit_config(lifecycleTransformer,tag,callback);
    }

    @Override
    public void credit_to_coin(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.credit_to_coin(lifecycleTransformer, token,callback);
    }

    /**
     * mobile and veri_token are adjacent Strings forwarded by position. The FaceId result comes
     * back only through the callback.
     */
    @Override
    public void get_faceid(LifecycleTransformer lifecycleTransformer, String mobile, String veri_token, DefaultCallback<Result<FaceId>> callback) {
        mCommonRemoteDataSource.get_faceid(lifecycleTransformer, mobile, veri_token, callback);
    }

    @Override
    public void face_ticket(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.face_ticket(lifecycleTransformer, callback);
    }

    @Override
    public void make_coin_order(LifecycleTransformer lifecycleTransformer, String token, String coin_price_id, String paid, String device_system, DefaultCallback<Result<VipOrder>> callback) {
        mCommonRemoteDataSource.make_coin_order(lifecycleTransformer, token, coin_price_id, paid, device_system,callback);
    }

    @Override
    public void verify_check(LifecycleTransformer lifecycleTransformer, String token, String mobile, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.verify_check(lifecycleTransformer, token, mobile, callback);
    }

    @Override
    public void get_verify_info(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<VerifyInfo>> callback) {
        mCommonRemoteDataSource.get_verify_info(lifecycleTransformer, callback);
    }

    /**
     * In this overload, credit is the last data argument and type an int near the front. Both ints
     * are forwarded by position, so the call site must keep them apart.
     */
    @Override
    public void credit_taken(LifecycleTransformer lifecycleTransformer, String mobile, int type, String token, String username, int credit, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.credit_taken(lifecycleTransformer,mobile, type, token, username, credit, callback);
    }

    @Override
    public void message_adv(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<MessageBanner>>> callback) {
        mCommonRemoteDataSource.message_adv(lifecycleTransformer, callback);
    }

    /**
     * token, mobile and the int cvv are forwarded unchanged. The result is the same PersonInfo
     * type that save_profile delivers.
     */
    @Override
    public void first_info(LifecycleTransformer lifecycleTransformer, String token, String mobile, int cvv, DefaultCallback<Result<PersonInfo>> callback) {
        mCommonRemoteDataSource.first_info(lifecycleTransformer,token,mobile,cvv,callback);
    }

    /**
     * Takes only a page number and yields UserProfile pages, the same element type as friend_list,
     * which is paged by pageSize and keyword instead.
     */
    @Override
    public void hook_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<UserProfile>>> callback) {
        mCommonRemoteDataSource.hook_list(lifecycleTransformer,page,callback);
    }

    /**
     * token, updown and uuid are three adjacent Strings forwarded by position. No value is checked
     * or stored before the remote source receives them.
     */
    @Override
    public void sms_code(LifecycleTransformer lifecycleTransformer, String token, String updown, String uuid, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.sms_code(lifecycleTransformer,token,updown,uuid,callback);
    }


}
