// Stand-in for BGABanner's BGAViewPager (cn.bingoogolapple.bgabanner), which no registry here serves on androidx: the banner's inner ViewPager.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BGAViewPager extends ViewPager {

    public BGAViewPager(Context context) {
        super(context);
    }

    public BGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
