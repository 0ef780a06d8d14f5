/*
 * Scales views from a design canvas to the real screen. init stores the screen size in pixels, and
 * resetRoot divides it by the canvas size to get one scale per axis. formatView applies those
 * scales to a view's size and position. One lazily created instance holds all of this, so calls
 * must follow the order init, then resetRoot, then formatView. Before that, both scales are 0 and
 * views become zero-sized.
 */
package com.android.ybc.parent.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DimenUtil {
    private static DimenUtil util;
    private float scaleW;
    private float scaleH;
    private int mWidth;
    private int mHeight;

    public static DimenUtil get(){
        if(util==null){
            synchronized (DimenUtil.class){
                if(util==null){
                    util=new DimenUtil();
                }
            }
        }
        return util;
    }
    private DimenUtil(){}
    public  DimenUtil init(Context context){
        DisplayMetrics metrics=getScreenDisplayMetrics(context);
        // A null context, window service or display leaves both sizes at 0.
        this.mWidth=metrics!=null?metrics.widthPixels:0;
        this.mHeight=metrics!=null?metrics.heightPixels:0;
        return this;
    }

    public  DimenUtil resetRoot(float rootW, float rootH) {
        // A 1080x1920 screen with a 360x640 canvas gives both scales 3.0, so a 100-unit width
        // becomes 300 px.
        scaleW=mWidth/rootW;
        scaleH=mHeight/rootH;
        return this;
    }

    public  void formatView(View target,float tarW,float tarH,float tarX,float tarY) {
        if(target==null){return;}
        ViewGroup.LayoutParams params=target.getLayoutParams();
        if(params!=null){
            params.width= (int) (tarW* scaleW);
            params.height= (int) (tarH* scaleH);
        }else{
            params=new ViewGroup.LayoutParams((int) (tarW* scaleW), (int) (tarH* scaleH));
        }
        target.setLayoutParams(params);
        target.setX(tarX*scaleW);
        target.setY(tarY*scaleH);
    }

    private static DisplayMetrics getScreenDisplayMetrics(Context mContext){
        if(mContext==null) return null;
        WindowManager wm= (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if(wm==null) return null;
        Display display=wm.getDefaultDisplay();
        if(display==null) return null;
        DisplayMetrics metrics=new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
