/*
 * Opens a certificate from the URL stored as the clicked view's tag. If no tag is set, it shows a
 * certificate-error toast instead.
 */
package mine3;

import android.content.Intent;
import android.view.View;

import com.selmero.reader.global.rely.PluginRely;

public final class CertificateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Object obj = view.getTag();
        if (obj == null) {
            PluginRely.showToast("证书异常");
            return;
        }

        Intent intent = new Intent();
        // The tag must be a String; it is passed under the key url to PluginRely.jump with code
        // 112.
        intent.putExtra("url", (String) obj);
        PluginRely.jump(112, intent);
    }
}
