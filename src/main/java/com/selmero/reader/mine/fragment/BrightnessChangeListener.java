package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.provider.Settings;
import android.widget.SeekBar;

import com.selmero.reader.global.rely.PluginRely;

/**
 * The brightness slider of the system settings screen: a value the user drags to becomes the
 * system screen brightness (only where the app may write system settings).
 */
public final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is not written back; only a drag by the user changes the setting.
        if (!fromUser) {
            return;
        }
        Context context = PluginRely.getAppContext();
        // Without write-settings permission the slider still moves but the screen does not change.
        // Progress is written unchanged, so the slider's range must match the setting's 0 to 255.
        if (Settings.System.canWrite(context)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
