package com.a90.xinyang;


import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.dailog.login.Address_Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;


/** The steps that the order, trip and socket tests share: log in where the location is known, take the
 * start from the map, pick the end in the address dialog and call a driver. */
public abstract class OrderFlow extends AppTest {
    protected HomeAct home;
    protected String orderId;

    protected HomeAct startWithLocation() {
        grantLocation();
        return home = startLoggedIn("13900000001", "123456");
    }

    /** Calls a driver to 信阳东站; returns once the order is placed (its waiting view is the test's). */
    protected String callDriver() {
        startWithLocation();
        waitFor(() -> !home.driverlist.isEmpty() && text(home.home_fm, R.id.start).length() > 0);
        click(view(home.home_fm, R.id.end_address));
        pick("信阳东站");
        waitFor(() -> text(home.home_fm, R.id.money).length() > 0);
        click(view(home.home_fm, R.id.call_driver));
        waitFor(() -> home.orderid != null && server.state.orders.containsKey(home.orderid));
        return orderId = home.orderid;
    }

    /** Calls a driver and waits for the order's waiting view (getOrderInfo with no driver yet). */
    protected String placeOrder() {
        callDriver();
        waitFor(() -> home.createtime > 0 && home.add_orderMonenyFm.isVisible());
        return orderId;
    }

    /** Types the place into the address dialog and picks its row. */
    protected void pick(String place) {
        Address_Dialog dialog = home.home_fm.address_dialog;
        dialog.postion_edt.setText(place);
        waitFor(() -> row(dialog.recyclerView, place) != null);
        click(row(dialog.recyclerView, place));
    }


    protected State.Order order() {
        return server.state.orders.get(orderId);
    }

    /** The order events (or other messages) of this type that the push server received. */
    protected List<Map<String, String>> received(String type) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (server.state) {
            for (Map<String, String> m : server.state.socketIn) if (type.equals(m.get("type"))) out.add(m);
        }
        return out;
    }

    /** Confirms (or with false dismisses) the hint dialog shown last. */
    protected static void answer(boolean sure) {
        click(latestDialog().findViewById(sure ? R.id.btn_sure : R.id.btn_delete));
    }
}
