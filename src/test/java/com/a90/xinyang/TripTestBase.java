package com.a90.xinyang;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;

import java.math.BigDecimal;

import stubserver.State;

/** The trips screens' common steps: a logged-in user's orders put into the server's state, and My trips. */
public abstract class TripTestBase extends AppTest {
    protected HomeAct home;

    protected void start() {
        home = startLoggedIn("13900000001", "123456");
    }

    /** An order of the logged-in user in the given status (driver 101 once past waiting); returns its id. */
    protected String order(String status, String payStatus, String from) {
        synchronized (server.state) {
            State.Order o = new State.Order();
            o.id = String.valueOf(901 + server.state.orders.size());
            o.user_id = new UserDao().queryForFirst().id;
            o.start_address = from;
            o.end_address = "信阳东站";
            o.start_lat = o.end_lat = "32.1285";
            o.start_lng = o.end_lng = "114.0910";
            o.order_type = "1";
            o.bespeak_time = "";
            o.time = "2026-08-01 09:" + o.id.substring(1);
            o.candidates = "101";
            o.driver_id = status.equals("1") ? "" : "101";
            o.status = status;
            o.pay_status = payStatus;
            o.distance = 6.5;
            o.travel_time = 14;
            o.money = new BigDecimal("22.00");
            o.expires = System.currentTimeMillis() + 300000;
            server.state.orders.put(o.id, o);
            return o.id;
        }
    }

    /** Opens My trips from the side menu, as the user does. */
    protected Activity myTrips() {
        click(home.activity_home_left);
        click(home.my_trip);
        Activity trips = open(home);
        waitFor(() -> rows(trips).getAdapter().getItemCount() > 0 || texts(trips).contains("暂未开启行程"));
        return trips;
    }

    protected static RecyclerView rows(Activity trips) {
        return trips.findViewById(R.id.rv_list);
    }

    /** Opens the order's screen from its row in My trips and waits for it to load. */
    protected Activity openTrip(String from) {
        Activity trips = myTrips();
        click(row(rows(trips), from));
        Activity trip = open(trips);
        idle(300);
        return trip;
    }
}
