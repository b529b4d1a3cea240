/*
 * Parses a JSON response string into a typed NetInfo. type picks both the target type reference
 * and the presenter class the stored presenter must have. Each case casts the presenter to its own
 * class, so a mismatched pairing throws ClassCastException. The default case delegates to
 * SubscribePresenter.parseNetInfo.
 */
package com.selmero.reader.mine.presenter;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.mine.model.CertificatePageInfo;
import com.selmero.reader.mine.model.CertificatesDTO;
import com.selmero.reader.mine.model.MonthsDTO;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public final class PresenterJsonParser implements Function {
    public final FragmentPresenter presenter;
    public final int type;

    public PresenterJsonParser(FragmentPresenter fragmentPresenter, int i) {
        this.type = i;
        this.presenter = fragmentPresenter;
    }

    public final Object apply(Object obj) {
        // obj must be a String; it is cast before any case runs.
        String str = (String) obj;
        switch (this.type) {
            case 0:
                CertificatePresenter presenter = (CertificatePresenter) this.presenter;
                NetInfo<CertificatePageInfo> parseObject = (NetInfo<CertificatePageInfo>) JSONObject.parseObject(str, new CertificateTypeReference(presenter));
                // Only a page with at least one certificate is flattened; otherwise the parsed
                // result is returned with months left unset.
                if (parseObject.getData() != null && parseObject.getData().getCertificates() != null && parseObject.getData().getCertificates().size() > 0) {
                    List<CertificatesDTO> certificates = parseObject.getData().getCertificates();
                    ArrayList arrayList = new ArrayList();
                    // Every certificate's months go into one list, and each month gets a copy of
                    // its certificate's year and num. A certificate with two months followed by
                    // one with a single month gives three entries in that order.
                    for (CertificatesDTO certificatesDto : certificates) {
                        for (MonthsDTO monthsDto : certificatesDto.getMonths()) {
                            monthsDto.setYear(certificatesDto.getYear());
                            monthsDto.setYearNum(certificatesDto.getNum());
                            arrayList.add(monthsDto);
                        }
                    }
                    parseObject.getData().setMonths(arrayList);
                }
                return parseObject;
            case 1:
                MedalPresenter medalPresenter = (MedalPresenter) this.presenter;
                return JSONObject.parseObject((String) obj, new MedalTypeReference(medalPresenter));
            case 2:
                SubscribeListPresenter subscribeOnPresenter = (SubscribeListPresenter) this.presenter;
                return JSONObject.parseObject((String) obj, new UnsubscribeTypeReference(subscribeOnPresenter));
            case 3:
                UserHomeSections userHomePresenter = (UserHomeSections) this.presenter;
                return JSONObject.parseObject((String) obj, new ReaderInfoPageTypeReference(userHomePresenter));
            case 4:
                BaseRecordPresenter baseRecordPresenter = (BaseRecordPresenter) this.presenter;
                return JSONObject.parseObject((String) obj, new BooleanNetInfoType(baseRecordPresenter));
            default:
                SubscribePresenter subscribePresenter = (SubscribePresenter) this.presenter;
                return SubscribePresenter.parseNetInfo(subscribePresenter,(String) obj);
        }
    }
}
