/*
 * Shows a list for choosing a region. The presenter is created in the constructor and handed to
 * the list adapter. onViewCreated wires the title bar, list and empty view. A reload from the
 * empty view re-requests the current level through AddressFercher using the presenter's rank and
 * areaId. Closing always reports result code 1.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.AddressFercher;
import com.selmero.reader.mine.presenter.AddressPresenter;
import com.selmero.reader.mine.presenter.AddressListListener;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;

import mine3.JsonListAdapter;

public class AddressFragment extends BaseFragment<AddressPresenter> implements EmptyViewGroup.OnReloadListener{

    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public EmptyViewGroup emptyView;
    public RecyclerView recyclerView;
    public JsonListAdapter adapter;

    public AddressFragment() {
        // The presenter exists before any view is created, because onViewCreated passes mPresenter
        // into the adapter.
        setPresenter(new AddressPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.address_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        titleBar.setNavigationIconDefault();
        titleBar.setTitleCenter("选择地区");
        titleBar.setImmersive(true);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JsonListAdapter(getContext(), mPresenter);
        recyclerView.setAdapter(adapter);
        emptyView.setOnReloadListener(this);
    }

    @Override
    public void finish() {
        // Setting result 1 here covers every close path, including the title bar's back arrow,
        // which calls finish().
        setResult(1);
        super.finish();
    }

    @Override
    public void onReload() {
        // Retries with whatever rank and areaId the presenter currently holds, so a failed level
        // is fetched again instead of the list restarting from the top.
        AddressFercher.request(mPresenter.rank, mPresenter.areaId, new AddressListListener(mPresenter));
    }
}
