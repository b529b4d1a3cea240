// Stand-in for Android-PickerView: an options picker; the host shows it with the option lists it
// is given (PluginRely.showPickerDialog) and answers the listener with the picked indexes.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {

    public final OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.optionsSelectListener = listener;
    }
}
