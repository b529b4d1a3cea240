package mine1;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.ListDTO;
import com.selmero.reader.mine.model.MonthsDTO;
import com.selmero.reader.mine.ui.view.HeightRelativeLayout;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.drawable.DashDrawable;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.ViewUtil;

import java.util.List;

/**
 * 证书列表适配器
 */
public class CertMonthAdapter extends RecyclerView.Adapter<CertMonthAdapter.MonthViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Stays null until setMonths is called, and getItemCount treats that as zero rows.
     */
    private List<MonthsDTO> months = null;

    public CertMonthAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public List<MonthsDTO> getMonths() {
        return months;
    }

    /**
     * Binds the MonthsDTO at the specified position to the provided ViewHolder.
     *
     * @param holder   The ViewHolder that should be updated with the item data
     * @param position The position of the item in the data set
     */
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        holder.bind(months, position);
    }

    /**
     * Create and return a new MonthViewHolder inflated from the certificate month item layout.
     *
     * @param parent   The parent ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view; ignored by this implementation.
     * @return A new MonthViewHolder containing the inflated item view.
     */
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's XML layout params are dropped.
        return new MonthViewHolder(inflater.inflate(R.layout.fragment_cert_month_item, null, false));
    }

    public void setMonths(List<MonthsDTO> months) {
        this.months = months;
        // Replaces the whole list, so a full refresh is required; the list is kept by reference,
        // not copied.
        notifyDataSetChanged();
    }

    /**
     * Gets the number of items in the data set.
     *
     * @return the number of items in the adapter's data set; 0 if there are no items.
     */
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    /**
     * One row per month: a date label, a dot and dashed line for the timeline, a year header shown
     * only at year changes, and a two-column grid of certificates.
     */
    static class MonthViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout yearRow;
        private TextView yearTitle, dateText;
        private View dot, dashView;
        private final DashDrawable dashDrawable;
        private CustomGridLayout<ListDTO> grid;

        /**
         * Initializes the MonthViewHolder by caching child views, configuring backgrounds, grid layout, number typeface, and height listener.
         *
         * @param itemView The root view of the item layout used to obtain and reuse child view references.
         */
        public MonthViewHolder(View itemView) {
            super(itemView);
            yearTitle = itemView.findViewById(R.id.id_tv_title);
            yearRow = itemView.findViewById(R.id.id_ll_t_contain);
            dot = itemView.findViewById(R.id.id_line);
            dateText = itemView.findViewById(R.id.id_tv_month);
            grid = itemView.findViewById(R.id.id_grid_view);
            // The two 10 values are passed straight to DashDrawable, which draws the vertical
            // dashed timeline.
            dashDrawable = new DashDrawable(ContextCompat.getColor(itemView.getContext(), R.color.color_EEEEEE), 10, 10);
            dashView = itemView.findViewById(R.id.id_view_vertical);
            dashView.setBackground(dashDrawable);
            int color = ContextCompat.getColor(itemView.getContext(), R.color.color_theme_0);
            int color2 = ContextCompat.getColor(itemView.getContext(), R.color.color_theme_2);
            dot.setBackground(
                    ViewUtil.ovalDrawable(
                            itemView.getResources().getDimensionPixelSize(R.dimen.margin_20),
                            color,
                            itemView.getResources().getDimensionPixelSize(R.dimen.margin_2),
                            color2
                    )
            );

            // Two-stop gradient from the theme colour at 50% alpha down to fully transparent (0),
            // for a title that fades left to right.
            int[] gradColor = {
                    ViewUtil.percentageAlphaColor(color, 0.5f),
                    0
            };
            yearTitle.setBackground(ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    itemView.getResources().getDimensionPixelSize(R.dimen.margin_25),
                    gradColor));

            grid.setColumnNumber(2);
            grid.setHSpacingPX(itemView.getResources().getDimensionPixelSize(R.dimen.margin_8));
            grid.setAdapter(new CertListAdapter(itemView.getContext()));
            dateText.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
            ((HeightRelativeLayout) itemView).setOnHeightListener(new HeightRelativeLayout.HeightListener() {
                @Override
                public void onHeight(int height) {
                    // Only changes the layout params without calling requestLayout, so the new
                    // height applies on the next layout pass.
                    dashView.getLayoutParams().height = height;
                }
            });
        }

        /**
         * Bind and display the MonthsDTO at the given position within the provided list.
         *
         * @param months the list of MonthsDTO items
         * @param p the index position within the list to bind and display
         */
        public void bind(List<MonthsDTO> months, int p) {
            MonthsDTO monthsDTO = months.get(p);
            // Header text is the year, a separator, the year's certificate count and a fixed
            // suffix, for example "2023 · 4张证书".
            yearTitle.setText(monthsDTO.getYear() + " · " + monthsDTO.getYearNum() + "张证书");
            dateText.setText(monthsDTO.getYear() + "." + monthsDTO.getMonth());

            // The title is hidden at position 0 as well as whenever the previous month is in the
            // same year, so it only appears where the year changes after the first row.
            if (p <= 0) {
                yearTitle.setVisibility(View.GONE);
            } else {
                MonthsDTO month = months.get(p - 1);
                // Uses equals on getYear, so it assumes a non-null year on the current row; the
                // previous row's year is compared against it.
                yearTitle.setVisibility(month.getYear().equals(monthsDTO.getYear()) ? View.GONE : View.VISIBLE);
            }

            grid.setData(monthsDTO.getList());
        }

    }

    /**
     * Grid adapter for the certificates of one month: a cover image plus name per cell.
     */
    static class CertListAdapter extends BaseListAdapter<ListDTO, CertItemHolder> {

        public CertListAdapter(Context context) {
            super(context);
        }

        /**
 * Binds data for a ListDTO item to the provided CertItemHolder's views.
 *
 * @param holder the CertItemHolder whose cover image, title, and view tag should be updated
 * @param t the ListDTO containing the item's text and certificate URL
 * @param p the adapter position of the item (unused by this implementation)
 */
public void onBindHolder(BaseListViewHolder viewHolder, ListDTO t, int p) {
            CertItemHolder holder = (CertItemHolder) viewHolder;
            GlideLoader.setCover(holder.cover, t.getCertUrl());
            holder.title.setText(t.getName());
            // The certificate URL is kept in the view tag so the click handler can read it without
            // holding the item.
            holder.itemView.setTag(t.getCertUrl());
        }

        /**
 * Create a new CertItemHolder for the given context.
 *
 * @param context the context to use for creating the holder and its views
 * @param viewType the view type of the new view (unused)
 * @return a new instance of CertItemHolder
 */
public CertItemHolder onCreateViewHolder(Context context, int viewType) {
            return new CertItemHolder(context);
        }
    }

    static class CertItemHolder extends BaseListViewHolder<View> {
        XBookView cover;
        TextView title;

        /**
         * Initializes the CertItemHolder and sets its itemView click listener to open a certificate when clicked.
         *
         * @param context the context used to initialize the holder and its item view
         */
        public CertItemHolder(Context context) {
            super(context);

            // The listener is set once per holder and reads the tag at click time, so it always
            // acts on the item bound most recently.
            super.itemView.setOnClickListener(v -> {
                openCertificate(v);
            });
        }

        /**
         * Opens the certificate URL associated with the given view.
         *
         * If the view has no tag, displays an "证书异常" toast instead.
         *
         * @param view the view whose tag contains the certificate URL to open; the tag must be a String
         */
        private static void openCertificate(View view) {
            // A null tag means no URL was bound (getCertUrl returned null), so a toast is shown
            // instead of opening anything.
            if (view.getTag() == null) {
                PluginRely.showToast("证书异常");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("url", (String) view.getTag());
            // Passes the URL under the "url" extra to the route numbered 112.
            PluginRely.jump(112, intent);
        }

        /**
         * Create and return the view representing this certificate item, composed of a book cover and a title.
         *
         * @param context the Context used to create views
         * @return the inflated/created View containing the cover image and title arranged in a vertical LinearLayout
         */
        public View getItemView(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // 0.668 is the width-to-height ratio handed to XBookView.
            layout.addView(cover = new XBookView(context).setW_h(0.668f), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            title = new TextView(context);
            title.setTextColor(ContextCompat.getColor(context, R.color.color_title_text));
            title.setTextSize(13);
            title.setSingleLine();
            title.setEllipsize(TextUtils.TruncateAt.END);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = layout.getResources().getDimensionPixelSize(R.dimen.margin_11);

            layout.addView(title, layoutParams);

            return layout;
        }
    }
}
