/*
 * Shows coupons in three swipeable pages under a tab strip. A FragmentStateAdapter makes one
 * CouponFragment per tab position. A TabLayoutMediator pairs the pages with tabs that carry custom
 * TextViews. The text colour follows the tab's selected state, while changeCallback resizes the
 * text on each page change. onDestroy undoes both the mediator attachment and the callback
 * registration made in initView.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.fragment.CouponFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private TabLayoutMediator mediator;
    private ArrayList<Fragment> fragments;
    ImageView imgBack;
    TextView tvTitle;

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }

    /**
     * activeColor colours the selected tab's text and normalColor colours every other tab.
     */
    private int activeColor = Color.parseColor("#00D1AE");
    private int normalColor = Color.parseColor("#666666");
    /**
     * setTextSize(float) reads these as sp, so the selected tab's text is 14sp and the others are
     * 10sp.
     */
    private int activeSize = 14;
    private int normalSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {

        tabLayout = findViewById(R.id.tab_layout);
        viewPager2 = findViewById(R.id.view_pager);

        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("优惠券");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String[] tabs = {"未使用", "已使用", "已过期"};
        // The default limit leaves page retention to the pager's own caching, so pages away from
        // the current one can be destroyed and recreated.
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // The tab index, 0 to 2 in the order of tabs, is the only thing passed to each
                // fragment.
                return CouponFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        viewPager2.registerOnPageChangeCallback(changeCallback);

        mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                TextView tabTextView = new TextView(CouponActivity.this);

                // A ColorStateList uses the first entry that matches. The selected state must come
                // first, because the empty set matches every state and acts as the fallback.
                int[][] states = new int[2][];
                states[0] = new int[]{android.R.attr.state_selected};
                states[1] = new int[]{};
                int[] colors = new int[]{activeColor, normalColor};
                ColorStateList colorStateList = new ColorStateList(states, colors);

                tabTextView.setText(tabs[position]);
                tabTextView.setGravity(Gravity.CENTER);
                // Every tab starts at normal size. Only changeCallback makes the current one
                // larger.
                tabTextView.setTextSize(normalSize);
                tabTextView.setTextColor(colorStateList);
                tab.setCustomView(tabTextView);
            }
        });
        mediator.attach();
    }

    // Enlarges the selected tab's text and shrinks the others
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // The loop covers whatever tabs exist when it runs, so it does nothing if no tabs have
            // been created yet.
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // The cast holds because onConfigureTab sets a TextView as every tab's custom
                // view.
                TextView textView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    textView.setTextSize(activeSize);
                    textView.setTypeface(Typeface.DEFAULT);
                } else {
                    textView.setTextSize(normalSize);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaching and unregistering before super releases the pager's hold on the tab layout and
        // on this callback.
        mediator.detach();
        viewPager2.unregisterOnPageChangeCallback(changeCallback);
        super.onDestroy();
    }

    /**
     * Loads nothing here: the adapter creates the fragments as their pages are needed.
     */
    @Override
    protected void initData() {

    }
}
