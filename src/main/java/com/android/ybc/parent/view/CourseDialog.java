/*
 * Shows a single editable field that the caller fills through changeText or changeNum. The
 * positive button hands the field's trimmed text to OnPosNegClickListener.posClickListener.
 * changeNum displays a double with at most four decimals and no trailing zeros, with the cursor at
 * the end. Handler turns a successful JSON reply, the one changeName posts, into a
 * posClickListener call with the field's current text. Construction inflates, finds the views,
 * sizes the background to 85% of the width and wires both buttons.
 */
package com.android.ybc.parent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mBgLl;
    private TextView mTitleTv;
    private EditText mMsgEt;
    private Button mNegBtn;
    private Button mPosBtn;

    private View mView;
    private Context mContext;
    private OnPosNegClickListener onPosNegClickListener;
    int type = 0;

    public CourseDialog(Context context) {
        this(context, 0, null);
    }

    public CourseDialog(Context context, int theme, View view) {
        super(context, theme == 0 ? R.style.MyDialogStyle : theme);
        mView = view;
        mContext = context;
        if (mView == null) {
            mView = View.inflate(context, R.layout.course_pop, null);
        }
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
        // Moves the cursor after any text the layout prefills, so typing appends to it.
        Editable content = mMsgEt.getText();
        Selection.setSelection(content, content.length());
    }

    private void initData() {
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        // Only "A00000" counts as success; any other code shows a failure toast. A
                        // reply that cannot be parsed throws JSONException, which is only printed.
                        if (jsonObject.getString("code") != null && jsonObject.getString("code").equals("A00000")) {
                            // No null check is done here, so a listener must be set before a reply
                            // can arrive.
                            onPosNegClickListener.posClickListener(mMsgEt.getText().toString());
                        } else {
                            ToastUtils.show("修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void initListener() {
        mNegBtn.setOnClickListener(this);
        mPosBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_neg:
                if (null != onPosNegClickListener) {
                    // The negative button always passes an empty string.
                    onPosNegClickListener.negCliclListener("");
                }
                dismiss();
                break;
            case R.id.btn_pos:
                if (null != onPosNegClickListener) {
                    // The text is trimmed before the empty test, so whitespace-only input shows a
                    // toast and keeps the dialog open. Only non-empty text is passed on, and then
                    // the dialog closes. Without a listener the button just dismisses.
                    String s = mMsgEt.getText().toString().trim();
                    if (!s.isEmpty()) {
                        onPosNegClickListener.posClickListener(s);
                        dismiss();
                    } else {
                        ToastUtils.show("请输入内容");
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    private void changeName(String nickName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to handler as message 0. A failed request is ignored, with no message and
        // no toast.
        OkHttp.getInstance().postDataAsyn((Activity) mContext, Url.http + "ybk-user-parents/changeName", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印数据", response);
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });

    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.onPosNegClickListener = listener;
    }

    public interface OnPosNegClickListener {
        void posClickListener(String name);

        void negCliclListener(String name);
    }

    public void changeText(String text) {
        mMsgEt.setText(text);
    }

    /**
     * Rounds to four decimals, then drops trailing zeros. For example, 2.5 becomes "2.5000" and
     * then "2.5", and 100 becomes "100.0000" and then "100". toPlainString avoids "1E+2". The
     * point is always ".", whatever the phone's locale, so BigDecimal can read the string.
     */
    public void changeNum(double num) {

        // DecimalFormat rounds half-even, so 1.23456 becomes "1.2346". A value of 0.00004 becomes
        // "0.0000", which later strips to "0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
        String format = decimalFormat.format(num);
        BigDecimal bigDecimal = new BigDecimal(format);
        // Drop trailing zeros from the decimal part
        String plainString = bigDecimal.stripTrailingZeros().toPlainString();
        // This logs the four-decimal string, not the stripped one that is displayed.
        Log.e("打印数值", format);
        mMsgEt.setText(""+plainString);
        Editable content = mMsgEt.getText();
        // Puts the cursor after the new number so the user edits from its end.
        Selection.setSelection(content, content.length());
    }

    public void changeTitle(String title) {
        mTitleTv.setText(title);
    }

    public void settype(int type) {
        this.type = type;
    }

    /**
     * This has the same effect as changeTitle.
     */
    public void title(String tips) {
        mTitleTv.setText(tips);
    }

    /**
     * The context must be an Activity, or this cast throws ClassCastException.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
