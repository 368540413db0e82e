/*
 * Read-only holder of a user record and several app-level strings; there are no setters, and every
 * value, numbers such as age or order_id included, is a String that stays null when absent.
 */
package com.a90.xinyang.ui.home;

/**
 * getUserInfo's data: the user and the app's links, service phone and current order.
 */
public class UserBean {
    /**
     * Null unless set, so callers of getUser need a null check.
     */
    private UserInfoBean user;
    private String agree;
    private String about;
    private String server_phone;
    private String rule;
    private String order_status;
    private String order_id;

    public UserInfoBean getUser() {
        return user;
    }

    public String getAgree() {
        return agree;
    }

    public String getAbout() {
        return about;
    }

    public String getServer_phone() {
        return server_phone;
    }

    public String getRule() {
        return rule;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing UserBean.
     */
    public static class UserInfoBean {
        private String name;
        private String head_pic;
        private String sex;
        /**
         * Kept as text; parse it before any arithmetic.
         */
        private String age;
        private String alias;

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAlias() {
            return alias;
        }
    }
}
