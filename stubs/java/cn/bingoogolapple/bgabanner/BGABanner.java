// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry here serves on androidx: a RelativeLayout holding a ViewPager of ImageView pages filled by the Adapter.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given models as pages of a ViewPager. setData copies the list, notifies the pager and
 * jumps to page 0. Because the pager adapter returns POSITION_NONE, every page is rebuilt as a new
 * ImageView, filled by Adapter and wired to Delegate on click.
 */
public class BGABanner extends RelativeLayout {

    private final BGAViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * 只记录状态：这里不自动翻页
     */
    private boolean autoPlay;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BGAViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return createItem(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * tips 不显示（调用方都传 null）
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public BGAViewPager getViewPager() {
        return viewPager;
    }

    public void startAutoPlay() {
        autoPlay = true;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private View createItem(ViewGroup container, final int position) {
        final ImageView itemView = new ImageView(getContext());
        final Object model = models.get(position);
        if (adapter != null) {
            adapter.fillBannerItem(this, itemView, model, position);
        }
        itemView.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onBannerItemClick(BGABanner.this, itemView, model, position);
            }
        });
        container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return itemView;
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
