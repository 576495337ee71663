package com.zalderix.police.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近使用: the functions the user opened lately (kept by Utils.getHistoryList), newest first.
 * Tapping one opens it as the home menu does.
 */
public class UseHistoryPage extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_usehistory;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.historylist);
        list.setLayoutManager(new LinearLayoutManager(this));
        UserHisAdapter adapter = new UserHisAdapter(history(), this);
        adapter.setEmptyViewLayout(R.layout.pointsmall_empty2);
        adapter.setOnItemClickListener((item, position) -> {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, item.name));
            finish();
        });
        list.setAdapter(adapter);
    }

    /** The stored names, each shown with the menu entry of that name where the menu has one. */
    private List<FunctionItem> history() {
        List<FunctionItem> items = new ArrayList<>();
        List<String> names = JSON.parseArray(Sputils.get("useHistory", "[]"), String.class);
        List<FunctionItem> menu = MainActivity.sfUtilsEdit == null ? new ArrayList<>() : MainActivity.sfUtilsEdit.getAllFunctionWithState();
        for (String name : names) {
            FunctionItem shown = new FunctionItem(name, false, 0);
            for (FunctionItem entry : menu) {
                if (!entry.isTitle && name.equals(entry.name)) {
                    shown = entry;
                    break;
                }
            }
            items.add(shown);
        }
        return items;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListener() {
    }
}
