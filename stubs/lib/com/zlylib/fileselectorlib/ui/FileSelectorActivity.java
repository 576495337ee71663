// Stand-in for FileSelector's picker screen (not served): lists the files of one folder (the System property fileselector.dir, else the device's download folder) and answers the one tapped as a list of one EssFile under "extra_result_selection"; back answers nothing.
package com.zlylib.fileselectorlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlylib.fileselectorlib.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileSelectorActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = System.getProperty("fileselector.dir");
        File folder = dir == null ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : new File(dir);
        File[] files = folder.listFiles(File::isFile);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(files == null || files.length == 0 ? "没有文件：" + folder : folder.toString());
        list.addView(title);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                TextView row = new TextView(this);
                row.setText(file.getName());
                row.setPadding(0, 24, 0, 24);
                row.setOnClickListener(v -> answer(file));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void answer(File file) {
        ArrayList<EssFile> selection = new ArrayList<>();
        selection.add(new EssFile(file.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selection));
        finish();
    }
}
