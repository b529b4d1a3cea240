// Host stand-in: a book's catalogue: the table of contents and the flat chapter list (fastjson bean).
package com.selmero.reader.model.bean;

import java.util.List;

public class CatalogueInfo {

    private List<Chapter> toc;
    private List<Chapter> chapters;

    public List<Chapter> getToc() {
        return toc;
    }

    public void setToc(List<Chapter> toc) {
        this.toc = toc;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }
}
