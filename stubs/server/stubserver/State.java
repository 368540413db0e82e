// Stand-in for the app's server: the in-memory records that the server stand-in (StubServer) keeps.
// Plain public collections, so that tests can read them; lock on this object while touching them.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Msg> messages = new LinkedHashMap<>();
    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    /** phone -> last verification code, and the type it was sent for (user_reg, user_forget, user_alter). */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> codeTypes = new HashMap<>();
    /** phone -> the code type whose check passed (checkRegCode, checkForgetCode), until the password is set. */
    public final Map<String, String> verified = new HashMap<>();
    /** online_number -> payment asked through Alipay or WeChat. */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> complaints = new ArrayList<>();
    /** Uploaded pictures by their stored path. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Every message received on the push socket, in order (type 11 binds, 9 beats, 3/5/6 order events). */
    public final List<Map<String, String>> socketIn = new ArrayList<>();
    /** Users bound to a push connection now. */
    public final Set<String> online = new LinkedHashSet<>();
    /** Per star level (1..5): its remark and its tags. */
    public final List<String[]> assessLevels = new ArrayList<>();
    public final List<String> guidePics = new ArrayList<>();
    public String serverPhone = "400-600-8000";
    public int installs;
    private int seq;

    State() {
        assessLevels.add(new String[]{"非常不满意", "态度恶劣", "绕路", "车内脏乱"});
        assessLevels.add(new String[]{"不满意", "迟到", "绕路", "车况较差"});
        assessLevels.add(new String[]{"一般", "路线不熟", "车内有异味", "驾驶急躁"});
        assessLevels.add(new String[]{"满意", "准时到达", "路线熟悉", "车内整洁"});
        assessLevels.add(new String[]{"非常满意", "服务热情", "驾驶平稳", "车内整洁", "准时到达"});
        guidePics.add("/Public/guide/1.png");
        guidePics.add("/Public/guide/2.png");
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    public static class User {
        public String id, phone, pass, name, alias;
        public String sex = "0", age = "", head_pic = "";
        public BigDecimal balance = BigDecimal.ZERO;
    }

    /** status: 1 waiting for a driver, 2 accepted, 6 the driver has set off (moved since accepting),
     * 3 in the trip, 4 ended (pay_status 0 unpaid, 1 paid), 0 cancelled. */
    public static class Order {
        public String id, user_id, start_address, start_lat, start_lng, end_address, end_lat, end_lng;
        public String order_type, bespeak_time, time, candidates, driver_id = "";
        public String status = "1", pay_status = "0";
        /** km and minutes: the estimate until the trip reports progress, then the trip's own. */
        public double distance;
        public int travel_time;
        public BigDecimal money, plus_money = BigDecimal.ZERO, paid_balance = BigDecimal.ZERO;
        /** When the order stops waiting for a driver (epoch ms). */
        public long expires;
        public String assess_status = "0", stars = "0", stars_remark = "", assess_item = "[]", other_assess = "";

        public BigDecimal total() {
            return money.add(plus_money);
        }
    }

    public static class Msg {
        public String id, user_id, title, content, time, link = "", head_pic = "", is_system = "0", read_status = "0";
    }

    public static class Driver {
        public String id, name, license_num, brand, phone, head_pic = "";
        public int order_count;
        public double lat, lng;
    }

    public static class Payment {
        public String online_number, user_id, order_id;
        public BigDecimal money;
        public boolean paid;
    }
}
