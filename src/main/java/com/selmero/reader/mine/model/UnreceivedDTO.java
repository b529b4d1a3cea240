/*
 * Holds an id, a reminder string and a list of BasisFormsDTO entries; the getters and setters pass
 * values through unchanged, so the list stays null and the id stays 0 until set.
 */
package com.selmero.reader.mine.model;

import java.util.List;

public class UnreceivedDTO {
    private List<BasisFormsDTO> basisForms;
    private long id;
    private String reminder;

    public List<BasisFormsDTO> getBasisForms() {
        return this.basisForms;
    }

    public long getId() {
        return this.id;
    }

    public String getReminder() {
        return this.reminder;
    }

    public void setBasisForms(List<BasisFormsDTO> basisForms) {
        this.basisForms = basisForms;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }
}
