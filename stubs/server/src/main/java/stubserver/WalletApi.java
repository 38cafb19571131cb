// Stands in for the app's backend (the API server that can't be had): VIP, chat card, 爱币, 积分, orders, withdrawals.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.Feedback;
import stubserver.Model.Log;
import stubserver.Model.Order;
import stubserver.Model.User;
import stubserver.Model.Withdrawal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wallet. Orders and prepay strings are real records, but payment is an outside service whose stand-in never
 * completes: nothing here marks an order paid, so VIP and chat-card end dates and 爱币 bought with money never
 * grow. Balances move only by the rules below (gifts, accosts, billed call minutes, 积分 exchange, withdrawals).
 */
final class WalletApi {
    /** VIP tiers in the order MemberFragment reads them (rb3 <- [0], rb2 <- [1] (default), rb1 <- [2]): productId, months, price, old price. */
    static final String[][] VIP_PRICES = {{"vip12", "12", "298.00", "360.00"}, {"vip3", "3", "88.00", "90.00"}, {"vip1", "1", "30.00", "30.00"}};
    static final String[][] CHATCARD_PRICES = {{"card12", "12", "168.00", "216.00"}, {"card3", "3", "48.00", "54.00"}, {"card1", "1", "18.00", "18.00"}};
    /** 爱币 packages: store_id, coins, price, old price (ChargeLoveFragment's first-order promo opens the one at 30.00). */
    static final Object[][] COIN_PRICES = {
            {"coin60", 60, 6.00, 6.00}, {"coin300", 300, 30.00, 30.00}, {"coin680", 680, 68.00, 68.00},
            {"coin1280", 1280, 128.00, 138.00}, {"coin3280", 3280, 328.00, 348.00}, {"coin6480", 6480, 648.00, 688.00}};
    /** Withdrawal packages (积分 -> 元): id, credit, yuan. */
    static final Object[][] CASH_CONFIG = {{"cash10", 1000, 10}, {"cash30", 3000, 30}, {"cash50", 5000, 50}, {"cash100", 10000, 100}};
    static final Object[][] INVITE_CASH_CONFIG = {{"icash5", 500, 5}, {"icash10", 1000, 10}, {"icash30", 3000, 30}};
    /** Exchange packages (积分 -> 爱币): id, credit, coins. */
    static final Object[][] EXCHANGE_CONFIG = {{"ex10", 100, 10}, {"ex50", 500, 50}, {"ex100", 1000, 100}, {"ex500", 5000, 500}};

    private WalletApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "orders/get_vip_price", c -> Result.ok(prices(VIP_PRICES)));
        Api.auth(s, st, "orders/get_chatcard_price", c -> Result.ok(prices(CHATCARD_PRICES)));
        Api.auth(s, st, "orders/is_first", c -> Result.ok(Views.map("result", paidOrders(c.st, c.me) > 0 ? 1 : 0)));
        Api.auth(s, st, "orders/make_vip_order", c -> makeOrder(c, "vip"));
        Api.auth(s, st, "orders/make_chatcard_order", c -> makeOrder(c, "chatcard"));
        Api.auth(s, st, "orders/make_coin_order", c -> makeOrder(c, "coin"));
        Api.auth(s, st, "orders/vip_pre_alipay", c -> prepay(c, false));
        Api.auth(s, st, "Orders/vip_pre_wxpay", c -> prepay(c, true));
        Api.auth(s, st, "user/get_my_vip", c -> Result.ok(memberMine(c.me)));
        Api.auth(s, st, "user/get_user_vip", WalletApi::userVip);
        Api.auth(s, st, "user/my_coin", c -> Result.ok(Views.map("rest", c.me.coin)));
        Api.auth(s, st, "user/my_credit", c -> Result.ok(Views.map("rest", c.me.credit + c.me.inviteCredit)));
        Api.auth(s, st, "user/my_credit_all", c -> Result.ok(Views.map("rest", c.me.credit)));
        Api.auth(s, st, "user/invite_credit", c -> Result.ok(Views.map("val", c.me.inviteCredit)));
        Api.auth(s, st, "user/coin_log", c -> logs(c, c.st.coinLogs));
        Api.auth(s, st, "user/credit_log", c -> logs(c, c.st.creditLogs));
        Api.auth(s, st, "user/coin_config", WalletApi::coinConfig);
        Api.auth(s, st, "user/credit_config", c -> Result.ok(configs(c.i("type", 1) == 2 ? INVITE_CASH_CONFIG : CASH_CONFIG)));
        Api.auth(s, st, "user/credit_coin_config", c -> Result.ok(configs(EXCHANGE_CONFIG)));
        Api.auth(s, st, "user/credit_to_coin", WalletApi::creditToCoin);
        Api.auth(s, st, "user/credit_taken", WalletApi::creditTaken);
        Api.auth(s, st, "user/tixian_adv", WalletApi::tixianAdv);
        Api.auth(s, st, "user/tixian_banner", c -> Result.ok(new ArrayList<>()));
        Api.auth(s, st, "feedback/save", WalletApi::feedback);
    }

    /** VipPrice {price, productId, month, old_price}. */
    static List<Object> prices(String[][] table) {
        List<Object> l = new ArrayList<>();
        for (String[] p : table) {
            l.add(Views.map("productId", p[0], "month", Integer.parseInt(p[1]), "price", p[2], "old_price", p[3], "id", p[0]));
        }
        return l;
    }

    static long paidOrders(Store st, User u) {
        return st.orders.values().stream().filter(o -> o.userId.equals(u.id) && "paid".equals(o.status)).count();
    }

    /** MemberMine {chat_card, vip_endline, result}: result as opMember draws VIP (1/2 active). */
    static Map<String, Object> memberMine(User u) {
        return Views.map("chat_card", u.chatCardEndline, "vip_endline", u.vipEndline, "result", Views.vipType(u));
    }

    static Object userVip(Ctx c) {
        User u = c.st.resolve(c.p("id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        return Result.ok(Views.map("result", Views.vipType(u)));
    }

    static String[] product(String kind, String id) {
        if ("coin".equals(kind)) {
            for (Object[] p : COIN_PRICES) {
                if (p[0].equals(id)) {
                    return new String[]{(String) p[0], String.valueOf(p[1]), String.format("%.2f", (Double) p[2])};
                }
            }
            return null;
        }
        for (String[] p : "vip".equals(kind) ? VIP_PRICES : CHATCARD_PRICES) {
            if (p[0].equals(id)) {
                return new String[]{p[0], p[1], p[2]};
            }
        }
        return null;
    }

    /** make_*_order(device_type, pay_type 1 Alipay / 2 WeChat, pay_id product, channel) -> VipOrder {order_sn}. */
    static Object makeOrder(Ctx c, String kind) {
        String payType = c.p("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return Result.fail("请选择支付方式");
        }
        String[] p = product(kind, c.p("pay_id"));
        if (p == null) {
            return Result.fail("商品不存在");
        }
        Order o = new Order();
        o.sn = "LC" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + Store.randomDigits(6);
        o.userId = c.me.id;
        o.kind = kind;
        o.productId = p[0];
        o.price = p[2];
        o.payType = payType;
        c.st.orders.put(o.sn, o);
        return Result.ok(Views.map("order_sn", o.sn, "price", o.price, "pay_type", payType));
    }

    /** vip_pre_alipay / vip_pre_wxpay(sn) -> VipAlipay {str}: the string the payment SDK is started with. */
    static Object prepay(Ctx c, boolean wechat) {
        Order o = c.st.orders.get(c.p("sn"));
        if (o == null || !o.userId.equals(c.me.id)) {
            return Result.fail("订单不存在");
        }
        if (!"unpaid".equals(o.status)) {
            return Result.fail("订单状态异常");
        }
        String nonce = Store.randomAlnum(32);
        long ts = Store.now();
        String str;
        if (wechat) {
            String prepayId = "wx" + ts + Store.randomDigits(10);
            // The pay screens read "key=value" pairs and skip a value holding '=': the package goes without one.
            String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=WXPay&partnerid=1900000000&prepayid=" + prepayId + "&timestamp=" + ts;
            str = "appid=YOUR_WECHAT_APP_ID&partnerid=1900000000&prepayid=" + prepayId + "&package=WXPay&noncestr=" + nonce
                    + "&timestamp=" + ts + "&sign=" + Sign.md5(signed).toUpperCase();
        } else {
            String biz = "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + o.price + "\",\"subject\":\"" + subject(o) + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String body = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + ts + "&version=1.0";
            str = body + "&sign=" + Sign.md5(body + nonce);
        }
        o.prepay = str;
        return Result.ok(Views.map("str", str));
    }

    static String subject(Order o) {
        return "vip".equals(o.kind) ? "VIP会员" : "chatcard".equals(o.kind) ? "畅聊卡" : "爱币充值";
    }

    /** coin_log / credit_log(type, page): type 0 all, else that log_type. */
    static Object logs(Ctx c, List<Log> all) {
        int type = c.i("type", 0);
        List<Log> l = new ArrayList<>();
        for (Log g : all) {
            if (g.userId.equals(c.me.id) && (type == 0 || String.valueOf(type).equals(g.logType))) {
                l.add(g);
            }
        }
        return Result.ok(Result.page(l, c.page(), 20, Views::log));
    }

    /** CoinConfig {coin, price, old_price, store_id}. */
    static Object coinConfig(Ctx c) {
        List<Object> l = new ArrayList<>();
        for (Object[] p : COIN_PRICES) {
            l.add(Views.map("store_id", p[0], "coin", p[1], "price", p[2], "old_price", p[3]));
        }
        return Result.ok(l);
    }

    /** CreditCoinConfig {id, credit, price}. */
    static List<Object> configs(Object[][] table) {
        List<Object> l = new ArrayList<>();
        for (Object[] p : table) {
            l.add(Views.map("id", p[0], "credit", p[1], "price", p[2]));
        }
        return l;
    }

    static Object[] config(Object[][] table, String id) {
        for (Object[] p : table) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** credit_to_coin(id): exchanges normal 积分 for 爱币 by an exchange package. */
    static Object creditToCoin(Ctx c) {
        Object[] p = config(EXCHANGE_CONFIG, c.p("id"));
        if (p == null) {
            return Result.fail("兑换项不存在");
        }
        int credit = (Integer) p[1];
        int coins = (Integer) p[2];
        if (c.me.credit < credit) {
            return Result.fail("可兑换积分不足");
        }
        c.st.addCredit(c.me, -credit, false, "4", "兑换爱币", credit + "积分兑换" + coins + "爱币", "");
        c.st.addCoin(c.me, coins, "2", "积分兑换", credit + "积分兑换" + coins + "爱币");
        return Result.ok("兑换成功", Views.map("rest", c.me.coin));
    }

    /**
     * credit_taken: (id, device, account, account_name, type 1 normal / 2 invite) by a package, or (credit, account,
     * account_name) by an amount of normal 积分 (100 积分 = 1 元). The 积分 leave at once; the payout is pending.
     */
    static Object creditTaken(Ctx c) {
        String account = c.p("account");
        String name = c.p("account_name");
        if (account.isEmpty() || name.isEmpty()) {
            return Result.fail("请填写支付宝账号和真实姓名");
        }
        boolean invite = c.i("type", 1) == 2;
        long credit;
        int yuan;
        if (c.req.has("id")) {
            Object[] p = config(invite ? INVITE_CASH_CONFIG : CASH_CONFIG, c.p("id"));
            if (p == null) {
                return Result.fail("提现项不存在");
            }
            credit = (Integer) p[1];
            yuan = (Integer) p[2];
        } else {
            credit = c.i("credit", 0);
            if (credit < 100 || credit % 100 != 0) {
                return Result.fail("提现积分须为100的整数倍");
            }
            yuan = (int) (credit / 100);
            invite = false;
        }
        if ((invite ? c.me.inviteCredit : c.me.credit) < credit) {
            return Result.fail("可兑换积分不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = c.st.nextId();
        w.userId = c.me.id;
        w.price = yuan;
        c.st.withdrawals.add(0, w);
        c.st.addCredit(c.me, -credit, invite, "3", "提现", "提现" + yuan + "元到支付宝", "");
        c.st.notice(c.me.id, 1, null, "提现申请已提交", "提现" + yuan + "元到支付宝 " + mask(account) + "，请等待审核", "");
        return Result.ok("申请成功", null);
    }

    static String mask(String account) {
        return account.length() <= 4 ? account : account.substring(0, 2) + "****" + account.substring(account.length() - 2);
    }

    /** TixianAdv {text}: the latest withdrawals, for the marquee. */
    static Object tixianAdv(Ctx c) {
        List<Object> l = new ArrayList<>();
        for (Withdrawal w : c.st.withdrawals) {
            User u = c.st.users.get(w.userId);
            if (u != null && l.size() < 20) {
                l.add(Views.map("text", u.name + " 成功提现 " + w.price + " 元"));
            }
        }
        return Result.ok(l);
    }

    static Object feedback(Ctx c) {
        String content = c.p("content");
        if (content.isEmpty() || content.length() > 1000) {
            return Result.fail("请输入1-1000字的反馈内容");
        }
        Feedback f = new Feedback();
        f.id = c.st.nextId();
        f.userId = c.me.id;
        f.content = content;
        f.images = c.p("image_url");
        c.st.feedbacks.add(f);
        return Result.ok("提交成功", null);
    }
}
