/*
 * Launches the host activity, prints the class of the page on top and every visible text of its
 * window, then renders the window into an ARGB bitmap. If a dialog is showing, its texts are
 * printed as well, and its window is drawn centred over a darkened copy of the screen. The result
 * is written as a PNG under target/screenshots.
 */
package com.selmero.reader.host;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Run by {@link Start}: shows the profile tab (and a dialog over it), prints its texts and writes a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class StartScreen {

    @Test
    public void show() throws IOException {
        HostActivity activity = Screens.launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getTopPage().getClass().getSimpleName());
        for (String text : Screens.texts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap is sized to the decor view after layout, so the root draws into it at its own
        // size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog may have been shown and dismissed already, hence the isShowing check; null
        // means none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            for (String text : Screens.texts(window)) {
                System.out.println("  " + text);
            }
            canvas.drawColor(0x80000000); // the dim behind a dialog
            // Moves the origin by half the size difference so the dialog lands centred; for
            // example, a 300-wide window on a 360-wide root is drawn from x = 30.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/screenshots/mine.png");
        // The result of mkdirs is not checked, so a missing folder shows up as a failure when the
        // stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
