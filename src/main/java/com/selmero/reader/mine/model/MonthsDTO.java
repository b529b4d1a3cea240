/*
 * One month entry: month and year as Strings, a separate int yearNum, and a list of ListDTO. It is
 * the element type of the months lists in CertificatePageInfo and CertificatesDTO.
 */
package com.selmero.reader.mine.model;

import java.util.List;

public class MonthsDTO {
        /**
         * Held apart from the String year. Nothing here keeps the two consistent.
         */
        private int yearNum;
        private String year;
        private String month;
        private List<ListDTO> list;
        public List<ListDTO> getList() {
            return list;
        }
        public String getMonth() {
            return month;
        }
        public String getYear() {
            return year;
        }
        public int getYearNum() {
            return yearNum;
        }
        public void setList(List<ListDTO> list) {
            this.list = list;
        }
        public void setMonth(String month) {
            this.month = month;
        }
        public void setYear(String year) {
            this.year = year;
        }
        public void setYearNum(int yearNum) {
            this.yearNum = yearNum;
        }
}
