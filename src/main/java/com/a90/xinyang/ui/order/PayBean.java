/*
 * Serializable carrier that moves an order's amounts between payment screens in an Intent extra.
 */
package com.a90.xinyang.ui.order;

import java.io.Serializable;

public class PayBean implements Serializable {
    public String id;
    public double online_money;
    public String total_money;
    public String unline_money;
}
