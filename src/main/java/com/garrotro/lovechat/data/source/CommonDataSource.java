/*
 * Declares the asynchronous operations the data layer offers, from login and verification codes
 * through posts, matching, coin and credit balances, orders and notifications. Every method
 * returns void, takes a LifecycleTransformer first and a DefaultCallback last, and carries its
 * result type only as the callback's Result<T> argument, so data reaches callers through the
 * callback rather than a return value. The LifecycleTransformer is RxLifecycle's operator for
 * ending a stream on a lifecycle event, available to implementations for their request.
 * CommonRepository receives two instances of this interface, a local and a remote one.
 */
package com.garrotro.lovechat.data.source;

import com.garrotro.lovechat.app.base.IModel;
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

public interface CommonDataSource extends IModel {

    /**
     * Delivers Result<UserInfo>, the same result type as both regist overloads, so one callback
     * type serves all three calls.
     */
    void login(LifecycleTransformer lifecycle, String phone, String pwd, String avatatr, String screenNmae, int platform, DefaultCallback<Result<UserInfo>> defaultCallback);

    /**
     * The two regist overloads order their middle Strings differently: here nickName comes third
     * and reqCode fourth, while the shorter overload puts reqCode third and nickname fourth.
     * Swapping them still compiles, so check argument order when switching overloads.
     */
    void regist(LifecycleTransformer lifecycle, String phone, String pwd, String nickName, String reqCode, String type, int gender, String city, DefaultCallback<Result<UserInfo>> defaultCallback);
    /**
     * Shorter overload without type, gender or city.
     */
    void regist(LifecycleTransformer lifecycle, String phone, String pwd, String reqCode, String nickname, DefaultCallback<Result<UserInfo>> defaultCallback);

    void logout(LifecycleTransformer lifecycle, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * Only some methods take an explicit String token argument (this one, sms_code, report,
     * first_info, friend_list, view_profile, user_list, visitor_match and get_matches); the rest
     * pass none. Here codeType is an int while type is a String.
     */
    void sendCode(LifecycleTransformer lifecycle, String token, String type,int codeType, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * The type argument is an int here, but a String in sendCode and sms_code.
     */
    void checkCode(LifecycleTransformer lifecycle, String phone, String reqCode, int type, DefaultCallback<Result<Object>> defaultCallback);

    void recover_password(LifecycleTransformer lifecycle, String phone,
                          String password, String code, DefaultCallback<Result<Object>> defaultCallback);

    void getToken(LifecycleTransformer lifecycle, DefaultCallback<Result<Token>> defaultCallback);

    /**
     * Delivers UpdateInfo from the tools.update package rather than a domain type; version and
     * platform are ints.
     */
    void checkUpdate(LifecycleTransformer lifecycle, String packageName, int version, int platform, String channel, DefaultCallback<Result<UpdateInfo>> defaultCallback);

    void get_im_id(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> defaultCallback);

    void tixian_adv(LifecycleTransformer lifecycle, DefaultCallback<Result<List<TixianAdv>>> defaultCallback);

    void unblock_him(LifecycleTransformer lifecycle, String blocked, DefaultCallback<Result<Object>> defaultCallback);

    void remark_name(LifecycleTransformer lifecycle, String userId, String name, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * The int page argument requests one page per call, and the result arrives as a PageList
     * wrapper, not a bare List.
     */
    void block_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<BlockHaonan>>> defaultCallback);

    /**
     * Unlike topic_list, this takes no page or keyword and delivers a plain List.
     */
    void hot_topic(LifecycleTransformer lifecycle, DefaultCallback<Result<List<HotTopicHaonan>>> defaultCallback);

    void hot_users(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> defaultCallback);

    void sms_code(LifecycleTransformer lifecycle, String token, String phone, String type, DefaultCallback<Result<Object>> defaultCallback);

    void message_adv(LifecycleTransformer lifecycle, DefaultCallback<Result<List<MessageBanner>>> defaultCallback);

    void topic_list(LifecycleTransformer lifecycle, String keywrod, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> defaultCallback);

    void topic_detail(LifecycleTransformer lifecycle, String topicId, DefaultCallback<Result<BottomTopicItem>> defaultCallback);

    void like_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> defaultCallback);

    void like_comment(LifecycleTransformer lifecycle, String commentId, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * Delivers the same item type, LikeHaonan, as like_list.
     */
    void share_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> defaultCallback);

    /**
     * Takes an extra orderid String; comment_replies, keyed by commentId, takes none.
     */
    void comment_list(LifecycleTransformer lifecycle, String postId, int page, String orderid, DefaultCallback<Result<PageList<CommentHaonan>>> defaultCallback);

    void comment_replies(LifecycleTransformer lifecycle, String commentId, int page, DefaultCallback<Result<PageList<CommentHaonan>>> defaultCallback);

    void star_sky(LifecycleTransformer lifecycle, String userId, int gender, DefaultCallback<Result<StarSky>> defaultCallback);

    void hook_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<UserProfile>>> defaultCallback);

    void get_id_chat(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<IdHaonan>> defaultCallback);

    void friend_list(LifecycleTransformer lifecycle, int page, String token, DefaultCallback<Result<PageList<UserProfile>>> defaultCallback);

    /**
     * Same signature and result type, VipAlipay, as vip_pre_alipay.
     */
    void vip_pre_wxpay(LifecycleTransformer lifecycle, String coinAmount, DefaultCallback<Result<VipAlipay>> defaultCallback);

    void face_ticket(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> defaultCallback);

    void tixian_banner(LifecycleTransformer lifecycle, DefaultCallback<Result<List<TixianBanner>>> defaultCallback);

    void gift_list(LifecycleTransformer lifecycle, DefaultCallback<Result<List<Gift>>> defaultCallback);

    /**
     * Delivers the same List<CreditCoinConfig> as credit_config, but is keyed by an int type
     * instead of an int page.
     */
    void credit_coin_config(LifecycleTransformer lifecycle, int type, DefaultCallback<Result<List<CreditCoinConfig>>> defaultCallback);

    /**
     * The two credit_taken overloads differ in shape: this one takes amount first with password
     * and code, the other takes name, type, payaccount and paybank with amount last.
     */
    void credit_taken(LifecycleTransformer lifecycle, int amount, String password, String code, DefaultCallback<Result<Object>> defaultCallback);
    void credit_taken(LifecycleTransformer lifecycle, String name, int type, String payaccount, String paybank, int amount, DefaultCallback<Result<Object>> defaultCallback);

    void credit_to_coin(LifecycleTransformer lifecycle, String creditAmount, DefaultCallback<Result<Object>> defaultCallback);

    void report(LifecycleTransformer lifecycle, String blocked, String name, String type, String token, DefaultCallback<Result<Object>> defaultCallback);

    void first_info(LifecycleTransformer lifecycle, String token, String birthDayStr, int photoNumber, DefaultCallback<Result<PersonInfo>> defaultCallback);

    void my_coin(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCoin>> defaultCallback);

    void coin_config(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<List<CoinConfig>>> defaultCallback);

    void coin_log(LifecycleTransformer lifecycle, int number, int voice, DefaultCallback<Result<PageList<CoinLog>>> defaultCallback);

    /**
     * Delivers the same _MyCredit type as my_credit, with no arguments in either.
     */
    void my_credit_all(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCredit>> defaultCallback);

    void my_credit(LifecycleTransformer lifecycle, DefaultCallback<Result<_MyCredit>> defaultCallback);

    void credit_log(LifecycleTransformer lifecycle, int type, int number, DefaultCallback<Result<PageList<CreditLog>>> defaultCallback);

    void save_face(LifecycleTransformer lifecycle, String face, DefaultCallback<Result<Object>> defaultCallback);

    void face_pass(LifecycleTransformer lifecycle, DefaultCallback<Result<FacePass>> defaultCallback);

    void credit_config(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<List<CreditCoinConfig>>> defaultCallback);

    void view_profile(LifecycleTransformer lifecycle, String screenViewId, String token, DefaultCallback<Result<PersonInfoDetail>> defaultCallback);

    void block_him(LifecycleTransformer lifecycle, String blocked, DefaultCallback<Result<Object>> defaultCallback);

    void multi_match(LifecycleTransformer lifecycle, int voice, DefaultCallback<Result<PageList<PersonInfoExt>>> defaultCallback);

    void search_list_person(LifecycleTransformer lifecycle, String keyword, String gender, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> defaultCallback);

    void user_report(LifecycleTransformer lifecycle, String blocked, String reason, String notes, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * make_coin_order, make_vip_order and make_chatcard_order share the same four String inputs
     * and all deliver VipOrder; amounts and money travel as Strings.
     */
    void make_coin_order(LifecycleTransformer lifecycle, String coinAmount, String money, String payWay, String cardtype, DefaultCallback<Result<VipOrder>> defaultCallback);

    void make_comment(LifecycleTransformer lifecycle, String postId, String content, String replyTo, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * Coordinates are Strings here and in update_position, not numbers; the new item's identifier
     * comes back as IdHaonan.
     */
    void make_post(LifecycleTransformer lifecycle, String content, String pictures, String location, String topicId, String longitude, String latitude, DefaultCallback<Result<IdHaonan>> defaultCallback);

    /**
     * user_list, visitor_match and get_matches take identical parameter lists and all deliver
     * PageList<PersonInfoExt>; ageRange and heightRange are Strings.
     */
    void user_list(LifecycleTransformer lifecycle, String sort, String gender, String ageRange, String heightRange, String city, int page, String token, DefaultCallback<Result<PageList<PersonInfoExt>>> defaultCallback);

    void list_by_topic(LifecycleTransformer lifecycle, String tagId, int page, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    void list_user(LifecycleTransformer lifecycle, String userId, int page, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    void make_vip_order(LifecycleTransformer lifecycle, String coinAmount, String money, String payWay, String cardtype, DefaultCallback<Result<VipOrder>> defaultCallback);

    void verify_check(LifecycleTransformer lifecycle, String realName, String idCard, DefaultCallback<Result<Object>> defaultCallback);

    void delete_picture(LifecycleTransformer lifecycle, String pictureId, DefaultCallback<Result<Object>> defaultCallback);

    void delete_post(LifecycleTransformer lifecycle, String pictureId, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * Same signature and result, List<VipPrice>, as get_chatcard_price.
     */
    void get_vip_price(LifecycleTransformer lifecycle, String money, DefaultCallback<Result<List<VipPrice>>> defaultCallback);

    void likePost(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<Object>> defaultCallback);

    void followUser(LifecycleTransformer lifecycle, String tagId, DefaultCallback<Result<Object>> defaultCallback);

    void vip_pre_alipay(LifecycleTransformer lifecycle, String coinAmount, DefaultCallback<Result<VipAlipay>> defaultCallback);

    void create_topic(LifecycleTransformer lifecycle, String location, String imageOne, String imageTwo, DefaultCallback<Result<Object>> defaultCallback);

    void get_verify_info(LifecycleTransformer lifecycle, DefaultCallback<Result<VerifyInfo>> defaultCallback);

    void get_detail(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<PostDetailHaonan>> defaultCallback);

    void update_position(LifecycleTransformer lifecycle, String longitude, String latitude, String city, String district, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * birthday is a long here, whereas first_info takes birthDayStr as a String.
     */
    void save_profile(LifecycleTransformer lifecycle, String headImg, String name, long birthday, int height, int role, String content, int weight, int love, DefaultCallback<Result<PersonInfo>> defaultCallback);

    void change_background(LifecycleTransformer lifecycle, String pictureId, DefaultCallback<Result<Object>> defaultCallback);

    /**
     * hot_list, new_list, follow_list, my_list and picture_list each take a single int named
     * pageSize and no separate page number.
     */
    void hot_list(LifecycleTransformer lifecycle, int pageSize, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    void new_list(LifecycleTransformer lifecycle, int pageSize, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    void follow_list(LifecycleTransformer lifecycle, int pageSize, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    /**
     * This follow_list overload delivers RelationHaonan pages instead of PostHaonan; the compiler
     * picks it by the leading String initiator, so a wrong argument type silently changes what
     * comes back.
     */
    void follow_list(LifecycleTransformer lifecycle, String initiator, int followed, int tagId, String orderid, DefaultCallback<Result<PageList<RelationHaonan>>> defaultCallback);

    void my_list(LifecycleTransformer lifecycle, int pageSize, DefaultCallback<Result<PageList<PostHaonan>>> defaultCallback);

    void picture_list(LifecycleTransformer lifecycle, int pageSize, DefaultCallback<Result<PageList<PersonInfoDetailP>>> defaultCallback);

    void visitor_match(LifecycleTransformer lifecycle, String sort, String gender, String ageRange, String heightRange, String city, int page, String token, DefaultCallback<Result<PageList<PersonInfoExt>>> defaultCallback);

    /**
     * Delivers the same PersonInfoDetail type as view_profile, but takes no user id or token.
     */
    void my_profile(LifecycleTransformer transformer, DefaultCallback<Result<PersonInfoDetail>> callback);
    void new_today(LifecycleTransformer transformer, DefaultCallback<Result<List<NewToday>>> callback);
    /**
     * The other user's status arrives as MemberOther, while get_my_vip delivers MemberMine.
     */
    void get_user_vip(LifecycleTransformer transformer, String userId, DefaultCallback<Result<MemberOther>> callback);
    void get_my_vip(LifecycleTransformer transformer, DefaultCallback<Result<MemberMine>> callback);
    void get_matches(LifecycleTransformer transformer, String sort, String gender, String ageRange, String heightRange, String city, int page, String token, DefaultCallback<Result<PageList<PersonInfoExt>>> callback);
    void match_result_person(LifecycleTransformer transformer, String tagId, int state, DefaultCallback<Result<Object>> callback);
    void send_gift(LifecycleTransformer transformer, String giftId, String receiver, int count, DefaultCallback<Result<Object>> callback);
    /**
     * Like search_list_person but without a city argument; both deliver PersonInfoExtPro pages.
     */
    void get_list_person(LifecycleTransformer transformer, String keyword, String gender, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback);
    /**
     * Takes both page and pageSize, unlike the other paged methods.
     */
    void get_notification_list(LifecycleTransformer transformer, int page,int pageSize, DefaultCallback<Result<PageList<NotificationHaonan>>> callback);
    void get_notification_brief(LifecycleTransformer transformer, DefaultCallback<Result<NotificationElement>> callback);
    void get_notification_detail(LifecycleTransformer transformer,String id, DefaultCallback<Result<NotificationDetail>> callback);
    void make_chatcard_order(LifecycleTransformer transformer, String number, String money, String payWay, String cardtype, DefaultCallback<Result<VipOrder>> defaultCallback);
    void get_chatcard_price(LifecycleTransformer transformer, String money, DefaultCallback<Result<List<VipPrice>>> defaultCallback);
    /**
     * Takes the same name and idCard pair as verify_check, but delivers a FaceId instead of
     * Object.
     */
    void get_faceid(LifecycleTransformer transformer,String name,String idCard, DefaultCallback<Result<FaceId>> defaultCallback);

    /**
     * pictures is one String, as in make_post, not a list.
     */
    void feedback_save(LifecycleTransformer transformer, String type, String content, String contact, String pictures, String deviceInfo, DefaultCallback<Result<Object>> defaultCallback);
}
