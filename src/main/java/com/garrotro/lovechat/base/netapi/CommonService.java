/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface. The
 * endpoints cover phone, password and third-party login, profiles and photo walls, friends and
 * follows, forum posts and comments, notifications, VIP, chat-card and coin orders, face and
 * real-name checks, voice and video matching, and credit withdrawal. Retrofit turns each annotated
 * method into one POST request and decodes the reply body into the Result type named in its
 * signature. Nothing is sent until a caller subscribes to the returned Observable. The interface
 * holds no fields and no shared state, so ordering between calls is left entirely to the callers.
 */
package com.garrotro.lovechat.base.netapi;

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
import com.garrotro.lovechat.app.domain.b.CodeHaonan;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.b.HotTopicHaonan;
import com.garrotro.lovechat.app.domain.b.HotUserHaonan;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.app.domain.b.MatchSuccess;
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
import com.garrotro.lovechat.app.domain.b.InviteQrCode;
import com.garrotro.lovechat.app.domain.b.HookResult;
import com.garrotro.lovechat.app.domain.b.MatchedUser;
import com.garrotro.lovechat.app.domain.b._My_Price;
import com.garrotro.lovechat.app.domain.b._My_Price2;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.b.VerifyResult;
import com.garrotro.lovechat.app.domain.b.InviteCredit;
import com.garrotro.lovechat.app.domain.b.MiniProfile;
import com.garrotro.lovechat.app.domain.b.FunctionSwitch;
import com.garrotro.lovechat.app.domain.c.CallChat;
import com.garrotro.lovechat.app.domain.c.CoinConfig;
import com.garrotro.lovechat.app.domain.c.CoinLog;
import com.garrotro.lovechat.app.domain.c.CreditCoinConfig;
import com.garrotro.lovechat.app.domain.c.CreditLog;
import com.garrotro.lovechat.app.domain.c.FaceId;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.MessageBanner;
import com.garrotro.lovechat.app.domain.c.NewToday;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.ThirdInfo;
import com.garrotro.lovechat.app.domain.c.TixianAdv;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c._IsFollow;
import com.garrotro.lovechat.app.domain.c._LoginInfo;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.c._MyCredit;
import com.garrotro.lovechat.app.domain.c.__Role;
import com.garrotro.lovechat.tools.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only abstract method declarations, implicitly public; the working object comes from Retrofit's
 * create call, which builds a proxy from these annotations. Because the methods return RxJava 2
 * Observables, the Retrofit instance needs an RxJava 2 call adapter factory, or create fails for
 * these methods. Each subscription to a returned Observable sends a fresh request, so subscribing
 * twice posts twice. That matters for calls that change server state, such as placing orders,
 * sending gifts or withdrawing credit. Any method marked FormUrlEncoded must carry at least one
 * Field parameter, or Retrofit rejects it when the method is first parsed. Field parameters passed
 * as null are left out of the form body. Primitive int fields are always written, even when the
 * value is 0. Paths without a leading slash are resolved under the base URL's path.
 */
public interface CommonService {

    //登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<UserInfo>> login(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("password") String password,
            @Field("type") int type,
            @Field("push_code") String push_code,
            @Field("trd_code") String trd_code,
            @Field("trd_type") int trd_type,
            @Field("head_image") String head_image,
            @Field("app_type") int app_type);

    /**
     * Shorter overload of login that posts to the same user/login path but never sends trd_code,
     * trd_type or head_image. Java tells the two overloads apart by argument count (six against
     * nine), so there is no ambiguity. Its parameters also come in a different order: push_code
     * comes before type here. Callers must match this order positionally, even though the server
     * only sees field names. Both type and app_type are ints, so they always appear in the form
     * body, for example as type=0 when the caller passes zero.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<UserInfo>> login(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("password") String password,
            @Field("push_code") String push_code,
            @Field("type") int type,
            @Field("app_type") int app_type);

    //退出
    @POST("user/logout")
    Observable<Result<Object>> logout();

    //获取文字版本
    @FormUrlEncoded
    @POST("index/getUpdate")
    Observable<Result<UpdateInfo>> getVersion(
            @Field("version_code") String version,
            /**
             * 客户端类型
             */
            @Field("system") int system,
            /**
             * 所属渠道
             */
            @Field("channel") int channel,
            @Field("relate_info") String relate_info
    );

    /**
     * Has no parameters, so it is not form-encoded and the POST goes out with no form fields. The
     * reply is decoded straight into a String inside Result rather than into a domain object. Any
     * identity the server needs must come from something other than this method's arguments,
     * because it declares none.
     */
    @POST("user/get_im_id")
    Observable<Result<String>> get_im_id();

    /**
     * Sends only phone and sms_code. If either is null, Retrofit drops that field, and the server
     * receives a form with one field or none rather than an empty value. The reply type is Object,
     * so the payload carries no structure that the declared type guarantees; callers can rely only
     * on the Result wrapper.
     */
    @FormUrlEncoded
    @POST("user/code_check")
    Observable<Result<Object>> code_check(@Field("phone") String phone
            , @Field("sms_code") String sms_code
    );

    /**
     * 更新位置定位信息
     */
    @FormUrlEncoded
    @POST("user/update_position")
    Observable<Result<Object>> update_position(@Field("lng") String lng
            , @Field("lat") String lat
            , @Field("province") String province
            , @Field("city") String city
    );

    /**
     * 个人设置页 获取用户简洁资料
     */
    @FormUrlEncoded
    @POST("user/mini_profile")
    Observable<Result<MiniProfile>> mini_profile(@Field("id") String id);

    /**
     * 第三方登录
     *
     * @param phone     手机号
     * @param sms_code  验证码
     * @param push_code 推送
     * @param trd_code  第三方code
     * @param trd_type  第三方类型
     * @param head_img  头像
     */
    @FormUrlEncoded
    @POST("login/check_in")
    Observable<Result<_LoginInfo>> check_in(@Field("phone") String phone
            , @Field("sms_code") String sms_code
            , @Field("push_code") String push_code
            , @Field("trd_code") String trd_code
            , @Field("trd_type") String trd_type
            , @Field("head_image") String head_img
    );

    /**
     * 手机号快捷登录 获取验证码
     */
    @FormUrlEncoded
    @POST("login/sms_code")
    Observable<Result<Object>> sms_code(@Field("phone") String phone
            , @Field("ticket") String ticket
            , @Field("ticket_rand") String capcode
    );

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("index/send_code2")
    Observable<Result<Object>> send_code(@Field("phone") String phone
            , @Field("captcha") String captcha
            , @Field("type") int type
    );

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("user/recover_password")
    Observable<Result<Object>> recover_password(@Field("phone") String phone
            , @Field("sms_code") String sms_code
            , @Field("password") String password
    );

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Result<UserInfo>> register(@Field("phone") String phone
            , @Field("sms_code") String sms_code
            , @Field("user_password") String user_password
            , @Field("push_code") String push_code
            , @Field("app_type") int app_type
    );

    /**
     * 注册接口 第三方账号
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Result<UserInfo>> register(@Field("phone") String phone
            , @Field("sms_code") String sms_code
            , @Field("user_password") String user_password
            , @Field("push_code") String push_code
            , @Field("trd_code") String trd_code
            , @Field("trd_type") int trd_type
            , @Field("head_image") String head_image
            , @Field("app_type") int app_type
    );

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("user/qq_login")
    Observable<Result<UserInfo>> qq_login(@Field("qq_code") String qq_code
            , @Field("qq_token") String qq_token
            , @Field("app_type") int app_type
    );

    /**
     * QQ登录信息
     */
    @FormUrlEncoded
    @POST("user/qq_info")
    Observable<Result<ThirdInfo>> qq_info(@Field("qq_code") String qq_code
            , @Field("qq_token") String qq_token
            , @Field("keyid") String keyid
    );

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("user/wx_login")
    Observable<Result<UserInfo>> wx_login(@Field("id") String wx_code, @Field("app_type") int app_type
    );

    /**
     * 微信登录信息
     */
    @FormUrlEncoded
    @POST("user/wx_info")
    Observable<Result<ThirdInfo>> wx_info(@Field("wx_code") String wx_code);

    /**
     * 个人资料修改
     */
    @FormUrlEncoded
    @POST("user/save_profile")
    Observable<Result<PersonInfo>> save_profile(@Field("head_img") String head_img
            , @Field("name") String name
            , @Field("birthday") long birthday
            , @Field("height") int height
            , @Field("role") int role
            , @Field("user_intro") String user_intro
            , @Field("weight") int weight
            , @Field("love") int love
    );

    /**
     * 修改 个人封面
     */
    @FormUrlEncoded
    @POST("user/change_background")
    Observable<Result<Object>> change_background(@Field("url") String url);

    /**
     * 首次 刷新 一个随机图片接口
     */
    @FormUrlEncoded
    @POST("user/first_picture")
    Observable<Result<Object>> first_picture(@Field("id") String id);

    /**
     * 获取Token
     */
    @FormUrlEncoded
    @POST("index/token")
    Observable<Result<Token>> get_token(@Field("key") String name);

    /**
     * 保存图片路径 url
     */
    @FormUrlEncoded
    @POST("user/save_face")
    Observable<Result<Object>> save_face(@Field("img") String list);

    /**
     * 获取屏蔽词
     */
    @POST("index/banned_words")
    Observable<Result<String[]>> banned_words();

    /**
     * 获取 价格设置
     */
    @POST("user/get_my_price")
    Observable<Result<_My_Price>> get_my_price();

    /**
     * 获取 用户列表
     */
    @FormUrlEncoded
    @POST("user/get_list")
    Observable<Result<PageList<PersonInfoExtPro>>> get_list_person(
            @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("page") int page
    );

    /**
     * 搜索 用户
     */
    @FormUrlEncoded
    @POST("user/search_user")
    Observable<Result<PageList<PersonInfoExtPro>>> search_list_person(
            @Field("key") String key
            , @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("page") int page
    );

    /**
     * 个人信息
     */
    @POST("user/my_profile")
    Observable<Result<PersonInfoDetail>> my_profile();

    /**
     * 他人信息
     */
    @FormUrlEncoded
    @POST("user/view_profile")
    Observable<Result<PersonInfoDetail>> view_profile(@Field("id") String id, @Field("gps") String gps);

    /**
     * 个人照片墙
     */
    @FormUrlEncoded
    @POST("user/picture_list")
    Observable<Result<PageList<PersonInfoDetailP>>> picture_list(@Field("page") int page);

    /**
     * 删除个人照片墙图片
     */
    @FormUrlEncoded
    @POST("user/delete_picture")
    Observable<Result<Object>> delete_picture(@Field("list") String ids);

    /**
     * 隐藏/显示 设置
     */
    @FormUrlEncoded
    @POST("index/function_switch")
    Observable<Result<FunctionSwitch>> function_switch(@Field("app_type") int app_type, @Field("channel") int channel);


    /**
     * 星空 最新
     */
    @FormUrlEncoded
    @POST("home/new_list")
    Observable<Result<PageList<UserProfile>>> new_ds_list(@Field("page") int page);

    /**
     * 星空 热门
     */
    @FormUrlEncoded
    @POST("home/hook_list")
    Observable<Result<PageList<UserProfile>>> hook_list(@Field("page") int page);

    /**
     * 星空 推荐
     */
    @FormUrlEncoded
    @POST("home/recommend_list")
    Observable<Result<PageList<UserProfile>>> recommend_ds_list(@Field("page") int page);

    /**
     * 获取星空热门压住留言
     */
    @FormUrlEncoded
    @POST("home/hook_msg")
    Observable<Result<HookResult>> hook_msg(@Field("user") String user);

    /**
     * 星空 热门 压注
     *
     * @param key 留言
     */
    @FormUrlEncoded
    @POST("home/hook_up")
    Observable<Result<Object>> hook_up(@Field("number") int number,@Field("words") String key);

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("user/accept_friend")
    Observable<Result<Object>> accept_friend(@Field("user") String user);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("user/del_friend")
    Observable<Result<Object>> del_friend(@Field("user") String user);

    /**
     * 判断好友
     */
    @FormUrlEncoded
    @POST("user/is_friend")
    Observable<Result<String>> is_friend(@Field("user") String user);

    /**
     * 私信 列表
     */
    @FormUrlEncoded
    @POST("user/friends_list")
    Observable<Result<PageList<UserProfile>>> friend_list(@Field("page") int page, @Field("key") String key);

    /**
     * 私信 聊天
     */
    @FormUrlEncoded
    @POST("user/chat_touch")
    Observable<Result<Object>> chat_touch(@Field("user") String user
            , @Field("room") String room
            , @Field("rand") String rand
            , @Field("type") String type
            , @Field("bill_type") String bill_type
    );

    /**
     * 禁止 他人 IM私信
     */
    @FormUrlEncoded
    @POST("user/block_him")
    Observable<Result<Object>> block_him(@Field("id") String id);

    /**
     * 解禁 他人 IM私信
     */
    @FormUrlEncoded
    @POST("user/unblock_him")
    Observable<Result<Object>> unblock_him(@Field("id") String id);

    /**
     * 他人禁止 IM 私信 列表
     */
    @FormUrlEncoded
    @POST("user/block_list")
    Observable<Result<PageList<BlockHaonan>>> block_list(@Field("page") int page);

    /**
     * 更新 备注名
     */
    @FormUrlEncoded
    @POST("user/remark_name")
    Observable<Result<Object>> remark_name(@Field("id") String user_id
            , @Field("name") String mark_name);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<Result<Object>> followUser(@Field("id") String user_id);

    /**
     * 是否已关注
     */
    @FormUrlEncoded
    @POST("user/is_follow")
    Observable<Result<_IsFollow>> is_follow(@Field("id") String user_id);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("user/follow_list")
    Observable<Result<PageList<RelationHaonan>>> follow_list(
            @Field("id") String user_id
            , @Field("type") int type
            , @Field("page") int page
            , @Field("key") String key
    );

    /**
     * 匹配列表
     */
    @FormUrlEncoded
    @POST("user/get_matches")
    Observable<Result<PageList<PersonInfoExt>>> get_matches(
            @Field("age") String age
            , @Field("city") String city
            , @Field("height") String height
            , @Field("weight") String weight
            , @Field("role") String role
            , @Field("page") int page
            , @Field("local_point") String local_point
    );

    /**
     * 刷新 用户列表
     */
    @FormUrlEncoded
    @POST("user/user_list")
    Observable<Result<PageList<PersonInfoExt>>> user_list(
            @Field("age") String age
            , @Field("city") String city
            , @Field("height") String height
            , @Field("weight") String weight
            , @Field("role") String role
            , @Field("page") int page
            , @Field("local_point") String local_point
    );

    /**
     * 刷新 用户列表 游客模式
     */
    @FormUrlEncoded
    @POST("user/visitor_match")
    Observable<Result<PageList<PersonInfoExt>>> visitor_match(
            @Field("age") String age
            , @Field("city") String city
            , @Field("height") String height
            , @Field("weight") String weight
            , @Field("role") String role
            , @Field("page") int page
            , @Field("local_point") String local_point
    );

    /**
     * 消息概要
     */
    @POST("Notification/brief")
    Observable<Result<NotificationElement>> get_notification_brief();

    /**
     * 获取 消息列表
     */
    @FormUrlEncoded
    @POST("Notification/get_list")
    Observable<Result<PageList<NotificationHaonan>>> get_notification_list(
            @Field("list_type") int list_type,
            @Field("page") int page
    );

    /**
     * 获取 消息详情
     */
    @FormUrlEncoded
    @POST("notification/get_detail")
    Observable<Result<NotificationDetail>> get_notification_detail(
            @Field("id") String id
    );

    /**
     * 开通VIP
     */

    @FormUrlEncoded
    @POST("orders/get_vip_price")
    Observable<Result<List<VipPrice>>> get_vip_price(
            @Field("device_type") String device_type
    );

    /**
     * Same shape as get_vip_price: one String device_type field and a reply decoded as a list of
     * VipPrice. Only the path differs, so both price screens can share one parsing and display
     * path. Passing null for device_type leaves the form with no fields at all.
     */
    @FormUrlEncoded
    @POST("orders/get_chatcard_price")
    Observable<Result<List<VipPrice>>> get_chatcard_price(
            @Field("device_type") String device_type
    );

    /**
     * Declares no parameters, so it is not form-encoded and sends an empty POST. The reply decodes
     * into MemberOther, the same type get_user_vip returns. Code that reads either result
     * therefore sees the same fields, whichever endpoint produced it.
     */
    @POST("orders/is_first")
    Observable<Result<MemberOther>> is_first_order(
    );

    /**
     * Takes the order sn plus an int app_type, which is always sent. The reply uses VipAlipay, the
     * same type as the Alipay variant below, so one decoder serves both payment routes. The path
     * begins with a capital O, unlike the other orders paths. URL paths are case-sensitive, and
     * Retrofit sends the segment exactly as written.
     */
    @FormUrlEncoded
    @POST("Orders/vip_pre_wxpay")
    Observable<Result<VipAlipay>> vip_pre_wxpay(
            @Field("sn") String sn
            , @Field("app_type") int app_type
    );

    /**
     * The Alipay counterpart of vip_pre_wxpay. It sends only sn, with no app_type. If sn is null
     * it is omitted, and the form body is then empty even though the method is form-encoded.
     */
    @FormUrlEncoded
    @POST("orders/vip_pre_alipay")
    Observable<Result<VipAlipay>> vip_pre_alipay(
            @Field("sn") String sn
    );

    /**
     * Sends four String fields, all nullable and each left out when null, and decodes the reply
     * into VipOrder. make_chatcard_order and make_coin_order declare the identical signature and
     * reply type. Switching the kind of purchase means choosing a different method, not different
     * arguments.
     */
    @FormUrlEncoded
    @POST("orders/make_vip_order")
    Observable<Result<VipOrder>> make_vip_order(
            @Field("device_type") String device_type
            , @Field("pay_type") String pay_type
            , @Field("pay_id") String pay_id
            , @Field("channel") String channel
    );

    /**
     * Identical in fields and reply type to make_vip_order and make_coin_order. Only the
     * orders/make_chatcard_order path tells the server that a chat card is being bought.
     */
    @FormUrlEncoded
    @POST("orders/make_chatcard_order")
    Observable<Result<VipOrder>> make_chatcard_order(
            @Field("device_type") String device_type
            , @Field("pay_type") String pay_type
            , @Field("pay_id") String pay_id
            , @Field("channel") String channel
    );

    /**
     * Third member of the order-creation trio. It takes the same four String fields and returns
     * VipOrder, so only the path decides that coins, rather than VIP or a chat card, are being
     * ordered.
     */
    @FormUrlEncoded
    @POST("orders/make_coin_order")
    Observable<Result<VipOrder>> make_coin_order(
            @Field("device_type") String device_type
            , @Field("pay_type") String pay_type
            , @Field("pay_id") String pay_id
            , @Field("channel") String channel
    );

    /**
     * The single field named x exists in the signature because a form-encoded Retrofit method must
     * declare at least one Field parameter. Whatever the caller passes is posted under the name x.
     * The reply decodes into MemberMine, the caller's own membership, unlike the MemberOther
     * returned for other users.
     */
    @FormUrlEncoded
    @POST("user/get_my_vip")
    Observable<Result<MemberMine>> get_my_vip(
            @Field("x") String x
    );

    /**
     * Looks up membership for the user id given. The reply shares the MemberOther type with
     * is_first_order, so both results can be handled by the same code. A null id is dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("user/get_user_vip")
    Observable<Result<MemberOther>> get_user_vip(
            @Field("id") String id
    );

    /**
     * Like get_my_vip, it declares a lone field named x so the method can stay form-encoded, which
     * Retrofit allows only with at least one Field. The reply decodes into FacePass.
     */
    @FormUrlEncoded
    @POST("user/face_pass")
    Observable<Result<FacePass>> face_pass(
            @Field("x") String x
    );

    /**
     * 发起认证
     */
    @FormUrlEncoded
    @POST("user/verify_real")
    Observable<Result<Object>> verify_real(@Field("sn") String sn);

    /**
     * 认证结果校验
     */
    @FormUrlEncoded
    @POST("user/verify_check")
    Observable<Result<Object>> verify_check(
            @Field("sn") String sn
            , @Field("sign") String result
    );

    /**
     * Not form-encoded and takes no arguments, so it sends an empty POST. The reply decodes into
     * VerifyInfo, which is separate from the plain Object replies of verify_real and verify_check.
     */
    @POST("user/get_verify_info")
    Observable<Result<VerifyInfo>> get_verify_info();

    /**
     * Lives under the face prefix rather than user, alongside face_verify, and sends no fields.
     * The reply decodes into VerifyResult. The method name and the path name differ, so searching
     * for one will not find the other.
     */
    @POST("face/get_result")
    Observable<Result<VerifyResult>> get_rz_result();

    /**
     * 结束 通话
     */
    @POST("user/stop_call")
    Observable<Result<Object>> stop_call();

    /**
     * 开始 通话
     */
    @POST("user/start_call")
    Observable<Result<__Role>> start_call();

    /**
     * 星空 列表
     */
    @FormUrlEncoded
    @POST("user/star_sky")
    Observable<Result<StarSky>> star_sky(
            @Field("local") String local,
            @Field("page") int page
    );

    /**
     * 送礼物
     */
    @FormUrlEncoded
    @POST("user/send_gift")
    Observable<Result<Object>> send_gift(
            @Field("im_id") String im_id
            , @Field("gift") String gift
            , @Field("count") int count
    );

    /**
     * Takes the same three fields as send_gift (im_id, gift and an int count that is always sent)
     * and also returns a plain Object. Only the send_gift_msg path separates the two, so callers
     * must choose the method for the behaviour they want.
     */
    @FormUrlEncoded
    @POST("user/send_gift_msg")
    Observable<Result<Object>> send_gift_msg(
            @Field("im_id") String im_id
            , @Field("gift") String gift
            , @Field("count") int count
    );

    /**
     * 分享列表
     */
    @FormUrlEncoded
    @POST("forum/share_list")
    Observable<Result<PageList<LikeHaonan>>> share_list(
            @Field("id") String id
            , @Field("page") int page
    );

    /**
     * 获取礼物列表
     */
    @POST("user/gift_list")
    Observable<Result<List<Gift>>> gift_list();

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("feedback/save")
    Observable<Result<Object>> feedback_save(
            @Field("content") String content
            , @Field("phone") String phone
            , @Field("qq") String qq
            , @Field("wechat") String wechat
            , @Field("image_url") String image_url
    );

    /**
     * 分享成功
     */
    @FormUrlEncoded
    @POST("forum/share_success")
    Observable<Result<Object>> share_success(
            @Field("id") String id
    );


    /**
     * 话题 列表
     */
    @FormUrlEncoded
    @POST("forum/topic_list")
    Observable<Result<PageList<BottomTopicItem>>> topic_list(
            @Field("key") String key
            , @Field("page") int page
    );

    /**
     * 主题 详情
     */
    @FormUrlEncoded
    @POST("forum/topic_detail")
    Observable<Result<BottomTopicItem>> topic_detail(
            @Field("id") String id
    );

    /**
     * 帖子 详情
     */
    @FormUrlEncoded
    @POST("forum/get_detail")
    Observable<Result<PostDetailHaonan>> get_detail(@Field("id") String id);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("forum/like")
    Observable<Result<Object>> likePost(@Field("id") String postId);

    /**
     * 点赞 评论
     */
    @FormUrlEncoded
    @POST("forum/like_comment")
    Observable<Result<Object>> like_comment(@Field("id") String postId);


    /**
     * 发布主题
     */
    @FormUrlEncoded
    @POST("forum/create_topic")
    Observable<Result<Object>> create_topic(
            @Field("title") String title,
            @Field("intro") String intro,
            @Field("picture") String picture
    );

    /**
     * 点赞列表
     */
    @FormUrlEncoded
    @POST("forum/like_list")
    Observable<Result<PageList<LikeHaonan>>> like_list(
            @Field("id") String post_id,
            @Field("page") int page
    );

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("forum/make_comment")
    Observable<Result<Object>> make_comment(
            @Field("id") String post_id
            , @Field("pid") String pid
            , @Field("content") String content
    );

    /**
     * 评论回复
     */
    @FormUrlEncoded
    @POST("forum/comment_replies")
    Observable<Result<PageList<CommentHaonan>>> comment_replies(
            @Field("id") String comment_id,
            @Field("page") int page
    );

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("forum/comment_list")
    Observable<Result<PageList<CommentHaonan>>> comment_list(
            @Field("id") String post_id,
            @Field("page") int page,
            @Field("first_id") String first_id
    );

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("forum/report")
    Observable<Result<Object>> report(
            @Field("post_id") String post_id,
            @Field("cid") String cid,
            @Field("reason") String reason,
            @Field("picture_list") String list
    );

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("user/report")
    Observable<Result<Object>> user_report(
            @Field("user_id") String user_id,
            @Field("reason") String reason,
            @Field("picture_list") String list
    );

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("forum/delete_post")
    Observable<Result<Object>> delete_post(
            @Field("id") String post_id
    );

    /**
     * 热门列表
     */
    @FormUrlEncoded
    @POST("forum/hot_list")
    Observable<Result<PageList<PostHaonan>>> hot_list(@Field("page") int page);

    /**
     * 最新列表
     */
    @FormUrlEncoded
    @POST("forum/new_list")
    Observable<Result<PageList<PostHaonan>>> new_list(@Field("page") int page);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("forum/follow_list")
    Observable<Result<PageList<PostHaonan>>> follow_list(@Field("page") int page);

    /**
     * 我的帖子列表
     */
    @FormUrlEncoded
    @POST("forum/my_list")
    Observable<Result<PageList<PostHaonan>>> my_list(@Field("page") int page);

    /**
     * 用户帖子列表
     */
    @FormUrlEncoded
    @POST("forum/list_user")
    Observable<Result<PageList<PostHaonan>>> list_user(
            @Field("id") String user_id
            , @Field("page") int page
    );

    /**
     * 话题帖子列表
     */
    @FormUrlEncoded
    @POST("forum/list_by_topic")
    Observable<Result<PageList<PostHaonan>>> list_by_topic(
            @Field("id") String id
            , @Field("page") int page
    );

    /**
     * 热门用户
     */
    @FormUrlEncoded
    @POST("forum/hot_users")
    Observable<Result<PageList<HotUserHaonan>>> hot_users(@Field("page") int page);

    /**
     * 热门话题
     */
    @POST("forum/hot_topic")
    Observable<Result<List<HotTopicHaonan>>> hot_topic();

    /**
     * 发布
     */
    @FormUrlEncoded
    @POST("forum/make_post")
    Observable<Result<IdHaonan>> make_post(
            @Field("gps_lng") String gps_lng
            , @Field("gps_lat") String gps_lat
            , @Field("content") String content
            , @Field("resource_list") String resource_list
            , @Field("topic") String topic
            , @Field("share_id") String topic_id
    );

    /**
     * 获取个人二维码信息
     */
    @POST("user/my_qrcode")
    Observable<Result<InviteQrCode>> my_qrcode();

    /**
     * 获取积分信息
     */
    @POST("user/my_credit")
    Observable<Result<_MyCredit>> my_credit();

    /**
     * Sends an empty POST and decodes the reply into InviteCredit. That is a different type from
     * the _MyCredit that my_credit and my_credit_all return.
     */
    @POST("user/invite_credit")
    Observable<Result<InviteCredit>> invite_credit();

    /**
     * Shares the _MyCredit reply type with my_credit, so the same view code can render either.
     * Only the path, my_credit_all versus my_credit, decides which figures the server returns.
     * Neither method sends any fields.
     */
    @POST("user/my_credit_all")
    Observable<Result<_MyCredit>> my_credit_all();

    /**
     * An empty POST whose reply decodes into _MyCoin. This is the coin counterpart to the credit
     * queries just above it.
     */
    @POST("user/my_coin")
    Observable<Result<_MyCoin>> my_coin();

    /**
     * Sends no fields and receives a plain List of NewToday items. The list is not wrapped in
     * PageList, so there is no page parameter, and the whole list arrives in one reply.
     */
    @POST("user/new_today")
    Observable<Result<List<NewToday>>> new_today();

    /**
     * Posts head_img and invite_code as Strings, each omitted when null, and role as an int that
     * is always sent. The reply decodes into PersonInfo, the same type save_profile returns, so
     * one model covers both the first-time and the later profile saves.
     */
    @FormUrlEncoded
    @POST("login/first_info")
    Observable<Result<PersonInfo>> first_info(
            @Field("head_img") String head_img
            , @Field("invite_code") String invite_code
            , @Field("role") int role
    );

    /**
     * 保存价格调整
     */
    @FormUrlEncoded
    @POST("user/save_my_price")
    Observable<Result<Object>> save_my_price(
            @Field("audio_chat") int audio_chat
            , @Field("video_chat") int video_chat
            , @Field("audio_price") int audio_price
            , @Field("video_price") int video_price
    );

    /**
     * The start call returns __Role, while voice_match returns MatchedUser. Both send role as an int.
     */
    @FormUrlEncoded
    @POST("match/start_voice_match")
    Observable<Result<__Role>> start_voice_match(@Field("role") int role);

    /**
     * The path starts with a slash. Retrofit then resolves it from the host root, not under the
     * base URL's path. For a base URL whose path ends in /api/, this request goes to
     * /match/stop_voice_match, while start_voice_match goes to /api/match/start_voice_match. The
     * two only reach the same prefix when the base URL has no path of its own.
     */
    @POST("/match/stop_voice_match")
    Observable<Result<Object>> stop_voice_match();

    /**
     * Sends the user_id String, which is omitted when null, and expects a plain Object reply. It
     * sits under the match prefix without a leading slash, so it resolves under the base URL's
     * path like start_voice_match.
     */
    @FormUrlEncoded
    @POST("match/dislike_voice_user")
    Observable<Result<Object>> dislike_voice_user(@Field("user_id") String user_id);

    /**
     * Sends role as an int, the same as start_voice_match, but the reply decodes into MatchedUser.
     */
    @FormUrlEncoded
    @POST("match/voice_match")
    Observable<Result<MatchedUser>> voice_match(@Field("role") int role);

    /**
     * The video counterpart of start_voice_match. The int role is always sent, and the reply
     * decodes into __Role, the same type start_call returns.
     */
    @FormUrlEncoded
    @POST("match/start_video_match")
    Observable<Result<__Role>> start_video_match(@Field("role") int role);

    /**
     * Also begins with a slash, so it resolves from the host root like stop_voice_match, not under
     * the base URL's path the way start_video_match and video_match do. Changing the base URL's
     * path therefore moves those other calls but leaves this one where it is.
     */
    @POST("/match/stop_video_match")
    Observable<Result<Object>> stop_video_match();

    /**
     * The video counterpart of dislike_voice_user. It posts a single user_id String and ignores
     * any structure in the reply by typing it as Object.
     */
    @FormUrlEncoded
    @POST("match/dislike_video_user")
    Observable<Result<Object>> dislike_video_user(@Field("user_id") String user_id);

    /**
     * Mirrors voice_match on the video path and returns MatchedUser.
     */
    @FormUrlEncoded
    @POST("match/video_match")
    Observable<Result<MatchedUser>> video_match(@Field("role") int role);

    /**
     * role is an int and always sent. The reply decodes into CallChat rather than MatchedUser.
     */
    @FormUrlEncoded
    @POST("user/call_match")
    Observable<Result<CallChat>> call_match(@Field("role") int role);

    /**
     * 消息通知 匹配 成功
     */
    @FormUrlEncoded
    @POST("user/match_success")
    Observable<Result<PageList<MatchSuccess>>> match_success(
            @Field("page") int page
    );

    /**
     * 发起通话
     */
    @FormUrlEncoded
    @POST("user/call_user")
    Observable<Result<Object>> call_user(
            @Field("im") String im,
            @Field("call_type") int call_type
    );

    /**
     * 获取广告消息
     */
    @POST("message/adv")
    Observable<Result<List<MessageBanner>>> message_adv();

    /**
     * Sends the matched user's id together with an int result. Because result is a primitive, it
     * is always written, so a value of 0 reaches the server as result=0 rather than being left
     * out.
     */
    @FormUrlEncoded
    @POST("user/match_result")
    Observable<Result<Object>> match_result_person(
            @Field("user_id") String user_id,
            @Field("result") int result
    );

    /**
     * Posts a single id String, dropped when null. The reply type is Object, so a successful
     * conversion gives the caller nothing beyond the Result wrapper; updated balances have to be
     * fetched separately, for example through my_credit or my_coin.
     */
    @FormUrlEncoded
    @POST("user/credit_to_coin")
    Observable<Result<Object>> credit_to_coin(@Field("id") String id);

    /**
     * Shares the CreditCoinConfig element type with credit_coin_config, so both lists decode into
     * the same model. The int type is always sent, and only the path separates the two requests.
     */
    @FormUrlEncoded
    @POST("user/credit_config")
    Observable<Result<List<CreditCoinConfig>>> credit_config(@Field("type") int type);

    /**
     * Same signature and reply type as credit_config: an always-sent int type and a List of
     * CreditCoinConfig. Swapping one call for the other compiles silently, so the path is the only
     * thing that tells them apart.
     */
    @FormUrlEncoded
    @POST("user/credit_coin_config")
    Observable<Result<List<CreditCoinConfig>>> credit_coin_config(@Field("type") int type);

    /**
     * Posts the int type and decodes a plain List of CoinConfig. Unlike the two credit
     * configuration calls above, this one uses its own element type.
     */
    @FormUrlEncoded
    @POST("user/coin_config")
    Observable<Result<List<CoinConfig>>> coin_config(@Field("type") int type);

    /**
     * Paged history: both type and page are ints and always sent, so the first page has to be
     * requested with an explicit page number. The reply is a PageList of CreditLog entries.
     */
    @FormUrlEncoded
    @POST("user/credit_log")
    Observable<Result<PageList<CreditLog>>> credit_log(
            @Field("type") int type,
            @Field("page") int page
    );

    /**
     * Mirrors credit_log field for field but decodes a PageList of CoinLog. Code that pages
     * through both histories can share the same page counter logic.
     */
    @FormUrlEncoded
    @POST("user/coin_log")
    Observable<Result<PageList<CoinLog>>> coin_log(
            @Field("type") int type,
            @Field("page") int page
    );


    /**
     * 生活圈 跳转个人页面
     */
    @FormUrlEncoded
    @POST("user/get_id_chat")
    Observable<Result<IdHaonan>> get_id_chat(@Field("id") String id);

    /**
     * Sends the other user's id as the user field. The reply decodes into _My_Price2, the type
     * match_chat_minutes and avchat_info also use, so one model carries the chat-minute and
     * pricing data from all three.
     */
    @FormUrlEncoded
    @POST("user/get_chat_minutes")
    Observable<Result<_My_Price2>> get_chat_minutes(@Field("user") String user);

    /**
     * 获取自身 通话时间
     */
    @POST("user/match_chat_minutes")
    Observable<Result<_My_Price2>> match_chat_minutes();

    /**
     * Posts two Strings (user and room), each left out when null, and two ints (code_ver and
     * chat_type), which are always written, even as 0. The reply decodes into _My_Price2, the same
     * as get_chat_minutes.
     */
    @FormUrlEncoded
    @POST("user/avchat_info")
    Observable<Result<_My_Price2>> avchat_info(@Field("user") String user
            , @Field("code_ver") int code_ver
            , @Field("room") String room
            , @Field("chat_type") int chat_type
    );

    /**
     * 保存 用户城市
     */
    @FormUrlEncoded
    @POST("user/save_city")
    Observable<Result<Object>> save_city(@Field("city") String id);

    /**
     * 人脸识别 Id
     */
    @FormUrlEncoded
    @POST("user/get_faceid")
    Observable<Result<FaceId>> get_faceid(@Field("name") String name
            , @Field("id") String id
    );

    /**
     * 人脸识别 校验
     */
    @FormUrlEncoded
    @POST("face/face_verify")
    Observable<Result<Object>> face_verify(
            @Field("face") String face,
            @Field("video") String video
    );

    /**
     * 人脸识别 ticket
     */
    @POST("user/face_ticket")
    Observable<Result<String>> face_ticket();

    /**
     * 实人认证 人脸照片
     */
    @FormUrlEncoded
    @POST("user/make_real_face")
    Observable<Result<FaceId>> make_real_face2(
            @Field("face_photo") String x);


    /**
     * 获取推荐邀请码
     */
    @FormUrlEncoded
    @POST("/user/invite_code")
    Observable<Result<CodeHaonan>> invite_code(
            @Field("page") int page);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/credit_taken")
    Observable<Result<Object>> credit_taken(@Field("id") String id
            , @Field("device") int device
            , @Field("account") String account
            , @Field("account_name") String account_name
            , @Field("type") int type
    );

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/credit_taken")
    Observable<Result<Object>> credit_taken(@Field("credit") int credit
            , @Field("account") String account
            , @Field("account_name") String account_name
    );

    /**
     * 提现 广告
     */
    @POST("user/tixian_adv")
    Observable<Result<List<TixianAdv>>> tixian_adv();

    /**
     * 提现 Banner
     */
    @POST("user/tixian_banner")
    Observable<Result<List<TixianBanner>>> tixian_banner();

    /**
     * 发送 好友礼物
     */
    @FormUrlEncoded
    @POST("user/send_friend_gift")
    Observable<Result<Object>> send_friend_gift(
            @Field("im") String key);

    /**
     * 批量 匹配
     */
    @FormUrlEncoded
    @POST("user/multi_match")
    Observable<Result<PageList<PersonInfoExt>>> multi_match(
            @Field("page") int page
    );
}
