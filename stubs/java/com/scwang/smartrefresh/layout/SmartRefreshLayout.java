// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: a container around its content that runs the refresh / load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 内容到顶后下拉刷新、到底后上拉加载；状态保持到 finishRefresh() / finishLoadMore()
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float dragDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setRefreshHeader(View header) {
        removeView(this.header);
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        header.setVisibility(refreshing ? VISIBLE : GONE);
        return this;
    }

    public RefreshLayout setRefreshFooter(View footer) {
        removeView(this.footer);
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.setVisibility(loading ? VISIBLE : GONE);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * 开始刷新并调用 onRefresh；刷新被禁用或正在刷新/加载时返回 false
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            // Called synchronously here. The library first animates the header open and then calls
            // onRefresh.
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
        return true;
    }

    /**
     * 开始加载更多并调用 onLoadMore；正在刷新/加载时返回 false
     */
    public boolean autoLoadMore() {
        // No load-more switch is checked here, unlike the library's setEnableLoadMore.
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (loadMoreListener != null) {
            // Likewise called at once, without the library's footer animation.
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            // Hidden at once, while the library animates the header back.
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if ((dy > touchSlop && enableRefresh && !target.canScrollVertically(-1))
                        || (dy < -touchSlop && !target.canScrollVertically(1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                dragging = false;
                // Only the release distance counts: past 60 dp of drag the listener starts. The
                // header neither follows the finger nor springs back as it does in the library.
                if (dy > dragDistance) {
                    autoRefresh();
                } else if (dy < -dragDistance) {
                    autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    // 内容中第一个可滚动的视图（列表、ScrollView 等），没有时为内容本身
    private View scrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                View found = findScrollable(child);
                return found != null ? found : child;
            }
        }
        return this;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
