/*
 * Shows a detail screen with a title bar, an edit link that opens ArchiveAddActivity, and a list
 * that shows a placeholder view while it has no items. onCreate looks up and configures the views
 * first, then builds 25 sample ArchiveManagerBean records and attaches the archiveRecyAdapter
 * field to the list; each resume runs the login check.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Adapter.ArchiveRecyAdapter;
import com.zalderix.police.Moudle.ArchiveManagerBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersionDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private TextView edit;
    private EmptyRecyclerView emptyRecyclerView;
    /**
     * Record list filled by dataInit.
     */
    private List<ArchiveManagerBean> archiveManagerBeanList = new ArrayList<>();
    private ArchiveRecyAdapter archiveRecyAdapter;
    private FrameLayout empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_detail);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        viewInit();
        dataInit();
    }

    private void viewInit() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit = (TextView)findViewById(R.id.edit);
        edit.setOnClickListener(this);

        emptyRecyclerView = (EmptyRecyclerView)findViewById(R.id.recyclerView);
        empty = (FrameLayout)findViewById(R.id.activity_empty);
        // EmptyRecyclerView shows this frame in place of the list while the list has no items.
        emptyRecyclerView.setEmptyView(empty);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(manager);

        // Added rows animate in over 300 ms, and removed rows fade out over 1000 ms.
        DefaultItemAnimator mAnimator = new DefaultItemAnimator();
        mAnimator.setAddDuration(300);
        mAnimator.setRemoveDuration(1000);
        emptyRecyclerView.setItemAnimator(mAnimator);
    }

    private void dataInit() {
        // Counts down from 25 to 1, so records are added in reverse order: the first has name
        // 张三25, phone 133333333325 and warning 125, the last 张三1, 13333333331 and 11, and all
        // share one id.
        int count = 25;
        while (count>0){
            ArchiveManagerBean bean = new ArchiveManagerBean();
            bean.setId("aaaaaaaaaaaa");
            bean.setName("张三"+count);
            bean.setPhone("1333333333"+count);
            bean.setType("类型："+count);
            bean.setWarning("1"+count);
            count--;
            archiveManagerBeanList.add(bean);
        }
        emptyRecyclerView.setAdapter(archiveRecyAdapter);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.edit) {
            // The add screen opens on top of this one, so going back returns here.
            startActivity(new Intent(this, ArchiveAddActivity.class));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the login check on every resume.
        Utils.checkIsloginUser(this);
    }
}
