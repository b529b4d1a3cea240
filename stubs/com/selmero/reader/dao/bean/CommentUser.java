// Host stand-in: the author shown on a note, comment or ranking row (fastjson bean, Parcelable).
package com.selmero.reader.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentUser implements Parcelable {

    private Long id;
    private String nickName;
    private String avatar;

    public CommentUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(nickName);
        dest.writeString(avatar);
    }

    protected CommentUser(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickName = in.readString();
        avatar = in.readString();
    }

    public static final Creator<CommentUser> CREATOR = new Creator<CommentUser>() {
        @Override
        public CommentUser createFromParcel(Parcel source) {
            return new CommentUser(source);
        }

        @Override
        public CommentUser[] newArray(int size) {
            return new CommentUser[size];
        }
    };
}
