/*
 * Builds a two-button message dialog from an inflated layout and routes both button clicks through
 * onClick, which calls the optional listener and then dismisses. The protected constructor lets
 * subclasses supply another layout. That layout needs views with ids lLayout_bg, btn_neg and
 * btn_pos, which the constructor uses at once, and et_msg for changeText.
 */
package com.android.ybc.parent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;

/**
 * Confirmation dialog (dialog_show) with the message set by changeText. Both buttons notify the
 * listener, if one is set, and then dismiss.
 */
public class DialogShow extends Dialog implements View.OnClickListener {
    private LinearLayout mBgLl;
    private TextView mMsgTv;
    private Button mNegBtn;
    private Button mPosBtn;

    private View mView;
    private Context mContext;
    /**
     * Optional; with none set, both buttons only dismiss.
     */
    private OnPosNegClickListener onPosNegClickListener;

    public DialogShow(Context context) {
        this(context, R.layout.dialog_show);
    }

    /** The same dialog over another layout with the same buttons. */
    protected DialogShow(Context context, int layout) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        // Inflated without a parent, then set as the content so the dialog's own window hosts it.
        mView = View.inflate(context, layout, null);
        this.setContentView(mView);
        mBgLl = mView.findViewById(R.id.lLayout_bg);
        mMsgTv = mView.findViewById(R.id.et_msg);
        mNegBtn = mView.findViewById(R.id.btn_neg);
        mPosBtn = mView.findViewById(R.id.btn_pos);
        // The box is 85% of the screen width.
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        mNegBtn.setOnClickListener(this);
        mPosBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views are ignored; the listener runs before dismiss, so it sees the
        // dialog still showing.
        switch (v.getId()) {
            case R.id.btn_neg:
                if (null != onPosNegClickListener) {
                    onPosNegClickListener.negCliclListener();
                }
                dismiss();
                break;
            case R.id.btn_pos:
                if (null != onPosNegClickListener) {
                    onPosNegClickListener.posClickListener();
                }
                dismiss();
                break;
        }
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.onPosNegClickListener = listener;
    }

    public interface OnPosNegClickListener {
        void posClickListener();

        void negCliclListener();
    }

    public void changeText(String text) {
        mMsgTv.setText(text);
    }

    /**
     * context must be an Activity or the cast throws; on a screen 1080 pixels wide the box becomes
     * 918 pixels wide.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
