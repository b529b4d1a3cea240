/*
 * Holder for a certificates page, with no logic. It keeps a total count, an UnreceivedDTO,
 * certificates grouped per year as CertificatesDTO, and a flat list of MonthsDTO.
 */
package com.selmero.reader.mine.model;

import java.util.List;

public class CertificatePageInfo {


    /**
     * A plain int that defaults to 0. Nothing here derives it from the lists.
     */
    private int num;
    private UnreceivedDTO unreceived;
    private List<CertificatesDTO> certificates;
    private List<MonthsDTO> months;


    public List<CertificatesDTO> getCertificates() {
        return certificates;
    }

    public List<MonthsDTO> getMonths() {
        return months;
    }

    public int getNum() {
        return num;
    }

    public UnreceivedDTO getUnreceived() {
        return unreceived;
    }

    public void setCertificates(List<CertificatesDTO> certificates) {
        this.certificates = certificates;
    }

    public void setMonths(List<MonthsDTO> months) {
        this.months = months;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUnreceived(UnreceivedDTO unreceived) {
        this.unreceived = unreceived;
    }

}
