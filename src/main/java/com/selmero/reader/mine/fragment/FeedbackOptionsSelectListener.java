/*
 * Handles a pick from the career picker on the feedback screen. It resolves the chosen career
 * text, stores it in the fragment's careerName for the later submission, and shows it on the
 * career row.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackOptionsSelectListener implements OnOptionsSelectListener {

    public final FeedbackBookFragment fragment;

    public final ArrayList careerGroups;

    public FeedbackOptionsSelectListener(FeedbackBookFragment feedbackBookFragment, ArrayList arrayList) {
        this.fragment = feedbackBookFragment;
        this.careerGroups = arrayList;
    }

    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // options1 indexes careerGroups and the fragment's careerList in parallel, so both lists
        // must keep the same order.
        List group = (List) this.careerGroups.get(options1);
        // A group without children is itself the career, as in showCareerText.
        String pickerViewText = group.isEmpty() ? this.fragment.careerList.get(options1).getString("name")
                : ((PickerItem) group.get(options2)).getPickerViewText();
        // careerName is the value FeedbackBookClickListener sends and FeedbackBookFetchListener
        // stores on the user.
        this.fragment.careerName = pickerViewText;
        this.fragment.careerItem.setRightText(pickerViewText);
    }
}
