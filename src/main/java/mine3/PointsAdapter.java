/*
 * Shows a points page as a list of module rows. getItemViewType maps module type "error" to -1,
 * "none" to -2 and anything else to the default type 0. onCreateViewHolder builds a placeholder
 * for negative types and a card otherwise. Each card holds a title and a vertical task list driven
 * by its own TaskAdapter, whose TaskViewHolder shows icon, score, description and an action
 * button. Button clicks go through the static PointsFragment.instance for "sign" tasks, and jump
 * elsewhere for the others. The modules list is set from outside, and while it is null the page
 * has no rows.
 */
package mine3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R$color;
import com.selmero.reader.mine.R$dimen;
import com.selmero.reader.mine.R$id;
import com.selmero.reader.mine.R$layout;
import com.selmero.reader.mine.fragment.PointsFragment;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.VerticalViewGroup;
import com.selmero.reader.util.ViewUtil;

import java.util.List;

import mine8.CardBackgroundDrawable;

public final class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry becomes one row, and its type decides which holder the row gets.
     */
    public List<PointsInfo.PointsModule> modules;

    public PointsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Negative types come only from "error" or "none" modules, so every other module gets a
        // card.
        if (viewType >= 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.item_points_normal_layout, null);
            return new ModuleViewHolder(view);
        }
        // The placeholder is built in code with match-parent width and wrap-content height. Its
        // height is replaced on each bind by the module's item height.
        EmptyViewHolder emptyViewHolder = new EmptyViewHolder(new EmptyViewGroup(parent.getContext()));
        emptyViewHolder.emptyView = (EmptyViewGroup) emptyViewHolder.itemView;
        emptyViewHolder.emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return emptyViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing against the literal handles a null type. For example, "error" gives -1, "none"
        // gives -2, and null or any other type gives 0.
        PointsInfo.PointsModule module = modules.get(position);
        if ("error".equals(module.getType())) {
            return -1;
        }
        if ("none".equals(module.getType())) {
            return -2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointsAdapter.ModuleViewHolder) {
            ModuleViewHolder moduleViewHolder = (PointsAdapter.ModuleViewHolder) holder;
            PointsInfo.PointsModule module = modules.get(position);
            int moduleCount = getItemCount();
            CardBackgroundDrawable background = moduleViewHolder.background;
            moduleViewHolder.title.setText(module.getName());
            moduleViewHolder.items.setData(module.getTasks());
            // The last card clears showFooter and every other card sets it. With 3 modules,
            // position 2 is false and positions 0 and 1 are true. invalidateSelf redraws the
            // drawable, which the holder reuses across binds.
            if (position == (moduleCount - 1)) {
                background.showFooter = false;
                background.invalidateSelf();
            } else {
                background.showFooter = true;
                background.invalidateSelf();
            }
        }
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder moduleViewHolder = (EmptyViewHolder) holder;
            PointsInfo.PointsModule module = modules.get(position);
            ViewGroup.LayoutParams layoutParams = moduleViewHolder.emptyView.getLayoutParams();
            // The placeholder takes the height the module asks for, not a fixed one.
            layoutParams.height = module.getItemHeight();
            moduleViewHolder.emptyView.setLayoutParams(layoutParams);
            // Only error placeholders get a reload listener, built around this module. "none"
            // shows code -2 with the module's message.
            if ("error".equals(module.getType())) {
                moduleViewHolder.emptyView.handleEmptyView(-1, module.getExtMsg());
                moduleViewHolder.emptyView.setOnReloadListener(new PointsReloadListener(module));
            } else {
                moduleViewHolder.emptyView.handleEmptyView(-2, module.getExtMsg());
            }

        }
    }

    @Override
    public int getItemCount() {
        if (modules == null) {
            return 0;
        }
        return modules.size();
    }

    /**
     * Binds one task per row inside a module card's VerticalViewGroup.
     */
    public static final class TaskAdapter extends BaseListAdapter<PointsInfo.PointsTask, TaskViewHolder> {

        public TaskAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindHolder(BaseListViewHolder holder, PointsInfo.PointsTask task, int index) {
            TaskViewHolder viewHolder = (TaskViewHolder) holder;
            int count = getCount();
            viewHolder.task = task;
            // The last task hides its divider line. With 4 tasks, only index 3 has the line GONE.
            if (index == (count - 1)) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            GlideLoader.setCover(viewHolder.icon, task.getLightIcon());
            viewHolder.name.setText(task.getName());
            // Because one operand is a String, the char is concatenated, so a score of 10 shows
            // "+10".
            viewHolder.points.setText('+' + String.valueOf(task.getScore()));
            viewHolder.desc.setText(task.getDescription());
            // Runs after task is stored, so onClick sees the task this button now shows.
            viewHolder.bindTask(task);
        }

        @Override
        public BaseListViewHolder onCreateViewHolder(Context context, int index) {
            // View lookups and button styles are done once per holder, and onBindHolder reuses
            // them.
            TaskViewHolder viewHolder = new TaskViewHolder(context);
            viewHolder.icon = viewHolder.itemView.findViewById(R$id.iv_task_icon);
            viewHolder.name = viewHolder.itemView.findViewById(R$id.tv_task_name);
            viewHolder.itemView.findViewById(R$id.iv_points_icon);
            viewHolder.points = viewHolder.itemView.findViewById(R$id.tv_task_points);
            viewHolder.desc = viewHolder.itemView.findViewById(R$id.tv_task_desc);
            viewHolder.button = viewHolder.itemView.findViewById(R$id.bt_task_end);
            viewHolder.line = viewHolder.itemView.findViewById(R$id.item_line);
            viewHolder.points.setTextColor(PluginRely.getHighlightColor());
            // The finished style is a flat fill of a fixed color. The normal style is a
            // left-to-right theme gradient sized by dp_16.
            viewHolder.finishedBackground = ViewUtil.normalDrawable(16F, Color.parseColor("#F5F7FA"));
            viewHolder.normalBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    context.getResources().getDimensionPixelSize(R$dimen.dp_16));
            viewHolder.finishedTextColor = ContextCompat.getColor(context, R$color.text_three_level_color);
            viewHolder.normalTextColor = ContextCompat.getColor(context, R$color.app_theme_select_color_bg_text_color);
            return viewHolder;
        }
    }

    /**
     * Each card creates its own TaskAdapter and background drawable once. Later binds only change
     * the title, task data and footer flag.
     */
    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final VerticalViewGroup<PointsInfo.PointsTask, TaskViewHolder> items;
        // 容器视图背景
        public final CardBackgroundDrawable background;

        public ModuleViewHolder(View view) {
            super(view);
            title = view.findViewById(R$id.tv_title);
            items = view.findViewById(R$id.root_items);
            items.setAdapter(new TaskAdapter(view.getContext()));
            background = new CardBackgroundDrawable(view.getContext());
            view.setBackground(background);
        }
    }

    /**
     * The holder is itself the click listener of its button, so a click acts on whichever task was
     * last bound.
     */
    public static final class TaskViewHolder extends BaseListViewHolder<View> implements View.OnClickListener {
        public PointsInfo.PointsTask task;
        public ImageView icon;
        public TextView name, points, desc, button;
        public View line;
        public Drawable normalBackground, finishedBackground;
        public int normalTextColor, finishedTextColor;

        @Override
        public View getItemView(Context context) {
            return LayoutInflater.from(context).inflate(R$layout.item_points_normal_item_layout, null);
        }

        public TaskViewHolder(Context context) {
            super(context);
        }

        /**
         * "sign" tasks stay clickable even when finished. Other tasks lose their listener once
         * finished. The finished state alone picks background and text color.
         */
        public void bindTask(PointsInfo.PointsTask task) {
            // 签到
            if ("sign".equals(task.getKind())) {
                button.setOnClickListener(this);
            } else {
                if (task.isFinish()) {
                    button.setOnClickListener(null);
                } else {
                    button.setOnClickListener(this);
                }
            }
            button.setBackground(task.isFinish() ? finishedBackground : normalBackground);
            button.setTextColor(task.isFinish() ? finishedTextColor : normalTextColor);
            button.setText(task.getBtnTxt());
        }

        @Override
        public void onClick(View v) {
            // A click is ignored when no task has been bound yet or when no PointsFragment
            // instance is set.
            if (this.task == null) {
                return;
            }
            if (PointsFragment.instance == null) {
                return;
            }
            if ("sign".equals(task.getKind())) {
                // This holder is attached to the task before the task is passed to sign.
                task.setExtObj(this);
                PointsFragment.instance.sign(task);
                return;
            }
            // Every non-sign task jumps with the same fixed arguments, and no task data is passed.
            PluginRely.jump(null, 7, "meta_bookstore");
        }
    }

    /**
     * emptyView is null until onCreateViewHolder assigns it right after construction.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewGroup emptyView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
