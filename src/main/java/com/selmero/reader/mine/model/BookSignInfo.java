/*
 * Parcelable bundle of one book's identity, metadata, word count and its Chapter_Sign, so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR connects the constructor to the framework.
 * getSignBookId reads the book id from the attached sign, defaulting when there is none.
 */
package com.selmero.reader.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmero.reader.dao.bean.Chapter_Sign;

public class BookSignInfo implements Parcelable {
    private String bookId;
    private String bookName;
    /*书本类型*/
    private String bookType;
    /*书本版本*/
    private String bookVersion;
    private String bookAuthors;
    /*用户拥有书本id*/
    private long userBookId;
    private String cove;
    private int wordCount;
    private Chapter_Sign sign;

    /**
     * Used when the object is filled through setters rather than read from a Parcel.
     */
    public BookSignInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means no flattened object, such as a file descriptor, needs special handling.
        return 0;
    }

    public String getBookAuthors() {
        return bookAuthors;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    //书本类型
    public String getBookType() {
        return bookType;
    }

    /**
     * 书本版本
     */
    public String getBookVersion() {
        return bookVersion;
    }

    public String getCove() {
        return cove;
    }

    public Chapter_Sign getSign() {
        return sign;
    }

    public String getSignBookId() {
        // Returns "" when no sign is attached; otherwise it returns whatever the sign reports.
        return sign != null ? sign.getBookId() : "";
    }

    public long getUserBookId() {
        return userBookId;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * The singular parameter name still fills the plural field bookAuthors.
     */
    public void setBookAuthors(String bookAuthor) {
        this.bookAuthors = bookAuthor;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    //书本类型
    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    /**
     * 书本版本
     */
    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public void setCove(String cove) {
        this.cove = cove;
    }

    public void setSign(Chapter_Sign sign) {
        this.sign = sign;
    }

    public void setUserBookId(long userBookId) {
        this.userBookId = userBookId;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the read order in BookSignInfo(Parcel). Swapping two writeString calls
        // would silently swap those fields on the other side, for example bookName and bookType.
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.bookType);
        dest.writeString(this.bookVersion);
        dest.writeString(this.bookAuthors);
        dest.writeLong(this.userBookId);
        dest.writeString(this.cove);
        dest.writeInt(this.wordCount);
        // writeParcelable also accepts null, which is read back as null. The flags pass straight
        // through to the sign.
        dest.writeParcelable(this.sign, flags);
    }

    public BookSignInfo(Parcel in) {
        this.bookId = in.readString();
        this.bookName = in.readString();
        this.bookType = in.readString();
        this.bookVersion = in.readString();
        this.bookAuthors = in.readString();
        this.userBookId = in.readLong();
        this.cove = in.readString();
        this.wordCount = in.readInt();
        // Chapter_Sign's class loader is needed so the framework can find and instantiate the
        // nested class.
        this.sign = in.readParcelable(Chapter_Sign.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field. newArray serves
     * typed array reads.
     */
    public static final Creator<BookSignInfo> CREATOR = new Creator<BookSignInfo>() {
        @Override
        public BookSignInfo createFromParcel(Parcel source) {
            return new BookSignInfo(source);
        }

        @Override
        public BookSignInfo[] newArray(int size) {
            return new BookSignInfo[size];
        }
    };
}
