package com.selmero.reader.mine.presenter;

import androidx.arch.core.util.Function;

import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses the response body through the presenter: mode 0 uses parseGroupsResult and any other mode
 * uses parseBindResult.
 */
public final class TenantGroupParseFunction implements Function<String, NetInfo> {
    public final int mode;
    public final TenantGroupPresenter presenter;

    public TenantGroupParseFunction(TenantGroupPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public NetInfo apply(String jsonData) {
        switch (mode) {
            case 0:
                return presenter.parseGroupsResult(jsonData);
            default:
                return presenter.parseBindResult(jsonData);
        }
    }
}
