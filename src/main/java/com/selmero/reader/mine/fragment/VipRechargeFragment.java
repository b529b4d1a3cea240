/*
 * Runs the VIP purchase screen and keeps its state in public fields that its helper classes reach.
 * onViewCreated finds the views and wires the back arrow and check box to VipRechargeClickListener
 * modes 0 and 1, the pay button to PayClickListener and each product cell to ItemClickListener
 * mode 4. It then sends a network-only GET for the products, whose result goes to
 * VipRechargeFetchListener. A tap stores the product in selectedProduct and rebinds the grid, and
 * ProductAdapter draws the cell holding that very object as picked. The check box shows isAgree
 * only when refreshCheckBox runs.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.VipProductInfo;
import com.selmero.reader.mine.model.VipRechargeInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.ViewUtil;

/**
 * VIP recharge page: loads the headline and the VIP products, lets the user pick a product and
 * accept the membership service agreement, and pays the picked product through WeChat pay.
 * The "source" argument tells where the page was opened from; 1 marks the current tenant as VIP
 * once the payment completes.
 */
public class VipRechargeFragment extends BaseFragment<FragmentPresenter<VipRechargeFragment>> implements OnItemClickListener<VipProductInfo> {

    /**
     * Set only in onViewCreated; null until the view has been created.
     */
    public TitleBar titleBar;
    public TextView vipTitle;
    public CustomGridLayout<VipProductInfo> productList;
    public IconView checkBox;
    public TextView agreementText;
    public TextView payButton;

    /**
     * Whether the membership service agreement is accepted; payment is refused until it is.
     */
    public boolean isAgree;
    /**
     * Read in onCreate from the "source" argument; stays 0 when there are no arguments or the key
     * is missing.
     */
    public int source;
    /**
     * Data of the products reply; null until it is set, and onItemClick skips the grid rebind
     * while it is null.
     */
    public VipRechargeInfo rechargeInfo;
    /**
     * The product the user tapped, or null before any tap; ProductAdapter compares cells against
     * it by reference.
     */
    public VipProductInfo selectedProduct;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            source = arguments.getInt("source", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vip_recharge_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.title_bar);
        vipTitle = view.findViewById(R.id.vip_title);
        productList = view.findViewById(R.id.grid_layout);
        checkBox = view.findViewById(R.id.vip_cb);
        agreementText = view.findViewById(R.id.vip_agreement_txt);
        payButton = view.findViewById(R.id.vip_bt);

        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        // The back arrow and the check box share VipRechargeClickListener and are told apart by
        // mode, 0 and 1.
        titleBar.setNavigationOnClickListener(new VipRechargeClickListener(this, 0));
        titleBar.setTitleCenter("开通会员");

        // Three cells per row, with a dp_12 horizontal gap between them.
        productList.setColumnNumber(3);
        productList.setHSpacingPX(getResources().getDimensionPixelSize(R.dimen.dp_12));
        productList.setAdapter(new ProductAdapter(getContext(), this));

        checkBox.setOnClickListener(new VipRechargeClickListener(this, 1));
        // Only the agreement's name is a link; the rest of the sentence is plain text.
        String agreement = "《会员服务协议》";
        SpannableString text = new SpannableString("我已阅读并同意" + agreement);
        // The prefix has 7 characters and the agreement name 8, so the span covers positions 7 to
        // 15 of the 15-character text, the name alone.
        text.setSpan(new MembershipAgreementSpan(), text.length() - agreement.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(text);
        // LinkMovementMethod is what sends taps on the text to the clickable span; without it the
        // agreement link would not react.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Draws the box for the starting state, isAgree false.
        refreshCheckBox();

        payButton.setBackground(ViewUtil.normalDrawable(25.0F, PluginRely.getHighlightColor()));
        payButton.setOnClickListener(new PayClickListener(this));
        super.onViewCreated(view, savedInstanceState);

        // Always from the network, so the offered products and prices are current.
        new Fetcher.Build().setCacheType(CacheMode.NET_ONLY)
                .setOnFetchListener(new VipRechargeFetchListener(this))
                .build(reply -> JSONObject.parseObject((String) reply, new TypeReference<NetInfo<VipRechargeInfo>>() {
                }))
                .fetch_Get(UrlManager.getBasePath() + "/api/front/vip/products");
    }

    /**
     * Draws the agreement check box for the current isAgree: a filled mark in the highlight colour
     * when accepted, an empty circle otherwise.
     */
    public final void refreshCheckBox() {
        checkBox.setText(getResources().getString(isAgree ? R.string.icon_select : R.string.icon_select_normal));
        checkBox.setTextColor(isAgree ? PluginRely.getHighlightColor() : ContextCompat.getColor(getContext(), R.color.text_three_level_color));
    }

    /**
     * A tapped product becomes the one to pay for, and the cells are bound again to show it.
     */
    @Override
    public void onItemClick(View view, int position, VipProductInfo product) {
        selectedProduct = product;
        // Binding the whole list again lets the previously picked cell drop its highlight while
        // the new one gains it; before the products reply sets rechargeInfo, only the choice is
        // stored.
        if (rechargeInfo != null) {
            productList.setData(rechargeInfo.getProducts());
        }
    }

    /**
     * Binds products to the grid cells and marks the cell whose product is the fragment's
     * selectedProduct.
     */
    public static final class ProductAdapter extends BaseListAdapter<VipProductInfo, ProductViewHolder> {
        public final VipRechargeFragment fragment;

        public ProductAdapter(Context context, VipRechargeFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public final ProductViewHolder onCreateViewHolder(Context context, int viewType) {
            ProductViewHolder holder = new ProductViewHolder(context);
            // Mode 4 of ItemClickListener reports the holder's product to the fragment.
            holder.itemView.setOnClickListener(new ItemClickListener(holder, fragment, 4));
            return holder;
        }

        @Override
        public final void onBindHolder(BaseListViewHolder viewHolder, VipProductInfo product, int position) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            // Updated on each bind because holders are reused; the click listener attached once in
            // onCreateViewHolder has to report whichever product the cell shows now.
            holder.product = product;
            holder.nameView.setText(product.getName());
            holder.priceView.setText(product.getPrice());
            // Identity, not equality: if the list is loaded again as new objects, no cell matches
            // the old selection until the user taps again.
            boolean selected = product == fragment.selectedProduct;
            int strokeColor = selected ? PluginRely.getHighlightColor()
                    : ContextCompat.getColor(holder.itemView.getContext(), R.color.segment_line_color);
            // A picked cell gets a highlight-coloured border and price, the others a segment-line
            // border and first-level price text.
            holder.itemView.setBackground(ViewUtil.frameDrawable2(1.0f, 8.0f, strokeColor, 0));
            holder.priceView.setTextColor(selected ? PluginRely.getHighlightColor()
                    : ContextCompat.getColor(holder.itemView.getContext(), R.color.text_one_level_color));
        }
    }

    /**
     * One product cell: the product's name over its price.
     */
    public static final class ProductViewHolder extends BaseListViewHolder<LinearLayout> {
        /**
         * Set by ProductAdapter.onBindHolder; null until the holder is first bound.
         */
        public VipProductInfo product;
        public TextView nameView;
        public TextView priceView;

        public ProductViewHolder(Context context) {
            super(context);
        }

        @Override
        public View getItemView(Context context) {
            // The cell is built in code: a centred vertical column with dp_16 padding top and
            // bottom, a 14sp name above a 20sp price, separated by a dp_8 top margin.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
            root.setPadding(0, padding, 0, padding);

            nameView = new TextView(context);
            nameView.setTextSize(14);
            nameView.setGravity(Gravity.CENTER);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.text_two_level_color));
            root.addView(nameView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            priceView = new TextView(context);
            priceView.setTextSize(20);
            priceView.setGravity(Gravity.CENTER);
            priceView.setTextColor(ContextCompat.getColor(context, R.color.text_one_level_color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            root.addView(priceView, params);
            return root;
        }
    }
}
