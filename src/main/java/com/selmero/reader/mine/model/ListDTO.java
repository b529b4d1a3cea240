package com.selmero.reader.mine.model;

/**
 * One certificate inside a month: its name and the address of its image.
 */
public class ListDTO {
    private String name;
    /**
     * Null until set; a ListDTO with only a name has no image to show.
     */
    private String certUrl;

    public String getCertUrl() {
        return certUrl;
    }

    public String getName() {
        return name;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
