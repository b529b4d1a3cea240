/*
 * Drives one page of a multi-level address picker. onCreate reads rank, endRank and the
 * AddressLevelInfo collected so far from the fragment arguments. onViewCreated then requests the
 * entries for that rank under areaId through AddressFercher, and onClick records the entry the
 * user tapped. When the tapped rank equals endRank, the accumulated levelInfo is returned to the
 * calling activity. Otherwise a new AddressFragment is opened one rank deeper and carries the same
 * levelInfo object.
 */
package com.selmero.reader.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.mine.fetcher.AddressFercher;
import com.selmero.reader.mine.fragment.AddressFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.model.AddressLevelInfo;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class AddressPresenter extends FragmentPresenter<AddressFragment> implements View.OnClickListener {
    /**
     * Level shown by this page; it defaults to 0 when the argument is absent.
     */
    public int rank;
    public int endRank;
    /**
     * Selections made so far, passed from page to page under the "content" key.
     */
    public AddressLevelInfo levelInfo;
    /**
     * Parent id sent with the list request; it is "0" when no levelInfo was passed in.
     */
    public String areaId;

    public AddressPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = ((AddressFragment)getView()).getArguments();
        // With no arguments, none of these fields is assigned.
        if (arguments != null) {
            this.rank = arguments.getInt("rank", 0);
            this.endRank = arguments.getInt("endRank", 0);
            this.levelInfo = (AddressLevelInfo) arguments.getSerializable("content");
            AddressLevelInfo addressLevelInfo = this.levelInfo;
            if (addressLevelInfo != null) {
                // The parent id for this rank comes from the selections made on earlier pages.
                this.areaId = addressLevelInfo.getAreaId(this.rank);
            } else {
                // A first page opened without "content" starts an empty AddressLevelInfo and
                // requests under area id "0".
                this.levelInfo = new AddressLevelInfo();
                this.areaId = "0";
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The request starts once the view exists, because the listener writes to the fragment's
        // views.
        AddressFercher.request(this.rank, this.areaId, new AddressListListener(this));
    }

    @Override
    public final void onClick(View view) {
        // Only views tagged with a JSONObject, which are the list rows, react; other clicks are
        // ignored.
        Object tag = view.getTag();
        if (tag instanceof JSONObject){
            JSONObject jSONObject = (JSONObject) tag;
            String string = jSONObject.getString("id");
            String string2 = jSONObject.getString("name");
            // Stores the tapped id and name at this rank in the shared levelInfo.
            this.levelInfo.put(this.rank, string, string2);
            // Example: with endRank 2, taps on ranks 0 and 1 open deeper pages, and a tap on rank
            // 2 returns the result.
            if (this.rank == this.endRank) {
                Intent intent = new Intent();
                intent.putExtra("content", this.levelInfo);
                // The activity gets RESULT_OK with levelInfo under "content" and is then finished.
                getView().getContext().setResult(Activity.RESULT_OK, intent);
                getView().getContext().finish();
                return;
            }
            String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/AddressFragment");
            Bundle bundle = new Bundle();
            // The next page shows rank + 1 and keeps the same endRank, so the loop stops at the
            // same level.
            bundle.putInt("rank", this.rank + 1);
            bundle.putInt("endRank", this.endRank);
            bundle.putSerializable("content", this.levelInfo);
            startUrl(url, bundle);
        }
    }
}
