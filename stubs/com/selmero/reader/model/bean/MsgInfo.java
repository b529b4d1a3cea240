// Host stand-in: one notice or private message in the message lists (fastjson bean).
package com.selmero.reader.model.bean;

import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.dao.bean.Tenant;

public class MsgInfo {

    private Long id;
    private String msgId;
    private String title;
    private String desc;
    private String content;
    private String time;
    private int ext_type;
    private boolean read;
    private CommentUser author;
    private Tenant tenant;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getExt_type() {
        return ext_type;
    }

    public void setExt_type(int ext_type) {
        this.ext_type = ext_type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public CommentUser getAuthor() {
        return author;
    }

    public void setAuthor(CommentUser author) {
        this.author = author;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
}
