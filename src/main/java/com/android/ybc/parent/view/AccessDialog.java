/*
 * Shows a dialog whose message contains a red span that can be tapped to open a web page in
 * WebViewActivity, plus two buttons. The constructor uses the passed view or inflates the default
 * layout, finds the child views, sizes the background to 85% of the screen width and wires both
 * buttons. Each button calls the matching method of an optional OnPosNegClickListener and then
 * dismisses the dialog.
 */
package com.android.ybc.parent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.ui.WebViewActivity;

public class AccessDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mBgLl;
    private TextView mTitleTv;
    private TextView mMsgEt;
    private Button mNegBtn;
    private Button mPosBtn;

    private View mView;
    private Activity mContext;
    private OnPosNegClickListener onPosNegClickListener;
    int type = 0;
    public AccessDialog(Activity context) {
        this(context, 0, null);
    }

    public AccessDialog(Activity context, int theme, View view) {
        // A theme of 0 selects R.style.MyDialogStyle; any other value is used as given.
        super(context, theme == 0 ? R.style.MyDialogStyle : theme);
        mView = view;
        mContext = context;
        if (mView == null) {
            mView = View.inflate(context, R.layout.access_content_dialog, null);
        }
        // The order matters: initView assigns the fields that initData and initListener read, so
        // running those two earlier would hit null views.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        this.setContentView(mView);
    }

    private void initView() {
        mBgLl = mView.findViewById(R.id.lLayout_bg);
        mTitleTv = mView.findViewById(R.id.txt_title);
        mMsgEt = mView.findViewById(R.id.et_msg);
        mNegBtn = mView.findViewById(R.id.btn_neg);
        mPosBtn = mView.findViewById(R.id.btn_pos);
        SpannableStringBuilder spannableString = new SpannableStringBuilder("欢迎您使用儿康保APP！我们非常重视您的个人信息和隐私保护，我们将通过《隐私政策》帮助您了解我们收集、使用存储、共享和保护个人信息的情况，以及您所享有的相关权益。");
        // Highlight "《隐私政策》" and make it open the privacy policy page
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This uses the same 35 to 41 range (end exclusive) as the colour span, which is
        // characters 35 through 40, from 《 to 》. Editing the text before that point means updating
        // both pairs of offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.toActivity(mContext, "https://www.app.example/h5/hide.html");
            }

            // Not calling super skips the default link styling, so no underline is drawn and the
            // red from the colour span stays.
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
            }
        }, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mMsgEt.setMovementMethod(LinkMovementMethod.getInstance());
        mMsgEt.setText(spannableString);
    }

    private void initData() {
        // The width is 85% of the screen width in pixels, so 1080 px gives 918. The height wraps
        // the content.
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initListener() {
        mNegBtn.setOnClickListener(this);
        mPosBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional: with none set, either button only dismisses. When one is set,
        // its callback runs before dismiss().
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

    /**
     * Replaces the whole message with plain text, so the coloured, clickable span is lost.
     */
    public void changeText(String text) {
        mMsgEt.setText(text);
    }
    public void changeTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
