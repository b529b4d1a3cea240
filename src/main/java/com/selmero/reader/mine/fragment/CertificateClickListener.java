/*
 * Click handler for the certificate screen: kind 0 closes it, and any other kind opens a claim
 * dialog whose shape depends on the unclaimed certificate's basis forms. With no forms, a plain
 * confirm dialog is shown and its buttons go to DialogClickListener kind 0. With forms, an edit
 * dialog collects values and hands them to DialogClickListener kind 1, which builds the request.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.mine.model.BasisFormsDTO;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.dialog.CenterEditDialog;

import java.util.List;

public final class CertificateClickListener implements View.OnClickListener {
    public final int kind;
    public final CertificateFragment fragment;

    public CertificateClickListener(CertificateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.finish();
                break;
            default:
                // unreceivedData must already be loaded here; a null list and an empty list are
                // both treated as having no forms.
                List<BasisFormsDTO> list = fragment.unreceivedData.getBasisForms();
                if (list == null || list.size() == 0) {
                    CenterCommentDialog dialog = new CenterCommentDialog(fragment.getContext());
                    dialog.setTitle("证书领取").setRight("领取")
                            .setOnDialogClickListener(new DialogClickListener(fragment, 0)).show();
                } else {
                    {
                        CenterEditDialog dialog = new CenterEditDialog(fragment.getContext()).setTitle("证书领取").setRight("领取");
                        dialog.setOnDialogClickListener(new DialogClickListener(fragment, 1));
                        dialog.edit(new CertificateEditAction(fragment, 0));
                        // The first field is always set up by CertificateEditAction kind 0; extra
                        // fields are added only when there are two or more forms, and the full
                        // form count is passed along.
                        if (list.size() > 1) {
                            dialog.addEditView(list.size(), new CertificateEditAction(list, 1));
                        }
                        dialog.show();
                    }
                }
                break;
        }
    }
}
