// Host stand-in: a book in the host's download list (what the download manager keeps).
package com.selmero.reader.dao.bean;

public class DownloadBook {

    private String bookId;
    private String bookName;
    private String bookCover;
    private String bookType;
    private String bookVersion;
    private int wordCount;
    private String bookSize;
    private int state;
    private int curr;
    private int max;
    private long downSize;
    private int downloadCount;
    private String downloadChapterIds;
    private String endDownloadChapterIds;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getBookSize() {
        return bookSize;
    }

    public void setBookSize(String bookSize) {
        this.bookSize = bookSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCurr() {
        return curr;
    }

    public void setCurr(int curr) {
        this.curr = curr;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public long getDownSize() {
        return downSize;
    }

    public void setDownSize(long downSize) {
        this.downSize = downSize;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getDownloadChapterIds() {
        return downloadChapterIds;
    }

    public void setDownloadChapterIds(String downloadChapterIds) {
        this.downloadChapterIds = downloadChapterIds;
    }

    public String getEndDownloadChapterIds() {
        return endDownloadChapterIds;
    }

    public void setEndDownloadChapterIds(String endDownloadChapterIds) {
        this.endDownloadChapterIds = endDownloadChapterIds;
    }
}
