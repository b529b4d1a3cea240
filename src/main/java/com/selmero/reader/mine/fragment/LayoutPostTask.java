package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.rely.PluginRely;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One Runnable for several follow-up tasks, told apart by mode; target must match the cast made
 * for that mode. 0 backs up the app's data (ManagerSettingFragment, on a background pool), 1 hides
 * the book labels that do not fit in their row (the labels layout), 2 redraws the group list after
 * a selection (TenantGroupFragment.GroupAdapter), any other mode brings the switched list back to
 * its top (VerticalListFetchListener).
 */
public final class LayoutPostTask implements Runnable {
    public final int mode;
    public final Object target;

    public LayoutPostTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // target's type must match the mode, or the cast in that branch throws ClassCastException.
        switch (mode) {
            case 0:
                backup();
                break;
            case 1: {
                // Labels are laid out in one row; from the first one that crosses the row's end,
                // the rest are hidden.
                ViewGroup labelsLayout = (ViewGroup) target;
                // end is the row's inner right edge. Example: width 600 and right padding 20 give
                // 580, so a label whose right edge is 590 is hidden, and so is every label after
                // it.
                int end = labelsLayout.getWidth() - labelsLayout.getPaddingRight();
                boolean overflow = false;
                for (int i = 0; i < labelsLayout.getChildCount(); i++) {
                    View label = labelsLayout.getChildAt(i);
                    // Once one label overflows, every later label is hidden too, even one that
                    // would fit. Labels hidden here are not made visible again by this task.
                    if (overflow || label.getRight() > end) {
                        overflow = true;
                        label.setVisibility(View.GONE);
                    }
                }
            }
            break;
            case 2:
                ((RecyclerView.Adapter<?>) target).notifyDataSetChanged();
                break;
            default:
                ((VerticalListFetchListener) target).fragment.recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Copies the app's databases and shared preferences into the "backup" folder of its external
     * files directory, then tells the user on the UI thread.
     */
    private void backup() {
        ManagerSettingFragment fragment = (ManagerSettingFragment) target;
        Context context = PluginRely.getAppContext();
        // The parent of filesDir is the app's private data folder, which holds databases and
        // shared_prefs.
        File dataDir = context.getFilesDir().getParentFile();
        File backupDir = new File(context.getExternalFilesDir(null), "backup");
        boolean done = true;
        try {
            copy(new File(dataDir, "databases"), new File(backupDir, "databases"));
            copy(new File(dataDir, "shared_prefs"), new File(backupDir, "shared_prefs"));
        } catch (IOException e) {
            // The first copy that fails stops the rest. Files already copied stay in the backup
            // folder.
            done = false;
        }
        String message = done ? "备份完成" : "备份失败";
        // This runs off the UI thread, so the toast is posted through the fragment's handler.
        fragment.getHandler().post(() -> PluginRely.showToast(message));
    }

    /**
     * Copies recursively and overwrites existing files at the destination. A path that is neither
     * a file nor a directory, such as a missing one, is skipped.
     */
    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] files = from.listFiles();
            // listFiles returns null when the directory cannot be read; the destination folder is
            // then left empty.
            if (files != null) {
                for (File file : files) {
                    copy(file, new File(to, file.getName()));
                }
            }
        } else if (from.isFile()) {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }
}
