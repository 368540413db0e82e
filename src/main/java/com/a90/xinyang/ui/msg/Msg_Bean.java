/*
 * Mutable holder for one message entry: plain getter and setter pairs over String fields, with no
 * validation.
 */
package com.a90.xinyang.ui.msg;

/**
 * A row of userMsgList.
 */
public class Msg_Bean {
    /**
     * No equals or hashCode are defined, so two beans with the same id are still different objects
     * in collections.
     */
    private String id;
    private String title;
    private String content;
    private String head_pic;
    private String time;
    private String link;
    /**
     * A String rather than a boolean; any flag meaning is left to the code that reads it.
     */
    private String is_systemd;
    private String read_status;

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, null included, with no trimming or checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIs_systemd() {
        return is_systemd;
    }

    public void setIs_systemd(String is_systemd) {
        this.is_systemd = is_systemd;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }
}
