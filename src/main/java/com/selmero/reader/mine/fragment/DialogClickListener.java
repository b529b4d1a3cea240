/*
 * Handles button clicks from dialogs opened by the certificate and picture screens, casting the
 * held BaseFragment to the screen that the kind implies. The certificate kinds turn the dialog's
 * result into a JSON body and pass it to CertificateFragment.receiveCertificate. The default kind
 * hands the presenter's camera or gallery permission list to PermissionHelper.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.app.PermissionHelper;
import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.mine.model.BasisFormsDTO;
import com.selmero.reader.mine.presenter.OperPicturePresenter;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

// kind 0 and 1 claim a certificate (without / with form values), any other kind asks for picture permissions.
public final class DialogClickListener implements OnDialogClickListener {
    /**
     * kind decides both the cast applied to fragment and the action, so the two must match: kinds
     * 0 and 1 need a CertificateFragment, and every other kind needs an OperPictureFragment.
     */
    public final int kind;
    public final BaseFragment fragment;

    public DialogClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(BaseDialog dialog, int which, View view) {
        switch (kind) {
            case 0:
                CertificateFragment fragment = (CertificateFragment) this.fragment;
                // The dialog is dismissed whichever button was pressed; only which == 1 goes on to
                // submit.
                dialog.dismiss();
                if (which == 1) {
                    JSONObject obj = new JSONObject();
                    // Without forms, the request carries only the certificate id.
                    obj.put("id", fragment.unreceivedData.getId());
                    fragment.receiveCertificate(obj);
                }
                break;
            case 1:
                CertificateFragment sfragment = (CertificateFragment) this.fragment;
                dialog.dismiss();
                if (which == 1) {
                    // The edit dialog leaves its input on the view's tag: a String for a single
                    // field, or a List of Strings for several.
                    Object obj = view.getTag();
                    List<BasisFormsDTO> list = new ArrayList<>();
                    if (obj instanceof String) {
                        BasisFormsDTO basisFormsDTO = new BasisFormsDTO();
                        basisFormsDTO.setId(sfragment.unreceivedData.getBasisForms().get(0).getId());
                        basisFormsDTO.setItemKey(sfragment.unreceivedData.getBasisForms().get(0).getItemKey());
                        basisFormsDTO.setItemValue((String) obj);
                        list.add(basisFormsDTO);
                    }
                    // Values are paired with basisForms by index; for example, the tag ["A","B"]
                    // gives two entries carrying the ids and keys of forms 0 and 1 with the values
                    // A and B. The list must not be longer than basisForms. If the tag is neither
                    // a String nor a List, an empty basisForms list is still sent.
                    if (obj instanceof List) {
                        List<String> value = (List<String>) obj;
                        for (int i = 0; i < value.size(); i++) {
                            BasisFormsDTO basisFormsDTO = new BasisFormsDTO();
                            basisFormsDTO.setId(sfragment.unreceivedData.getBasisForms().get(i).getId());
                            basisFormsDTO.setItemKey(sfragment.unreceivedData.getBasisForms().get(i).getItemKey());
                            basisFormsDTO.setItemValue(value.get(i));
                            list.add(basisFormsDTO);
                        }
                    }
                    JSONObject obj2 = new JSONObject();
                    obj2.put("basisForms", list);
                    obj2.put("id", sfragment.unreceivedData.getId());
                    sfragment.receiveCertificate(obj2);
                }
                break;
            // The permission set depends on isCamera; 1001 is the request code that the
            // permission result is matched against.
            default:
                OperPictureFragment ofragment = (OperPictureFragment) this.fragment;
                dialog.dismiss();
                // The activity is reached through the presenter's view, which is cast back to
                // OperPictureFragment.
                OperPicturePresenter presenter = (OperPicturePresenter) ofragment.getPresenter();
                PermissionHelper.requestPermissionIfNeed(((OperPictureFragment) presenter.getView()).getActivity(), presenter.isCamera ? presenter.cameraPermissions : presenter.galleryPermissions, 1001, 1);
                break;
        }
    }
}
