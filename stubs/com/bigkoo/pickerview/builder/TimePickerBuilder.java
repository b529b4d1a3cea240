// Stand-in for Android-PickerView: a date picker; the host shows it from the given date
// (PluginRely.showPickerDialog) and answers the listener with the picked date.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {

    public final OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public View.OnClickListener cancelClickListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.timeSelectListener = listener;
    }

    /** Which wheels show: year, month, day, hour, minute, second (the plain picker shows a date). */
    public TimePickerBuilder setType(boolean[] type) {
        // The wheel flags are ignored here; Android-PickerView shows only wheels marked true.
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }
}
