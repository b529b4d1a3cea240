package com.selmero.reader.mine.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.interfaces.Function;
import com.selmero.reader.mine.model.BasisFormsDTO;

import java.util.List;

/**
 * Prepares the input fields of the certificate claim dialog: each field shows the item key of
 * the form entry it is paired with as its hint. Kind 0 gets the fragment and fills the single
 * field with the first form entry; kind 1 gets the list of form entries and fills the container
 * of added fields, field i with entry i.
 */
public final class CertificateEditAction implements Function {
    public final int kind;
    public final Object target;

    public CertificateEditAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void apply(Object obj) {
        // Kind 0 requires getBasisForms() to hold at least one entry, or get(0) throws.
        switch (kind) {
            case 0: {
                CertificateFragment fragment = (CertificateFragment) target;
                ((TextView) obj).setHint(fragment.unreceivedData.getBasisForms().get(0).getItemKey());
            }
            break;
            // Any kind other than 0 takes this path, and target must then be a
            // List<BasisFormsDTO>.
            default: {
                List<BasisFormsDTO> list = (List<BasisFormsDTO>) target;
                ViewGroup container = (ViewGroup) obj;
                // The loop stops at the shorter of the two. Extra fields keep their old hint,
                // extra entries are skipped, and every child must be a TextView.
                for (int i = 0; i < container.getChildCount() && i < list.size(); i++) {
                    ((TextView) container.getChildAt(i)).setHint(list.get(i).getItemKey());
                }
            }
            break;
        }
    }
}
