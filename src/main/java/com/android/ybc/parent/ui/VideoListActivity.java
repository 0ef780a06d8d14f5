/*
 * Shows a vertical list backed by fifteen placeholder HomeBean items, each with num set to 1, all
 * built in initView; initData fetches nothing.
 */
package com.android.ybc.parent.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.VideoListAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    RecyclerView recyclerview;
    List<HomeBean> list = new ArrayList<>();
    VideoListAdapter adapter;

    @Override
    protected void initView() {
        recyclerview = findViewById(R.id.recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(manager.VERTICAL);

        recyclerview.setLayoutManager(manager);

        // Cleared first so that a repeated initView still yields exactly fifteen items.
        list.clear();
        for (int i = 0; i < 15; i++) {
            HomeBean bean = new HomeBean();
            bean.setNum(1);
            list.add(bean);
        }
        // Creates and attaches the adapter on first use; otherwise it only hands the adapter the
        // rebuilt list.
        if (adapter == null) {
            adapter = new VideoListAdapter(list);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_list;
    }
}
