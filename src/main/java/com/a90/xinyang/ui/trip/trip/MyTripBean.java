/*
 * Mutable holder of one trip row: addresses, time, status and pay status as Strings, plus
 * status_str, a display label stored separately from the raw status.
 */
package com.a90.xinyang.ui.trip.trip;

/**
 * A row of myUserOrder, with the status text that MyTripAct works out for it.
 */
public class MyTripBean {
    /**
     * Ids are text, so compare them with equals rather than as numbers.
     */
    private String id;
    private String start_address;
    private String end_address;
    private String time;
    /**
     * Changing status does not touch status_str; the label must be set on its own.
     */
    private String status;
    /**
     * Kept apart from status; neither is derived from the other here.
     */
    private String pay_status;
    private String order_type;
    /**
     * Null until setStatus_str is called; MyTripAdapter puts it in the row's status label.
     */
    private String status_str;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }
}
