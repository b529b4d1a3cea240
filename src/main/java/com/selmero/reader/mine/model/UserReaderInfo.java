/*
 * Holds one record of a user's reading and annotation data for a book: the book's identity and
 * cover, a chapter, a marked text range given by start and end paragraph and index, the note's own
 * text, various counts, and reading times. Most members are plain getters and setters; getBookType
 * and getUserBookId apply fallbacks, and the two converters read through those getters, so they
 * inherit the fallbacks. toChapterSign and toDetail project a subset of the fields into the app's
 * annotation and book-detail beans. The Parcelable half lets the object pass between Android
 * components, and writeToParcel and the Parcel constructor must keep exactly the same field order
 * and encodings.
 */
package com.selmero.reader.mine.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.model.bean.BookDetail;

/**
 * desction: 用户阅读的书籍信息
 */
public class UserReaderInfo implements Parcelable {
    private CommentUser author;
    private String bookAuthors;
    private String bookCoverUrl;
    private String bookId;
    private String bookName;
    private String bookVersion;
    private String bookType;
    /**
     * Kept as text, but getUserBookId hands it out parsed as a Long, falling back to id.
     */
    private String userBookId;
    /**
     * Boxed so it can be null; writeToParcel and the Parcel constructor carry that null with a
     * separate flag byte.
     */
    private Long id;
    private String chapterId;
    private String chapterName;
    private String chapterVersion;
    private String commentTime;
    private int commentsCount;
    private String content;
    private String chapterContent;
    private int endIndex;
    private int endParagraph;
    private int startIndex;
    private int startParagraph;
    private int likesCount;
    private int style;
    private boolean like;
    /**
     * Copied into the id of the Chapter_Sign built by toChapterSign.
     */
    private long noteId;
    private int paragraphIndex;
    private float progress;
    private String time;
    private int type;
    private int star;
    private int recommend;
    private int wordCount;
    private int labelNumber;
    private String lastReadTimeStr;
    private int markNumber;
    private int readVisible;
    private int scribeNumber;
    /**
     * Set through setGratis and read through isGratis; toDetail reads the field directly, which
     * gives the same value.
     */
    private boolean isGratis;
    private int gratisChapter;
    private String startReadTimeStr;

    private String readStatus;

    private int readerTime;

    private int shareCount;

    public CommentUser getAuthor() {
        return author;
    }

    public String getBookAuthors() {
        return bookAuthors;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        // TextUtils.isEmpty treats both null and "" as empty, so neither ever reaches callers;
        // toChapterSign and toDetail also see "epub" in that case.
        if (TextUtils.isEmpty(bookType)) return "epub";
        return bookType;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterVersion() {
        return chapterVersion;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getContent() {
        return content;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getEndParagraph() {
        return endParagraph;
    }

    public int getGratisChapter() {
        return gratisChapter;
    }

    public Long getId() {
        return id;
    }

    public int getLabelNumber() {
        return labelNumber;
    }

    public String getLastReadTimeStr() {
        return lastReadTimeStr;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getMarkNumber() {
        return markNumber;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public float getProgress() {
        return progress;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public int getReadVisible() {
        return readVisible;
    }

    public int getReaderTime() {
        return readerTime;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getScribeNumber() {
        return scribeNumber;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getStar() {
        return star;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getStartParagraph() {
        return startParagraph;
    }

    public String getStartReadTimeStr() {
        return startReadTimeStr;
    }

    public int getStyle() {
        return style;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * The stored value is a String, but callers get a Long; when it is present it wins over id.
     */
    public Long getUserBookId() {

        // With userBookId null or "", the result is id itself, which may also be null.
        if (TextUtils.isEmpty(userBookId)) return id;

        // Example: "42" yields 42L; text that is not a plain decimal long makes Long.parseLong
        // throw NumberFormatException, which this method does not catch.
        return Long.parseLong(userBookId);
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isGratis() {
        return isGratis;
    }

    public boolean isLike() {
        return like;
    }

    public void setAuthor(CommentUser author) {
        this.author = author;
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

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterVersion(String chapterVersion) {
        this.chapterVersion = chapterVersion;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setEndParagraph(int endParagraph) {
        this.endParagraph = endParagraph;
    }

    public void setGratis(boolean gratis) {
        isGratis = gratis;
    }

    public void setGratisChapter(int gratisChapter) {
        this.gratisChapter = gratisChapter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabelNumber(int labelNumber) {
        this.labelNumber = labelNumber;
    }

    public void setLastReadTimeStr(String lastReadTimeStr) {
        this.lastReadTimeStr = lastReadTimeStr;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setMarkNumber(int markNumber) {
        this.markNumber = markNumber;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadVisible(int readVisible) {
        this.readVisible = readVisible;
    }

    public void setReaderTime(int readerTime) {
        this.readerTime = readerTime;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setScribeNumber(int scribeNumber) {
        this.scribeNumber = scribeNumber;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartParagraph(int startParagraph) {
        this.startParagraph = startParagraph;
    }

    public void setStartReadTimeStr(String startReadTimeStr) {
        this.startReadTimeStr = startReadTimeStr;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserBookId(String userBookId) {
        this.userBookId = userBookId;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }


    /**
     * Builds a new Chapter_Sign from the note fields: noteId becomes its id, and the book, type,
     * style, text and author fields are copied across. The chapter, range, count and time fields
     * are not carried over.
     */
    public Chapter_Sign toChapterSign() {
        Chapter_Sign chapter_sign = new Chapter_Sign();
        chapter_sign.setId(getNoteId());
        // bookId is already a String; String.valueOf(Object) returns it unchanged, but a null
        // bookId becomes the four-character text "null" rather than null.
        chapter_sign.setBookId(String.valueOf(getBookId()));
        chapter_sign.setBookVersion(getBookVersion());
        // Goes through getBookType, so an empty type arrives as "epub".
        chapter_sign.setBookType(getBookType());
        chapter_sign.setType(getType());
        chapter_sign.setStyle(getStyle());
        // The book source is always set to 0 here, whatever this record holds.
        chapter_sign.setBookSource(0);
        chapter_sign.setContent(getContent());
        chapter_sign.setChapterContent(getChapterContent());
        // The same CommentUser reference is handed over; no copy is made here.
        chapter_sign.setUser(getAuthor());
        return chapter_sign;
    }

    /**
     * Builds a new BookDetail holding only the book-level fields; note, chapter and progress data
     * are left out.
     */
    public BookDetail toDetail() {
        BookDetail book = new BookDetail();
        // As in toChapterSign, a null bookId turns into the text "null" through String.valueOf.
        book.setId(String.valueOf(getBookId()));
        book.setName(getBookName());
        book.setAuthors(getBookAuthors());
        // The book's type, with its "epub" fallback, is stored as the detail's tags.
        book.setBookTags(getBookType());
        book.setCoverUrl(getBookCoverUrl());
        book.setVersion(getBookVersion());
        book.setGratis(isGratis);
        book.setGratisChapter(getGratisChapter());
        return book;
    }

    @Override
    public String toString() {
        // Prints most fields for logging, but id, startReadTimeStr, readStatus, readerTime and
        // shareCount are not included, and lastReadTimeStr appears under the key lastReadTime.
        return "UserReaderInfo{" +
                "author=" + author +
                ", bookAuthors='" + bookAuthors + '\'' +
                ", bookCoverUrl='" + bookCoverUrl + '\'' +
                ", bookId='" + bookId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookVersion='" + bookVersion + '\'' +
                ", bookType='" + bookType + '\'' +
                ", userBookId=" + userBookId +
                ", chapterId='" + chapterId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", chapterVersion='" + chapterVersion + '\'' +
                ", commentTime='" + commentTime + '\'' +
                ", commentsCount=" + commentsCount +
                ", content='" + content + '\'' +
                ", chapterContent='" + chapterContent + '\'' +
                ", endIndex=" + endIndex +
                ", endParagraph=" + endParagraph +
                ", startIndex=" + startIndex +
                ", startParagraph=" + startParagraph +
                ", likesCount=" + likesCount +
                ", style=" + style +
                ", like=" + like +
                ", noteId=" + noteId +
                ", paragraphIndex=" + paragraphIndex +
                ", progress=" + progress +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", star=" + star +
                ", recommend=" + recommend +
                ", wordCount=" + wordCount +
                ", labelNumber=" + labelNumber +
                ", lastReadTime='" + lastReadTimeStr + '\'' +
                ", markNumber=" + markNumber +
                ", readVisible=" + readVisible +
                ", scribeNumber=" + scribeNumber +
                ", isGratis=" + isGratis +
                ", gratisChapter=" + gratisChapter +
                '}';
    }

    /////////////////////////////////  Parcelable //////////////////////////////////

    public UserReaderInfo() {
    }

    /**
     * 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence; the Parcel constructor reads them back purely by
     * position, so adding, removing or reordering a write here without the same change there
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the author's class name along with its data, so a null author
        // round-trips as null.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.bookAuthors);
        dest.writeString(this.bookCoverUrl);
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.bookVersion);
        dest.writeString(this.bookType);
        dest.writeString(this.userBookId);
        // A Long cannot be written directly when null, so a 0 byte marks null and a 1 byte is
        // followed by the long value.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.chapterId);
        dest.writeString(this.chapterName);
        dest.writeString(this.chapterVersion);
        dest.writeString(this.commentTime);
        dest.writeInt(this.commentsCount);
        dest.writeString(this.content);
        dest.writeString(this.chapterContent);
        dest.writeInt(this.endIndex);
        dest.writeInt(this.endParagraph);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.startParagraph);
        dest.writeInt(this.likesCount);
        dest.writeInt(this.style);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeLong(this.noteId);
        dest.writeInt(this.paragraphIndex);
        dest.writeFloat(this.progress);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeInt(this.star);
        dest.writeInt(this.recommend);
        dest.writeInt(this.wordCount);
        dest.writeInt(this.labelNumber);
        dest.writeString(this.lastReadTimeStr);
        dest.writeInt(this.markNumber);
        dest.writeInt(this.readVisible);
        dest.writeInt(this.scribeNumber);
        dest.writeByte(this.isGratis ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gratisChapter);
        // These four fields come last; the constructor must read them last too, in the same order.
        dest.writeString(this.startReadTimeStr);
        dest.writeString(this.readStatus);
        dest.writeInt(this.readerTime);
        dest.writeInt(this.shareCount);
    }

    /**
     * Mirrors writeToParcel field by field; it must only be given a Parcel written by that method,
     * since reads are positional and carry no field names.
     */
    public UserReaderInfo(Parcel in) {
        // CommentUser's class loader is passed so the Parcel can locate the author's class when
        // rebuilding it.
        this.author = in.readParcelable(CommentUser.class.getClassLoader());
        this.bookAuthors = in.readString();
        this.bookCoverUrl = in.readString();
        this.bookId = in.readString();
        this.bookName = in.readString();
        this.bookVersion = in.readString();
        this.bookType = in.readString();
        this.userBookId = in.readString();
        // Reads the null flag written before id: 0 leaves id null, and any other value means a
        // long follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.chapterId = in.readString();
        this.chapterName = in.readString();
        this.chapterVersion = in.readString();
        this.commentTime = in.readString();
        this.commentsCount = in.readInt();
        this.content = in.readString();
        this.chapterContent = in.readString();
        this.endIndex = in.readInt();
        this.endParagraph = in.readInt();
        this.startIndex = in.readInt();
        this.startParagraph = in.readInt();
        this.likesCount = in.readInt();
        this.style = in.readInt();
        // Any nonzero byte gives true, matching the 1 written for true.
        this.like = in.readByte() != 0;
        this.noteId = in.readLong();
        this.paragraphIndex = in.readInt();
        this.progress = in.readFloat();
        this.time = in.readString();
        this.type = in.readInt();
        this.star = in.readInt();
        this.recommend = in.readInt();
        this.wordCount = in.readInt();
        this.labelNumber = in.readInt();
        this.lastReadTimeStr = in.readString();
        this.markNumber = in.readInt();
        this.readVisible = in.readInt();
        this.scribeNumber = in.readInt();
        this.isGratis = in.readByte() != 0;
        this.gratisChapter = in.readInt();
        this.startReadTimeStr = in.readString();
        this.readStatus = in.readString();
        this.readerTime = in.readInt();
        this.shareCount = in.readInt();
    }

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild instances, so it
     * has to stay public, static and named CREATOR.
     */
    public static final Creator<UserReaderInfo> CREATOR = new Creator<UserReaderInfo>() {
        @Override
        public UserReaderInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the fields in write order.
            return new UserReaderInfo(source);
        }

        @Override
        public UserReaderInfo[] newArray(int size) {
            // Returns an array of nulls; the framework fills it with the objects it creates.
            return new UserReaderInfo[size];
        }
    };
}
