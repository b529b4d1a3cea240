/*
 * Book record passed to the reader, flattened into a Parcel so it can move between Android
 * components. The six strings go first, then word count, the free flag and the free chapter count.
 * The Parcel constructor reads them back in exactly that order, so a new field must be written and
 * read at the same position in both.
 */
package com.selmero.reader.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阅读器-书籍数据对象
 */
public class ReaderInfo implements Parcelable {
    /**
     * Platform entry point for rebuilding ReaderInfo from a Parcel; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<ReaderInfo> CREATOR = new Creator<ReaderInfo>() {
        @Override
        public ReaderInfo createFromParcel(Parcel parcel) {
            return new ReaderInfo(parcel);
        }

        @Override
        public ReaderInfo[] newArray(int i) {
            return new ReaderInfo[i];
        }
    };
    private String bookAuthors;
    private String bookCoverUrl;
    private String bookId;
    private String bookName;
    private String bookType;
    private String bookVersion;
    /**
     * Int count with no range check; 0 when unset.
     */
    private int gratisChapter;
    /**
     * The field is named isGratis but exposed as isGratis() and setGratis, so bean-style mappers
     * see the property as gratis.
     */
    private boolean isGratis;
    private int wordCount;

    public int describeContents() {
        return 0;
    }

    public String getBookAuthors() {
        return this.bookAuthors;
    }

    public String getBookCoverUrl() {
        return this.bookCoverUrl;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getBookType() {
        return this.bookType;
    }

    public String getBookVersion() {
        return this.bookVersion;
    }

    public int getGratisChapter() {
        return this.gratisChapter;
    }

    public int getWordCount() {
        return this.wordCount;
    }

    public boolean isGratis() {
        return this.isGratis;
    }

    public void setBookAuthors(String bookAuthors) {
        this.bookAuthors = bookAuthors;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public void setGratis(boolean isGratis) {
        this.isGratis = isGratis;
    }

    public void setGratisChapter(int gratisChapter) {
        this.gratisChapter = gratisChapter;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * Write order is authors, cover URL, id, name, version, type, which puts version before type,
     * unlike the field order; the constructor matches this, and changing only one side would swap
     * version and type text.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.bookAuthors);
        parcel.writeString(this.bookCoverUrl);
        parcel.writeString(this.bookId);
        parcel.writeString(this.bookName);
        parcel.writeString(this.bookVersion);
        parcel.writeString(this.bookType);
        parcel.writeInt(this.wordCount);
        // Boolean stored as one byte: true gives 1, false gives 0.
        parcel.writeByte(this.isGratis ? (byte) 1 : 0);
        parcel.writeInt(this.gratisChapter);
    }

    public ReaderInfo() {
    }

    /**
     * Reads in writeToParcel's order; with wordCount 12000, isGratis true and gratisChapter 5 the
     * tail holds int 12000, byte 1, int 5, which reads back as 12000, true (1 != 0), 5.
     */
    public ReaderInfo(Parcel parcel) {
        this.bookAuthors = parcel.readString();
        this.bookCoverUrl = parcel.readString();
        this.bookId = parcel.readString();
        this.bookName = parcel.readString();
        this.bookVersion = parcel.readString();
        this.bookType = parcel.readString();
        this.wordCount = parcel.readInt();
        // Any nonzero byte gives true.
        this.isGratis = parcel.readByte() != 0;
        this.gratisChapter = parcel.readInt();
    }
}
