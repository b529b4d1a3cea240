/*
 * Handles a pick from the two-level career picker on the user edit screen: it resolves the chosen
 * career's text, shows it on the career row and saves it through the fragment as the userCareer
 * field.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class CareerOptionsSelectListener implements OnOptionsSelectListener {

    public final NewEditUserFragment fragment;

    public final ArrayList careerGroups;

    public final ArrayList careers;

    public CareerOptionsSelectListener(NewEditUserFragment newEditUserFragment, ArrayList careerGroups, ArrayList careers) {
        this.fragment = newEditUserFragment;
        this.careerGroups = careerGroups;
        this.careers = careers;
    }

    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        String career;
        try {
            // careerGroups is read as a list of lists, with options1 picking the group and
            // options2 the item; an index out of range or a group that is not a list throws and
            // falls into the catch.
            career = ((PickerItem) ((List) this.careerGroups.get(options1)).get(options2)).getPickerViewText();
        } catch (Throwable e) {
            // Fall back to the first-level item when there is no second level
            career = ((PickerItem) this.careers.get(options1)).getPickerViewText();
        }
        this.fragment.careerItem.setRightText(career);
        this.fragment.updateUserField("userCareer", career);
    }
}
