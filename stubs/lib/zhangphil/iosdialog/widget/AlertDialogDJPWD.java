// Stand-in for zhangphil.iosdialog's AlertDialogDJPWD (not served): the iOS-style AlertDialog with a password field (id android:id/edit) whose text the caller reads back.
package zhangphil.iosdialog.widget;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class AlertDialogDJPWD extends AlertDialog {

    private EditText editText;

    public AlertDialogDJPWD(Context context) {
        super(context);
    }

    @Override
    public AlertDialogDJPWD builder() {
        super.builder();
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setVisibility(View.GONE);
        body.addView(editText);
        return this;
    }

    public AlertDialogDJPWD setEdt(boolean show) {
        editText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public String getEditText() {
        return editText.getText().toString();
    }
}
