// Stand-in for the app's server: the API methods that StubServer answers, each worked out from the
// request's parameters and the in-memory State (the caller holds the lock on the state).
package stubserver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Answers each server API method by name from the request's parameters, its uploaded files and the
 * shared State, and returns the reply data while setting the reply message on a Reply. A request
 * that cannot be served throws Fail with a user-facing message. The sign-up, reset and
 * password-change flows span several calls. verCode stores a code and its type. checkRegCode or
 * checkForgetCode records the phone as verified. setUserPass or userForgetPass then uses that
 * state, and codeUsed clears it. Online payments are recorded by payment, and settle later applies
 * them to a balance or an order.
 */
class Api {
    /**
     * Unchecked, so any helper at any depth can reject the request without declaring it.
     */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /**
     * call overwrites msg where a method has its own success text; otherwise the default text
     * stays.
     */
    static class Reply {
        String msg = "操作成功";
        Object data = "";
    }

    private final StubServer server;
    private final State state;
    /**
     * Used only to draw verification codes.
     */
    private final Random random = new Random();

    Api(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    /**
     * Dispatches on the method name and returns a string, map or list as the reply data.
     * Parameters missing from p read as empty strings through v. An unknown method name throws
     * Fail.
     */
    Object call(String method, Map<String, String> p, Map<String, byte[]> files, Reply r) {
        State.User u;
        State.Order o;
        switch (method) {
            case "isNewUser":
                // "1" means no user has this phone yet, and "0" means one does.
                return userByPhone(v(p, "phone")) == null ? "1" : "0";
            case "verCode":
                return verCode(v(p, "phone"), v(p, "type"), r);
            case "checkRegCode":
            case "checkForgetCode":
                // The two check methods share one path. The method name picks the code type that
                // must have been sent, and a match marks the phone verified for that type only.
                String type = method.equals("checkRegCode") ? "user_reg" : "user_forget";
                checkCode(v(p, "phone"), type, v(p, "code_num"));
                state.verified.put(v(p, "phone"), type);
                r.msg = "验证成功";
                return "";
            case "setUserPass":
                // Requires a prior checkRegCode for this phone. verCode and codeUsed both clear
                // verified, so each new code must be checked again.
                if (!"user_reg".equals(state.verified.get(v(p, "phone")))) throw new Fail("请先验证手机号");
                if (userByPhone(v(p, "phone")) != null) throw new Fail("该手机号已注册");
                // After the user is created, codeUsed drops the code's type, so the next flow
                // needs a new code.
                u = newUser(v(p, "phone"), pass(p));
                codeUsed(u.phone);
                r.msg = "注册成功";
                return u.id;
            case "userForgetPass":
                if (!"user_forget".equals(state.verified.get(v(p, "phone")))) throw new Fail("请先验证手机号");
                u = registered(v(p, "phone"));
                u.pass = pass(p);
                codeUsed(u.phone);
                r.msg = "密码已重置";
                return u.id;
            case "altUserPass":
                u = registered(v(p, "phone"));
                checkCode(u.phone, "user_alter", v(p, "code_num"));
                u.pass = pass(p);
                codeUsed(u.phone);
                r.msg = "密码修改成功";
                return "";
            case "userLogin":
                u = registered(v(p, "phone"));
                // Because case is ignored, a sent "ABC" matches a stored "abc".
                if (!u.pass.equalsIgnoreCase(v(p, "pass"))) throw new Fail("密码错误");
                r.msg = "登录成功";
                return u.id;
            case "getUserInfo":
                // An unknown or missing user_id is no error here: userInfo(null) replies with an
                // empty user and order_status 0.
                return userInfo(state.users.get(v(p, "user_id")));
            case "setUserInfo":
                u = user(p);
                // Only keys present in the request change a field. A key sent with an empty value
                // sets that field to "".
                if (p.containsKey("name")) u.name = v(p, "name");
                if (p.containsKey("sex")) u.sex = v(p, "sex");
                if (p.containsKey("age")) u.age = v(p, "age");
                r.msg = "保存成功";
                return "";
            case "uploadImg":
                // Takes the head_pic part if one was sent, otherwise the first uploaded file of
                // any name. No file, or an empty one, is rejected.
                byte[] pic = files.containsKey("head_pic") ? files.get("head_pic")
                        : files.isEmpty() ? null : files.values().iterator().next();
                if (pic == null || pic.length == 0) throw new Fail("请选择图片");
                // Kept in memory under a fresh path. The client passes that path to setUserHead,
                // which only checks that it is non-empty.
                String path = "/Uploads/head/" + state.nextId() + ".jpg";
                state.uploads.put(path, pic);
                r.msg = "上传成功";
                return map("head_pic", path);
            case "setUserHead":
                u = user(p);
                if (v(p, "head").isEmpty()) throw new Fail("请先上传头像");
                u.head_pic = v(p, "head");
                r.msg = "头像已更新";
                return "";
            case "getUserAccount":
                return StubServer.money(user(p).balance);
            case "rechargePayData":
                u = user(p);
                // Rounded to cents. The payment has no order id, so settle credits the whole
                // amount to the balance.
                BigDecimal amount = amount(v(p, "money"), "请输入正确的充值金额");
                return payment(u.id, null, amount, "账户充值", "余额充值" + StubServer.money(amount) + "元");
            case "orderPayPage":
                // Only an order with status 4 and pay_status 0 can be paid. The balance covers up
                // to the total: with total 30.00 and balance 12.50, unline_money is 12.50 and
                // online_money is 17.50.
                o = unpaid(order(p));
                BigDecimal fromBalance = fromBalance(o);
                return map("online_money", StubServer.money(o.total().subtract(fromBalance)),
                        "total_money", StubServer.money(o.total()), "unline_money", StubServer.money(fromBalance));
            case "orderPayData":
                o = unpaid(order(p));
                BigDecimal online = o.total().subtract(fromBalance(o));
                // Nothing is deducted yet. settle takes the balance part when the online payment
                // is reported.
                if (online.signum() > 0) {
                    return payment(o.user_id, o.id, online, "行程车费", "订单" + o.id + "车费" + StubServer.money(online) + "元");
                }
                // The balance covers the whole fare, so it is charged at once and no online
                // payment is made.
                u = state.users.get(o.user_id);
                u.balance = u.balance.subtract(o.total());
                o.paid_balance = o.total();
                o.pay_status = "1";
                r.msg = "支付成功";
                return "";
            case "getGuide":
                List<Object> guide = new ArrayList<>();
                for (String url : state.guidePics) guide.add(map("url", url));
                return guide;
            case "installCount":
                state.installs++;
                return "";
            case "getEstimateMoney":
            case "getOrderMoney":
                // Both method names give the same quote. travel_time is truncated to whole
                // minutes, so 12.9 becomes 12. Non-numeric input fails in number.
                double km = number(v(p, "distance"));
                int minutes = (int) number(v(p, "travel_time"));
                return map("distance", StubServer.km(km), "travel_time", String.valueOf(minutes),
                        "total_money", StubServer.fare(km, minutes));
            case "setOrder":
                return setOrder(p, user(p), r);
            case "getOrderInfo":
                o = order(p);
                // driver stays "" until the order has a driver_id.
                return map("driver", o.driver_id.isEmpty() ? "" : driverInfo(state.drivers.get(o.driver_id)), "order", orderInfo(o));
            case "orderPlus":
                o = order(p);
                // Allowed only while status is 1. Raises accumulate, so 5.00 then 3.50 gives 8.50,
                // and the reply is that running sum.
                if (!o.status.equals("1")) throw new Fail("司机已接单，不能加价");
                o.plus_money = o.plus_money.add(amount(v(p, "money"), "请输入正确的加价金额"));
                r.msg = "加价成功";
                return StubServer.money(o.plus_money);
            case "cancelOrder":
                o = order(p);
                // Status 3 gets its own message. Otherwise only statuses 1, 2 and 6 can be
                // cancelled, and status 0 hides the order from myUserOrder.
                if (o.status.equals("3")) throw new Fail("行程已开始，不能取消");
                if (!Arrays.asList("1", "2", "6").contains(o.status)) throw new Fail("订单已结束");
                o.status = "0";
                r.msg = "订单已取消";
                return "";
            case "myUserOrder":
                u = user(p);
                List<Object> trips = new ArrayList<>();
                for (State.Order t : state.orders.values()) {
                    // Cancelled orders (status 0) are left out. page then reverses the rows, so
                    // the last orders in state.orders come first.
                    if (t.user_id.equals(u.id) && !t.status.equals("0")) {
                        trips.add(map("id", t.id, "start_address", t.start_address, "end_address", t.end_address, "time", t.time,
                                "status", t.status, "pay_status", t.pay_status, "order_type", t.order_type));
                    }
                }
                return page(trips, v(p, "page"));
            case "delUserOrder":
                o = order(p);
                // Only paid orders can be deleted, and deletion removes them from the state
                // entirely.
                if (!o.pay_status.equals("1")) throw new Fail("未完成订单不能删除");
                state.orders.remove(o.id);
                r.msg = "删除成功";
                return "";
            case "getAssessItem":
                List<Object> levels = new ArrayList<>();
                // Level i (counting from 0) becomes stars i+1. Element 0 of each array is the
                // remark and the rest are items, which are sent as a JSON string, not a nested
                // list.
                for (int i = 0; i < state.assessLevels.size(); i++) {
                    String[] level = state.assessLevels.get(i);
                    List<Object> items = new ArrayList<>();
                    for (int n = 1; n < level.length; n++) items.add(map("assess_item", level[n]));
                    levels.add(map("stars", String.valueOf(i + 1), "stars_remark", level[0], "assess_item", StubServer.GSON.toJson(items)));
                }
                return levels;
            case "assessOrder":
                o = order(p);
                if (!o.pay_status.equals("1")) throw new Fail("订单未完成，不能评价");
                if (!o.assess_status.equals("0")) throw new Fail("该订单已评价");
                // stars must be one of the strings 1 to 5. The order must already be paid and not
                // yet assessed.
                if (!Arrays.asList("1", "2", "3", "4", "5").contains(v(p, "stars"))) throw new Fail("请选择评价星级");
                o.stars = v(p, "stars");
                o.stars_remark = v(p, "stars_remark");
                // An empty item list is stored as "[]" so it still reads as a JSON array.
                o.assess_item = v(p, "assess_item").isEmpty() ? "[]" : v(p, "assess_item");
                o.other_assess = v(p, "other_assess");
                o.assess_status = "1";
                r.msg = "评价成功";
                return "";
            case "complaintOrder":
                o = order(p);
                if (v(p, "complaint_content").isEmpty()) throw new Fail("请输入投诉意见");
                state.complaints.add(map("order_id", o.id, "user_id", o.user_id, "content", v(p, "complaint_content"), "time", now()));
                r.msg = "投诉已提交";
                return "";
            case "userMsgList":
                u = user(p);
                List<Object> msgs = new ArrayList<>();
                // Only the requesting user's messages are listed, newest-last in state order
                // before page reverses them.
                for (State.Msg m : state.messages.values()) if (m.user_id.equals(u.id)) msgs.add(msgInfo(m));
                return page(msgs, v(p, "page"));
            case "userMsgDetails":
                State.Msg m = msg(p);
                // Opening a message's details marks it read.
                m.read_status = "1";
                return msgInfo(m);
            case "delUserMsg":
                // msg rejects a message of another user when user_id is given.
                state.messages.remove(msg(p).id);
                r.msg = "删除成功";
                return "";
            case "userSubmitView":
                u = user(p);
                if (v(p, "content").isEmpty()) throw new Fail("请输入反馈信息");
                state.feedback.add(map("user_id", u.id, "content", v(p, "content"), "time", now()));
                r.msg = "感谢您的反馈";
                return "";
            default:
                throw new Fail("没有这个接口：" + method);
        }
    }

    /**
     * Register needs an unknown phone, and forget or alter needs a known one. The phone must be 1
     * followed by ten digits. A new code replaces the previous code and type and drops any earlier
     * verification.
     */
    private Object verCode(String phone, String type, Reply r) {
        if (!Arrays.asList("user_reg", "user_forget", "user_alter").contains(type)) throw new Fail("验证码类型错误");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        boolean known = userByPhone(phone) != null;
        if (type.equals("user_reg") && known) throw new Fail("该手机号已注册");
        if (!type.equals("user_reg") && !known) throw new Fail("该手机号未注册");
        // Zero-padded, so 4217 becomes "004217". Codes range from 000000 to 999999.
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        state.codes.put(phone, code);
        state.codeTypes.put(phone, type);
        state.verified.remove(phone);
        // The code goes to standard output instead of being sent as a text message.
        System.out.println("[server stand-in] text message to " + phone + " (" + type + "): verification code " + code);
        r.msg = "验证码已发送";
        return "";
    }

    /**
     * The type must match the last one requested. The code stays valid until codeUsed drops its
     * type, so a check can be repeated.
     */
    private void checkCode(String phone, String type, String code) {
        if (!type.equals(state.codeTypes.get(phone))) throw new Fail("请先获取验证码");
        if (!code.equals(state.codes.get(phone))) throw new Fail("验证码错误");
    }

    private void codeUsed(String phone) {
        state.codeTypes.remove(phone);
        state.verified.remove(phone);
    }

    /**
     * A duplicate phone gives IllegalStateException here, not Fail. A new user is named by phone
     * and aliased "xy" plus id, so id 17 gives xy17. Each new user gets two messages.
     */
    State.User newUser(String phone, String pass) {
        if (userByPhone(phone) != null) throw new IllegalStateException("phone already registered: " + phone);
        State.User u = new State.User();
        u.id = state.nextId();
        u.phone = phone;
        u.pass = pass;
        u.name = phone;
        u.alias = "xy" + u.id;
        state.users.put(u.id, u);
        addMsg(u.id, "出行须知", "欢迎使用，乘车前请阅读出行须知。", server.base + "/page/notice", "1");
        addMsg(u.id, "注册成功", "您的账号" + phone + "已注册成功，祝您出行愉快。", "", "0");
        return u;
    }

    private void addMsg(String userId, String title, String content, String link, String system) {
        State.Msg m = new State.Msg();
        m.id = state.nextId();
        m.user_id = userId;
        m.title = title;
        m.content = content;
        m.link = link;
        m.is_system = system;
        m.time = now();
        state.messages.put(m.id, m);
    }

    /**
     * Picks the user's current order: any active order wins over a finished unpaid one (status 4,
     * pay_status 0), and among equals the later one in iteration wins. order_status is the active
     * order's status, 5 for one awaiting payment, and 0 for none.
     */
    private Object userInfo(State.User u) {
        State.Order current = null;
        if (u != null) {
            for (State.Order o : state.orders.values()) {
                if (o.user_id.equals(u.id) && (active(o) || (o.status.equals("4") && o.pay_status.equals("0")))) {
                    if (current == null || active(o) || !active(current)) current = o;
                }
            }
        }
        String status = current == null ? "0" : active(current) ? current.status : "5";
        return map("user", u == null ? "" : map("id", u.id, "phone", u.phone, "name", u.name, "sex", u.sex, "age", u.age,
                        "head_pic", u.head_pic, "alias", u.alias),
                "agree", server.base + "/page/agree", "about", server.base + "/page/about", "rule", server.base + "/page/rule",
                "server_phone", state.serverPhone, "order_status", status, "order_id", current == null ? "" : current.id);
    }

    /**
     * Refuses a second active order. driver_id carries the candidate drivers as sent, and an empty
     * value means none. An all-digit bespeak_time is read as seconds and multiplied by 1000;
     * otherwise the time is now. The offer expires orderSeconds from now.
     */
    private Object setOrder(Map<String, String> p, State.User u, Reply r) {
        for (State.Order o : state.orders.values()) {
            if (o.user_id.equals(u.id) && active(o)) throw new Fail("您有未完成的订单");
        }
        if (v(p, "driver_id").isEmpty()) throw new Fail("附近没有司机");
        State.Order o = new State.Order();
        o.id = state.nextId();
        o.user_id = u.id;
        o.start_address = v(p, "start_address");
        o.start_lat = v(p, "start_lat");
        o.start_lng = v(p, "start_lng");
        o.end_address = v(p, "end_address");
        o.end_lat = v(p, "end_lat");
        o.end_lng = v(p, "end_lng");
        o.distance = number(v(p, "distance"));
        o.travel_time = (int) number(v(p, "travel_time"));
        o.money = StubServer.fareOf(o.distance, o.travel_time);
        o.order_type = v(p, "order_type");
        o.bespeak_time = v(p, "bespeak_time");
        o.time = o.bespeak_time.matches("\\d+") ? time(Long.parseLong(o.bespeak_time) * 1000) : now();
        o.candidates = v(p, "driver_id");
        o.expires = System.currentTimeMillis() + server.orderSeconds * 1000L;
        state.orders.put(o.id, o);
        r.msg = "下单成功";
        return o.id;
    }

    /**
     * active_time is the seconds left until expires, floored, so it turns negative after expiry:
     * 1500 ms past gives -2.
     */
    private Object orderInfo(State.Order o) {
        return map("id", o.id, "status", o.status, "pay_status", o.pay_status, "order_type", o.order_type, "time", o.time,
                "start_address", o.start_address, "end_address", o.end_address, "distance", StubServer.km(o.distance),
                "travel_time", String.valueOf(o.travel_time), "money", StubServer.money(o.money),
                "plus_money", StubServer.money(o.plus_money), "total_money", StubServer.money(o.total()),
                "active_time", String.valueOf(Math.floorDiv(o.expires - System.currentTimeMillis(), 1000L)),
                "assess_status", o.assess_status, "stars", o.stars, "stars_remark", o.stars_remark,
                "assess_item", o.assess_item, "other_assess", o.other_assess);
    }

    private static Object driverInfo(State.Driver d) {
        return map("id", d.id, "name", d.name, "license_num", d.license_num, "brand", d.brand, "phone", d.phone,
                "head_pic", d.head_pic, "order_count", String.valueOf(d.order_count));
    }

    private static Object msgInfo(State.Msg m) {
        return map("id", m.id, "title", m.title, "content", m.content, "head_pic", m.head_pic, "time", m.time,
                "link", m.link, "is_system", m.is_system, "read_status", m.read_status);
    }

    /** A payment for Alipay or WeChat; it is settled when the payment service reports it (StubServer.paid). */
    private Object payment(String userId, String orderId, BigDecimal money, String title, String body) {
        // The number joins the current milliseconds with a fresh id. return_url carries it to this
        // server's /notify path.
        State.Payment pay = new State.Payment();
        pay.online_number = "XY" + System.currentTimeMillis() + state.nextId();
        pay.user_id = userId;
        pay.order_id = orderId;
        pay.money = money;
        state.payments.put(pay.online_number, pay);
        return map("online_number", pay.online_number, "title", title, "body", body, "money", StubServer.money(money),
                "return_url", server.base + "/notify?online_number=" + pay.online_number);
    }

    /**
     * Repeat reports return early, and a missing payment is an argument error. A recharge credits
     * its whole amount. For an order, the online money pays total minus the balance part: total
     * 30.00 paid online 17.50 leaves paid_balance 12.50, which is taken from the balance. If the
     * order is gone or already paid, the payment is still marked paid but nothing moves.
     */
    void settle(State.Payment pay) {
        if (pay == null) throw new IllegalArgumentException("no such payment");
        if (pay.paid) return;
        pay.paid = true;
        State.User u = state.users.get(pay.user_id);
        if (pay.order_id == null) {
            u.balance = u.balance.add(pay.money);
        } else {
            State.Order o = state.orders.get(pay.order_id);
            if (o == null || !o.pay_status.equals("0")) return;
            o.paid_balance = o.total().subtract(pay.money);
            u.balance = u.balance.subtract(o.paid_balance);
            o.pay_status = "1";
        }
    }

    /** The part of the fare that the balance covers. */
    private BigDecimal fromBalance(State.Order o) {
        // A negative balance counts as 0, and a balance above the total counts as the total:
        // balance 50 with total 30 gives 30.
        return state.users.get(o.user_id).balance.max(BigDecimal.ZERO).min(o.total());
    }

    /**
     * Builds a small UTF-8 HTML page for one of four names. Any other name throws
     * IllegalArgumentException.
     */
    String page(String name) {
        String title, text;
        switch (name) {
            case "agree":
                title = "法律条款";
                text = "使用本服务即表示您同意平台的用户协议与隐私政策。";
                break;
            case "about":
                title = "关于我们";
                text = "为信阳市民提供便捷的网约车出行服务。客服电话：" + state.serverPhone;
                break;
            case "rule":
                title = "计价规则";
                text = "起步价" + StubServer.START_FARE + "元（含" + StubServer.START_KM + "公里），超出部分每公里"
                        + StubServer.PER_KM + "元，另按行程时间每分钟" + StubServer.PER_MINUTE + "元。";
                break;
            case "notice":
                title = "出行须知";
                text = "请在约定地点上车，系好安全带，行程结束后及时支付车费。";
                break;
            default:
                throw new IllegalArgumentException("no such page: " + name);
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    /**
     * Reverses rows in place, then copies one page. Page n starts at (n-1)*pageSize, and a
     * non-numeric page or 0 counts as 1. With pageSize 10 and 25 rows, page 3 gives rows 20 to 24
     * and page 4 gives an empty list.
     */
    private List<Object> page(List<Object> rows, String page) {
        Collections.reverse(rows);
        int from = (Math.max(1, page.matches("\\d+") ? Integer.parseInt(page) : 1) - 1) * server.pageSize;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + server.pageSize)));
    }

    /**
     * A linear scan that returns the first user with this phone.
     */
    private State.User userByPhone(String phone) {
        for (State.User u : state.users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private State.User registered(String phone) {
        State.User u = userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    private State.User user(Map<String, String> p) {
        State.User u = state.users.get(v(p, "user_id"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The order named by order_id; one of another user (when user_id is given) is not found. */
    private State.Order order(Map<String, String> p) {
        // Without user_id, any order can be reached by its id.
        State.Order o = state.orders.get(v(p, "order_id"));
        if (o == null || (p.containsKey("user_id") && !o.user_id.equals(v(p, "user_id")))) throw new Fail("订单不存在");
        return o;
    }

    private State.Order unpaid(State.Order o) {
        if (!o.status.equals("4") || !o.pay_status.equals("0")) throw new Fail("该订单无需支付");
        return o;
    }

    private State.Msg msg(Map<String, String> p) {
        State.Msg m = state.messages.get(v(p, "msg_id"));
        if (m == null || (p.containsKey("user_id") && !m.user_id.equals(v(p, "user_id")))) throw new Fail("消息不存在");
        return m;
    }

    /**
     * Statuses 1, 2, 3 and 6 count as in progress. 0 (cancelled) and 4 do not.
     */
    private static boolean active(State.Order o) {
        return Arrays.asList("1", "2", "3", "6").contains(o.status);
    }

    private static String pass(Map<String, String> p) {
        if (v(p, "pass").isEmpty()) throw new Fail("请输入密码");
        return v(p, "pass");
    }

    /**
     * Trims and requires a positive decimal, rounded half-up to cents, so " 12.345 " becomes
     * 12.35. Zero, negatives and non-numbers all give Fail with the caller's message.
     */
    private static BigDecimal amount(String s, String error) {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            if (m.signum() > 0) return m.setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(error);
    }

    /**
     * Empty or non-numeric text, such as a missing parameter, becomes a Fail that names the value.
     */
    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + s);
        }
    }

    /**
     * A missing key reads as "", so callers never handle null.
     */
    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s;
    }

    @SuppressWarnings("unchecked")
    static <T> Map<String, T> map(Object... kv) {
        Map<String, T> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (T) kv[i + 1]);
        return m;
    }

    /**
     * Minutes precision in the JVM's default time zone, the same format time uses for booked
     * times.
     */
    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    /**
     * Gives lowercase hex. %032x restores the leading zeros that BigInteger drops.
     */
    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
