/*
 * One row on the ranking board: user, like state and count, order, position, reading minutes and
 * score. It is Parcelable so it can travel on its own or inside RankingBillboardInfo.
 * writeToParcel puts fields into the Parcel in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence.
 */
package com.selmero.reader.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmero.reader.dao.bean.CommentUser;

/**
 * 用户-排行榜数据对象
 */
public class UserRankingBillboardInfo implements Parcelable {
    /**
     * Rebuilds entries by passing the Parcel to the Parcel constructor.
     */
    public static final Creator<UserRankingBillboardInfo> CREATOR = new Creator<UserRankingBillboardInfo>() {
        @Override
        public UserRankingBillboardInfo createFromParcel(Parcel parcel) {
            return new UserRankingBillboardInfo(parcel);
        }

        @Override
        public UserRankingBillboardInfo[] newArray(int i) {
            return new UserRankingBillboardInfo[i];
        }
    };
    private CommentUser author;
    private long id;
    private boolean isLiked;
    private int likedCount;
    /**
     * order and position are separate ints; nothing in this class derives one from the other.
     */
    private int order;
    private int position;
    /**
     * Stored as given; no unit conversion happens here.
     */
    private int readerMinute;
    private int score;

    public int describeContents() {
        return 0;
    }

    public CommentUser getAuthor() {
        return this.author;
    }

    public long getId() {
        return this.id;
    }

    public int getLikedCount() {
        return this.likedCount;
    }

    public int getOrder() {
        return this.order;
    }

    public int getPosition() {
        return this.position;
    }

    public int getReaderMinute() {
        return this.readerMinute;
    }

    public int getScore() {
        return this.score;
    }

    public boolean isLiked() {
        return this.isLiked;
    }

    public void setAuthor(CommentUser author) {
        this.author = author;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReaderMinute(int readerMinute) {
        this.readerMinute = readerMinute;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Sequence is author, id, liked byte, likedCount, order, readerMinute, score; position is not
     * in it, so a copy rebuilt from the parcel has position 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        // author is written through CommentUser's own Parcelable code; a null author writes a null
        // marker.
        parcel.writeParcelable(this.author, i);
        parcel.writeLong(this.id);
        // Boolean stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.isLiked ? (byte) 1 : 0);
        parcel.writeInt(this.likedCount);
        parcel.writeInt(this.order);
        parcel.writeInt(this.readerMinute);
        parcel.writeInt(this.score);
    }

    public UserRankingBillboardInfo() {
    }

    public UserRankingBillboardInfo(Parcel parcel) {
        // Read first because author was written first; CommentUser's class loader is used to find
        // its CREATOR.
        this.author = (CommentUser) parcel.readParcelable(CommentUser.class.getClassLoader());
        this.id = parcel.readLong();
        // Any nonzero byte reads as liked.
        this.isLiked = parcel.readByte() != 0;
        this.likedCount = parcel.readInt();
        this.order = parcel.readInt();
        this.readerMinute = parcel.readInt();
        this.score = parcel.readInt();
    }
}
