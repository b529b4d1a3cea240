// Host stand-in: one entry of a book's table of contents (fastjson bean).
package com.selmero.reader.model.bean;

import java.util.List;

public class Chapter {

    private String id;
    private String bookId;
    private String name;
    private int treeGrade;
    private int state;
    private List<Chapter> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTreeGrade() {
        return treeGrade;
    }

    public void setTreeGrade(int treeGrade) {
        this.treeGrade = treeGrade;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Chapter> getChildren() {
        return children;
    }

    public void setChildren(List<Chapter> children) {
        this.children = children;
    }
}
