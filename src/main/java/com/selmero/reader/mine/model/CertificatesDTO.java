/*
 * One year's group of certificates: the year as a String, a count, and a list of MonthsDTO, set
 * and read through plain accessors.
 */
package com.selmero.reader.mine.model;

import java.util.List;

public class CertificatesDTO {
    private String year;
    private int num;
    private List<MonthsDTO> months;

    public List<MonthsDTO> getMonths() {
        return months;
    }

    public int getNum() {
        return num;
    }

    public String getYear() {
        return year;
    }

    public void setMonths(List<MonthsDTO> months) {
        this.months = months;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
