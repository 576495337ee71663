// Stand-in for zhangphil.iosdialog's SettingRoomDialog (not served): the room settings Dialog; it shows the channel, a dissolve button for the owner and a report reason with its submit button for the others, and the caller wires the clicks.
package zhangphil.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingRoomDialog {

    /** Dissolve the room; shown to the owner only. */
    public Button jiesanqunliao;
    /** Submit the report. */
    public Button apply;
    /** The report reason. */
    public EditText liyou;
    /** The same field as liyou. */
    public EditText editText;

    private final Context context;
    private Dialog dialog;

    public SettingRoomDialog(Context context) {
        this.context = context;
    }

    /** type is "1" for the room's owner and "0" otherwise; channel is the room shown. */
    public SettingRoomDialog builder(String type, String channel) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        boolean owner = "1".equals(type);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setText("房间设置");
        root.addView(title);

        TextView room = new TextView(context);
        room.setPadding(0, pad / 2, 0, pad / 2);
        room.setText("房间号：" + (channel == null ? "" : channel));
        root.addView(room);

        jiesanqunliao = new Button(context);
        jiesanqunliao.setText("解散群聊");
        jiesanqunliao.setVisibility(owner ? View.VISIBLE : View.GONE);
        root.addView(jiesanqunliao);

        liyou = new EditText(context);
        liyou.setHint("请输入举报理由");
        liyou.setVisibility(owner ? View.GONE : View.VISIBLE);
        editText = liyou;
        root.addView(liyou);

        apply = new Button(context);
        apply.setText("举报");
        apply.setVisibility(owner ? View.GONE : View.VISIBLE);
        root.addView(apply);

        dialog = new Dialog(context);
        dialog.setContentView(root, new LinearLayout.LayoutParams((int) (300 * density),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dimiss() {
        dialog.dismiss();
    }
}
