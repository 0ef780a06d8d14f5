/*
 * Pages through a list of image URLs with one zoomable PhotoView per page, loaded by
 * Tools.showGlide. Tapping any page finishes the hosting Activity, and a null list gives zero
 * pages.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.ybc.parent.util.Tools;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Activity mContext;

    public MyImageAdapter(Activity context,List<String> list) {
        this.imageUrls = list;
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        // A new PhotoView is made for each page and returned as that page's key. This is why
        // isViewFromObject can compare by identity and destroyItem can remove the key as a view.
        PhotoView imageView = new PhotoView(mContext);
        Tools.showGlide(mContext,imageView,imageUrl);
        container.addView(imageView);
        imageView.setOnClickListener(v -> {
            mContext.finish();
        });
        return imageView;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
