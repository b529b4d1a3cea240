/*
 * Shows a 140x80dp popup below an anchor view, shifted 50dp left and 10dp down, whose check and
 * delete views report the codes 1010 and 1011 to the given OnActionClickListener with a null third
 * argument. showMenu inflates fresh content each time, so the listener can differ between calls; a
 * click never closes the popup, so callers use dismissMenu.
 */
package mine6;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.selmero.reader.callback.OnActionClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.util.Util;

public class MenuPopupWindow extends PopupWindow {

    private View createContentView(Context context, final OnActionClickListener listener) {
        View root = View.inflate(context, R.layout.popup_menu, null);
        View checkBox = root.findViewById(R.id.rb_check);
        View image = root.findViewById(R.id.iv_delete);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(1010, v, null);
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(1011, v, null);
                }
            }
        });
        return root;
    }

    public void dismissMenu(){
        dismiss();
    }

    public void showMenu(View v, OnActionClickListener listener){
        setContentView(createContentView(v.getContext(), listener));
        setWidth(Util.dipToPixel2(140));
        setHeight(Util.dipToPixel2(80));
        // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        showAsDropDown(v, -Util.dipToPixel(PluginRely.getAppContext(), 50), Util.dipToPixel(PluginRely.getAppContext(), 10));
    }
}
