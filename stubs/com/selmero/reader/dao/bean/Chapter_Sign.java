// Host stand-in: a note or mark the reader made in a book chapter (fastjson bean, Parcelable).
package com.selmero.reader.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Chapter_Sign implements Parcelable {

    private long id;
    private String bookId;
    private String bookVersion;
    private String bookType;
    private int bookSource;
    private String chapterId;
    private String chapterName;
    private String chapterContent;
    private String content;
    private int type;
    private int style;
    private long clientTime;
    private int startParagraph;
    private int startIndex;
    private CommentUser user;

    public Chapter_Sign() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public int getBookSource() {
        return bookSource;
    }

    public void setBookSource(int bookSource) {
        this.bookSource = bookSource;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public long getClientTime() {
        return clientTime;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public int getStartParagraph() {
        return startParagraph;
    }

    public void setStartParagraph(int startParagraph) {
        this.startParagraph = startParagraph;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public CommentUser getUser() {
        return user;
    }

    public void setUser(CommentUser user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(bookId);
        dest.writeString(bookVersion);
        dest.writeString(bookType);
        dest.writeInt(bookSource);
        dest.writeString(chapterId);
        dest.writeString(chapterName);
        dest.writeString(chapterContent);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeInt(style);
        dest.writeLong(clientTime);
        dest.writeInt(startParagraph);
        dest.writeInt(startIndex);
        dest.writeParcelable(user, flags);
    }

    protected Chapter_Sign(Parcel in) {
        id = in.readLong();
        bookId = in.readString();
        bookVersion = in.readString();
        bookType = in.readString();
        bookSource = in.readInt();
        chapterId = in.readString();
        chapterName = in.readString();
        chapterContent = in.readString();
        content = in.readString();
        type = in.readInt();
        style = in.readInt();
        clientTime = in.readLong();
        startParagraph = in.readInt();
        startIndex = in.readInt();
        user = in.readParcelable(CommentUser.class.getClassLoader());
    }

    public static final Creator<Chapter_Sign> CREATOR = new Creator<Chapter_Sign>() {
        @Override
        public Chapter_Sign createFromParcel(Parcel source) {
            return new Chapter_Sign(source);
        }

        @Override
        public Chapter_Sign[] newArray(int size) {
            return new Chapter_Sign[size];
        }
    };
}
