/*
 * Settings screen for one switch: on open it loads the stored "dj_background_volumectrl" flag into
 * the switch, and each toggle saves the new value through Sputils and copies it into the static
 * App.isopenVolumectrl.
 */
package com.zalderix.police.walkietalkie.page;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class DJRoomSettingActivity extends Basepage {

    private SuperTextView superSwitchHd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_room_setting);
        ((TextView)findViewById(R.id.title_text)).setText("对讲设置");
        ((TextView)findViewById(R.id.title_text)).setOnLongClickListener(v-> {
            finish();
            return true;
        });
        findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        superSwitchHd = (SuperTextView) findViewById(R.id.dj_background_volumectrl);
        // Defaults to false when nothing is stored yet, so the switch starts off on first use.
        boolean isopenVolumectrl = Sputils.get("dj_background_volumectrl", false);
        // Set before the listener is attached, so loading the saved value does not write it
        // straight back.
        superSwitchHd.setSwitchIsChecked(isopenVolumectrl);
        superSwitchHd.setSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isopenVolumectrl) {
                Sputils.put("dj_background_volumectrl", isopenVolumectrl);
                App.isopenVolumectrl = isopenVolumectrl;
            }
        });
    }
}
