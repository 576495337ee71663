// Stand-in for zhangphil.iosdialog's DJServerVoiceDialog (not served): a Dialog the caller can close.
package zhangphil.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;

public class DJServerVoiceDialog {

    private final Dialog dialog;

    public DJServerVoiceDialog(Context context) {
        dialog = new Dialog(context);
    }

    public void dimiss() {
        dialog.dismiss();
    }
}
