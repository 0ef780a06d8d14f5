/*
 * Shows orders in four swipeable tabs, each page an OrderFragment created from its tab index. A
 * FragmentStateAdapter supplies the pages, and a TabLayoutMediator links the tabs to the
 * ViewPager2. Each tab gets a custom TextView whose colour follows its selected state through a
 * ColorStateList. Font size is handled separately by a page-change callback that enlarges the
 * selected tab's label. The mediator and the callback are set up in initView and released in
 * onDestroy.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class OrderInfoActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private ArrayList<Fragment> fragments;
    private TabLayoutMediator mediator;

    /**
     * Selected and unselected label colours fed into each tab's ColorStateList.
     */
    private int activeColor = Color.parseColor("#ff678f");
    private int normalColor = Color.parseColor("#666666");
    /**
     * Label sizes in sp (TextView.setTextSize with one argument): 14 for the selected tab, 10 for
     * the rest.
     */
    private int activeSize = 14;
    private int normalSize = 10;
    ImageView imgBack;
    TextView tvTitle;

    public static void toActivity(Activity context) {
        Intent to = new Intent(context, OrderInfoActivity.class);
        context.startActivity(to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager2 = findViewById(R.id.view_pager);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("我的订单");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Single source for both the tab labels and the page count, so the tabs and pages always
        // match one to one.
        final String[] tabs = {"全部", "已完成", "待付款", "待收货"};
        viewPager2.setOffscreenPageLimit(-1); //使用默认的缓存界面数
        //设置适配器
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return tabs.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The fragment receives the same index as the tab. For example, the third label
                // gets position 2.
                return OrderFragment.newInstance(position);
            }
        });

        viewPager2.registerOnPageChangeCallback(changeCallback);

        mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView textView = new TextView(OrderInfoActivity.this);

                //1、设置字体状态列表
                int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
                //2、设置颜色列表
                int[] colors = new int[]{activeColor, normalColor};
                // The selected entry comes before the empty catch-all because ColorStateList takes
                // the first matching state set. Swapping them would make every tab use
                // normalColor.
                ColorStateList colorStateList = new ColorStateList(states, colors);

                textView.setText(tabs[position]);
                textView.setGravity(Gravity.CENTER);
                // Every tab starts at the small size. changeCallback later raises the selected tab
                // to activeSize.
                textView.setTextSize(normalSize);
                textView.setTextColor(colorStateList);
                tab.setCustomView(textView);
            }
        });
        // attach builds the tabs, calling onConfigureTab once per page, and keeps tab selection
        // and the current page in step.
        mediator.attach();
    }

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Walks every tab on each page change. The cast relies on onConfigureTab having set a
            // TextView as the custom view.
            final int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView tabView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    tabView.setTextSize(activeSize);
                    // Both branches set the same typeface, so only the text size differs between
                    // the selected tab and the others.
                    tabView.setTypeface(Typeface.DEFAULT);
                } else {
                    tabView.setTextSize(normalSize);
                    tabView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the mediator and removes the page callback before super.onDestroy, so neither
        // keeps acting on the destroyed views.
        mediator.detach(); //解绑
        viewPager2.unregisterOnPageChangeCallback(changeCallback);
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_info;
    }
}
