package com.zalderix.jzcx.Activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderix.jzcx.Fragment.FragmentJzcjnr;
import com.zalderix.jzcx.R;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The automatic collection task ("自动任务"): a named task in queue.db's task table. While it runs
 * (Utils.isInTask, Utils.taskName) the "本机路测" page writes the cells and Wi-Fi it sees into
 * queue.db, stamped with the fixes of this screen's locService2; the list shows the user's tasks.
 * Leaving the screen keeps a running task going.
 */
public class JzTaskActivity extends BaseActivity {
    private static JzTaskActivity instance;
    public LocService2 locService2;

    private EditText taskName;
    private TextView taskStart;
    private TextView taskTips;
    private ListView taskList;

    public static synchronized JzTaskActivity getInstance() {
        if (instance == null) {
            instance = new JzTaskActivity();
        }
        return instance;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_jz_task1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        if (Utils.isInTask && instance != null && instance.locService2 != null) {
            locService2 = instance.locService2;//任务进行中，沿用其定位
        } else {
            locService2 = new LocService2(this);
            locService2.registerListener(locService2.jzmListener);
            locService2.setLocationOption(locService2.getDefaultLocationClientOption());
        }
        instance = this;
        taskName = findViewById(R.id.task_name);
        taskStart = findViewById(R.id.task_start1);
        taskTips = findViewById(R.id.task_tips);
        taskList = findViewById(R.id.task_list);
    }

    @Override
    protected void initDatas() {
        //任务状态与列表在 onResume 中刷新
    }

    @Override
    protected void initListener() {
        taskStart.setOnClickListener(v -> {
            if (Utils.isInTask) {
                Utils.isInTask = false;
                locService2.stop();
                Xtoastutils.info("任务已结束");
            } else {
                startTask();
            }
            refresh();
        });
    }

    /** Starts the named task; a name the user has used before continues that task. */
    private void startTask() {
        String name = taskName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Xtoastutils.error("请输入任务名称");
            return;
        }
        String phone = Sputils.get("phone", "");
        SQLiteDatabase db = new Dbqhelper(this, "queue.db").getWritableDatabase();
        try {
            boolean known = false;
            for (TaskInfo task : TaskInfoDaoImpl.getInstance().queryByCjr(db, phone)) {
                known |= name.equals(task.getName());
            }
            if (!known) {
                String now = DateUtil.parseDate2(new Date());
                TaskInfoDaoImpl.getInstance().insert(db, new TaskInfo(0, name, now, now, 0, phone));
            }
        } finally {
            db.close();
        }
        //新任务重新记录所有小区与WiFi
        FragmentJzcjnr.cids.clear();
        FragmentJzcjnr.macs.clear();
        Utils.taskName = name;
        Utils.isInTask = true;
        locService2.start();
        Xtoastutils.success("任务已开始");
    }

    private void refresh() {
        taskStart.setText(Utils.isInTask ? "结束任务" : "开始任务");
        taskName.setEnabled(!Utils.isInTask);
        if (Utils.isInTask) {
            taskName.setText(Utils.taskName);
        }
        taskTips.setText(Utils.isInTask ? "任务「" + Utils.taskName + "」采集中，每3秒记录一次所在小区" : "输入任务名称后开始采集");
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = new Dbqhelper(this, "queue.db").getReadableDatabase();
        try {
            for (TaskInfo task : TaskInfoDaoImpl.getInstance().queryByCjr(db, Sputils.get("phone", ""))) {
                rows.add(task.getName() + "\n" + task.getStarttime() + " ~ " + task.getEndtime() + "  共" + task.getJznum() + "条基站记录");
            }
        } finally {
            db.close();
        }
        taskList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isInTask) {
            locService2.unregisterListener(locService2.jzmListener);
            locService2.stop();
        }
    }
}
