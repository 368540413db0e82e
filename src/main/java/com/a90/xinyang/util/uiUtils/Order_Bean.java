/*
 * Read-only holder pairing a driver record with an order record; there are no setters, and every
 * value, amounts and counts included, is a String that stays null when absent.
 */
package com.a90.xinyang.util.uiUtils;

/**
 * getOrderInfo's data once a driver has taken the order.
 */
public class Order_Bean {
    /**
     * Null unless set, so check getDriver and getOrder before reading nested values.
     */
    private DriverBean driver;
    private OrderBean order;

    public DriverBean getDriver() {
        return driver;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Static nested class, so it can be instantiated without an enclosing Order_Bean; OrderBean
     * below is the same.
     */
    public static class DriverBean {
        private String id;
        private String name;
        private String license_num;
        private String brand;
        private String phone;
        private String head_pic;
        /**
         * A count kept as text; parse it before comparing or adding.
         */
        private String order_count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLicense_num() {
            return license_num;
        }

        public String getBrand() {
            return brand;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getOrder_count() {
            return order_count;
        }
    }

    public static class OrderBean {
        /**
         * Distance as text, with no unit attached in this class.
         */
        private String distance;
        /**
         * money, total_money and plus_money are read as given; total_money is not computed from
         * the other two here.
         */
        private String money;
        private String total_money;
        private String plus_money;
        private String time;
        private String start_address;
        private String end_address;
        /**
         * status and assess_status are independent strings; neither is derived from the other
         * here.
         */
        private String status;
        private String assess_status;
        /**
         * Star rating as text, not a number.
         */
        private String stars;
        private String assess_item;
        private String stars_remark;
        private String other_assess;

        public String getDistance() {
            return distance;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getPlus_money() {
            return plus_money;
        }

        public String getTime() {
            return time;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getStatus() {
            return status;
        }

        public String getAssess_status() {
            return assess_status;
        }

        public String getStars() {
            return stars;
        }

        public String getAssess_item() {
            return assess_item;
        }

        public String getStars_remark() {
            return stars_remark;
        }

        public String getOther_assess() {
            return other_assess;
        }
    }
}
