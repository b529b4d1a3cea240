/*
 * Renders a points page as a RecyclerView of modules, each either a card with a title and a
 * vertical list of tasks, or a placeholder for the error and empty states. getItemViewType maps a
 * module's type string to a negative code for placeholders, and onCreateViewHolder turns any
 * negative code into an EmptyViewHolder. Binding then reads the type string again to choose
 * between the error and empty display. Inside a card, TaskAdapter feeds TaskViewHolder rows. Each
 * row's action button either hands a sign task to the static PointsFragment.instance or opens a
 * jump target, depending on the task kind.
 */
package mine1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.PointsFragment;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.VerticalViewGroup;
import com.selmero.reader.util.ViewUtil;

import java.util.List;

import mine7.CardDrawable;

public class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference without notifying the RecyclerView, so the caller refreshes
     * afterwards; null means zero rows.
     */
    private List<PointsInfo.PointsModule> modules;

    public void setModules(List<PointsInfo.PointsModule> modules) {
        this.modules = modules;
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: modules typed "error", then "none", then anything else give view types -1, -2
        // and the default 0.
        PointsInfo.PointsModule model = modules.get(position);
        if ("error".equals(model.getType())) {
            return -1;
        } else if ("none".equals(model.getType())) {
            return -2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A holder is one of the two classes, so at most one branch runs; the card also gets the
        // total row count so it can tell whether it is last.
        if (holder instanceof ModuleViewHolder) {
            ((ModuleViewHolder) holder).bind(modules.get(position), position, getItemCount());
        }

        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(modules.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Negative view types are the error / empty placeholders
        if (viewType < 0) {
            return EmptyViewHolder.create(context);
        }
        return ModuleViewHolder.create(context);
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewGroup emptyView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyView = (EmptyViewGroup) itemView;
            // Width fills the parent from the start; bind later changes only the height.
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        static EmptyViewHolder create(Context context) {
            return new EmptyViewHolder(new EmptyViewGroup(context));
        }

        /**
         * Calls the module's own click hook with a null view; this is what the error state's
         * reload button runs, and a module without a hook makes reload do nothing.
         */
        private static void runExtClick(PointsInfo.PointsModule model) {
            if (model.getExtOnClickListener() != null) {
                model.getExtOnClickListener().onClick(null);
            }
        }

        public void bind(PointsInfo.PointsModule model, int position) {

            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            // Height is reapplied on every bind because a recycled holder may now show a module
            // with another item height.
            params.height = model.getItemHeight();
            emptyView.setLayoutParams(params);

            // Only the error state gets a reload listener; both states show the module's extra
            // message.
            if ("error".equals(model.getType())) {
                emptyView.handleEmptyView(-1, model.getExtMsg());
                emptyView.setOnReloadListener(() -> {
                    runExtClick(model);
                });
            } else {
                emptyView.handleEmptyView(-2, model.getExtMsg());
            }

        }

    }

    static class ModuleViewHolder extends RecyclerView.ViewHolder {

        private final CardDrawable background;
        private TextView titleView;
        private VerticalViewGroup<PointsInfo.PointsTask, TaskViewHolder> tasksView;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            // The task list gets its own TaskAdapter once, at creation; bind only swaps its data.
            tasksView = (VerticalViewGroup) itemView.findViewById(R.id.list);
            tasksView.setAdapter(new TaskAdapter(itemView.getContext()));
            background = new CardDrawable(itemView.getContext(), 0);
            itemView.setBackground(background);
        }

        static ModuleViewHolder create(Context context) {
            return new ModuleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_points_model, null));
        }

        public void bind(PointsInfo.PointsModule model, int position, int count) {
            titleView.setText(model.getName());
            tasksView.setData(model.getTasks());

            // Every row but the last is set dashed; with 3 rows, positions 0 and 1 are dashed and
            // 2 is not. The count includes placeholder rows.
            if (position == count - 1) {
                background.setDashed(false);
            } else {
                background.setDashed(true);
            }

        }

    }

    /**
     * Binds each task with the task count so the row can hide its divider when it is last.
     */
    static class TaskAdapter extends BaseListAdapter<PointsInfo.PointsTask, TaskViewHolder> {

        public TaskAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindHolder(@NonNull BaseListViewHolder holder, PointsInfo.PointsTask task, int position) {
            ((TaskViewHolder) holder).bind(task, getCount(), position);
        }

        @Override
        public TaskViewHolder onCreateViewHolder(Context context, int viewType) {
            return new TaskViewHolder(context);
        }

    }

    public static class TaskViewHolder extends BaseListViewHolder<View> implements View.OnClickListener {

        private ImageView coverView;
        private TextView nameView;
        private ImageView iconView;
        private TextView scoreView;
        private TextView descView;
        private TextView actionButton;
        private View divider;
        private Drawable finishedBackground;
        private Drawable pendingBackground;
        private int finishedColor;
        private int pendingColor;
        private PointsInfo.PointsTask task;

        public TaskViewHolder(Context context) {
            super(context);
            coverView = itemView.findViewById(R.id.cover);
            nameView = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.icon);
            scoreView = itemView.findViewById(R.id.score);
            scoreView.setTextColor(PluginRely.getHighlightColor());
            descView = itemView.findViewById(R.id.desc);
            actionButton = itemView.findViewById(R.id.action);
            divider = itemView.findViewById(R.id.divider);
            // Both button backgrounds and text colours are built once per holder and reused on
            // every bind.
            finishedBackground = ViewUtil.normalDrawable(16.0F, Color.parseColor("#F5F7FA"));
            pendingBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, context.getResources().getDimensionPixelSize(R.dimen.highlightColorEnd));
            finishedColor = ContextCompat.getColor(context, R.color.subTxtColor);
            pendingColor = ContextCompat.getColor(context, R.color.highlightColor);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
        }

        /**
         * A finished task gets the grey background, the sub-text colour and no click listener, so
         * tapping it does nothing. An unfinished one gets the gradient, the highlight colour and
         * this holder as its listener.
         */
        public void updateButton(PointsInfo.PointsTask task) {
            actionButton.setBackground(task.isFinish() ? finishedBackground : pendingBackground);
            actionButton.setTextColor(task.isFinish() ? finishedColor : pendingColor);
            actionButton.setOnClickListener(task.isFinish() ? null : this);
            actionButton.setText(task.getBtnTxt());
        }

        public void bind(PointsInfo.PointsTask task, int count, int position) {

            this.task = task;

            // Example: in a module of 4 tasks, only the row at position 3 hides its divider.
            divider.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);

            GlideLoader.setCover(coverView, task.getLightIcon());

            nameView.setText(task.getName());

            // The score is shown with a leading plus, so a score of 20 reads "+20".
            scoreView.setText("+" + task.getScore());

            descView.setText(task.getDescription());

            updateButton(task);

        }

        @Override
        public View getItemView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_points_task, null);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until the fragment's static instance is set.
            if (task != null && PointsFragment.instance != null) {
                // A sign task stores this holder on the task before passing it to the fragment's
                // sign; any other kind opens a fixed jump target instead.
                if ("sign".equals(task.getKind())) {
                    task.setExtObj(this);
                    PointsFragment.instance.sign(task);
                } else {
                    PluginRely.jump(null, 7, "meta_bookstore");
                }
            }
        }
    }

}
