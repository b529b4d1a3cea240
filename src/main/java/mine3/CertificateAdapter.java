/*
 * Lists certificates grouped by month. Each outer row shows a year heading, a year.month label, a
 * dashed vertical line and a two-column grid of certificate cards. The outer adapter reads months,
 * checks the previous entry to decide whether to show the heading, and passes the month's
 * certificate list to the row's grid, which has its own CertificateItemAdapter. Each card stores
 * its certificate URL as its view tag, and CertificateClickListener reads that tag when the card
 * is clicked.
 */
package mine3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.ListDTO;
import com.selmero.reader.mine.model.MonthsDTO;
import com.selmero.reader.mine.ui.view.HeightRelativeLayout;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.drawable.DashDrawable;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

import java.util.List;

public final class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Must be assigned before the list is shown or refreshed; while it is null the adapter reports
     * no rows.
     */
    public List<MonthsDTO> months = null;

    public CertificateAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public final CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_certificate_layout, null, false);
        CertificateViewHolder holder = new CertificateViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull CertificateViewHolder holder, int position) {
        final MonthsDTO monthsDTO = months.get(position);
        // The heading joins the year, a dot separator and that year's certificate count; the
        // subtitle joins year and month with a period.
        holder.titleView.setText(monthsDTO.getYear() + " · " + monthsDTO.getYearNum() + "张证书");
        holder.subtitleView.setText(monthsDTO.getYear() + "." + monthsDTO.getMonth());

        // The year title is shown only where the year differs from the previous entry
        if (position <= 0) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state.
            holder.titleView.setVisibility(months.get(position - 1).getYear().equals(monthsDTO.getYear()) ? View.GONE : View.VISIBLE);
        }

        // Passes the month's certificates to the grid of this row.
        holder.gridLayout.setData(monthsDTO.getList());
    }

    @Override
    public final int getItemCount() {
        return this.months == null ? 0 : this.months.size();
    }

    public static final class CertificateViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final View lineView;
        public final CustomGridLayout<ListDTO> gridLayout;

        public CertificateViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title1);
            LinearLayout title2Root = itemView.findViewById(R.id.title2Root);
            View title2Position = itemView.findViewById(R.id.title2Position);
            subtitleView = itemView.findViewById(R.id.title2);
            gridLayout = itemView.findViewById(R.id.gridLayout);

            // The dashed line is a DashDrawable in the segment line colour, set as the background
            // of lineView.
            DashDrawable line = new DashDrawable(ContextCompat.getColor(itemView.getContext(), R.color.segment_line_color), 10, 10);
            lineView = itemView.findViewById(R.id.ivLine);
            lineView.setBackground(line);


            int primaryColor = ContextCompat.getColor(itemView.getContext(), R.color.app_theme_select_color);
            int strokeColor = ContextCompat.getColor(itemView.getContext(), R.color.app_theme2_color);
            // The marker beside the subtitle becomes an oval filled with the theme select colour
            // and stroked with the second theme colour, sized from dp_13 and dp_2.
            final Drawable ovalDrawable = ViewUtil.ovalDrawable(itemView.getResources().getDimensionPixelSize(R.dimen.dp_13), primaryColor, itemView.getResources().getDimensionPixelSize(R.dimen.dp_2), strokeColor);
            title2Position.setBackground(ovalDrawable);

            // The heading background fades from left to right, from the select colour at half
            // alpha to fully transparent.
            final int startColor = ViewUtil.percentageAlphaColor(primaryColor, 0.5f);
            final Drawable titleDrawable = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, itemView.getResources().getDimensionPixelSize(R.dimen.dp_20), new int[]{startColor, 0x00000000});
            titleView.setBackground(titleDrawable);

            // Each row's grid gets two columns, dp_16 of horizontal spacing and its own
            // CertificateItemAdapter instance.
            gridLayout.setColumnNumber(2);
            gridLayout.setHSpacingPX(itemView.getResources().getDimensionPixelSize(R.dimen.dp_16));
            CertificateItemAdapter adapter = new CertificateItemAdapter(itemView.getContext());
            gridLayout.setAdapter(adapter);

            // The digits of year and month in the subtitle use the numeric typeface from
            // FontManager.
            subtitleView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));

            // The item layout's root must be a HeightRelativeLayout. Its height callback copies
            // each reported height onto the dashed line, so the line spans the whole row.
            HeightRelativeLayout rootLayout = (HeightRelativeLayout) itemView;
            rootLayout.setOnHeightListener(new HeightRelativeLayout.HeightListener() {
                @Override
                public void onHeight(int height) {
                    lineView.getLayoutParams().height = height;
                }
            });
        }
    }


    /**
     * Builds its card in code rather than from a layout: a vertical LinearLayout with a 147 by 196
     * dp cover and a single-line name under it.
     */
    public static final class CertificateItemViewHolder extends BaseListViewHolder<View> {

        public ImageView coverView;
        public TextView nameView;

        public CertificateItemViewHolder(@NonNull Context context) {
            super(context);
        }

        @Override
        public final View getItemView(Context context) {
            // coverView and nameView are set only here and are read by
            // CertificateItemAdapter.onBindHolder.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layout.addView(coverView, Util.dipToPixel2(147), Util.dipToPixel2(196));

            nameView = new TextView(context);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.text_two_level_color));
            // setTextSize reads 13 as sp; long names are cut at the end with an ellipsis.
            nameView.setTextSize(13.0F);
            nameView.setSingleLine();
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = layout.getResources().getDimensionPixelSize(R.dimen.dp_12);
            layout.addView(nameView, layoutParams);
            return layout;
        }


    }

    public static final class CertificateItemAdapter extends BaseListAdapter<ListDTO, CertificateItemViewHolder> {

        public CertificateItemAdapter(Context context) {
            super(context);
        }

        @Override
        public final CertificateItemViewHolder onCreateViewHolder(Context context, int viewType) {
            final CertificateItemViewHolder viewHolder = new CertificateItemViewHolder(context);
            // Every card gets a new listener, which reads the URL from the view's tag rather than
            // from the holder.
            viewHolder.itemView.setOnClickListener(new CertificateClickListener());
            return viewHolder;
        }

        @Override
        public final void onBindHolder(BaseListViewHolder holder, ListDTO item, int position) {
            final CertificateItemViewHolder viewHolder = (CertificateItemViewHolder) holder;
            GlideLoader.setCover(viewHolder.coverView, item.getCertUrl());
            viewHolder.nameView.setText(item.getName());
            // The tag is the only link to CertificateClickListener; a null URL leaves the tag
            // null, and clicking then shows an error toast.
            viewHolder.itemView.setTag(item.getCertUrl());
        }
    }
}
