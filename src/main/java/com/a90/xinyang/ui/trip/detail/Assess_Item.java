package com.a90.xinyang.ui.trip.detail;

/**
 * One star level of getAssessItem: its remark and its tags, a JSON array string of
 * {"assess_item": ...}.
 */
public class Assess_Item {
    private String stars_remark;
    private String assess_item;

    public String getStars_remark() {
        return stars_remark;
    }

    public String getAssess_item() {
        return assess_item;
    }
}
