/*
 * Shows an editable text field with cancel and confirm buttons and decides on confirm how the
 * trimmed text leaves the dialog. For type 1, changeName posts the text, and the request's success
 * callback hands the raw reply and the sent name to handler as what 0. The handler calls the
 * listener and dismisses only when the reply's code is A00000. For other types, confirm goes
 * straight to the listener. The type set by settype must be in place before the confirm button is
 * pressed.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.ybc.parent.R;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog with an editable field (view_enter_edit). Type 1 edits the parent's nickname: the
 * trimmed text is posted to changeName and reaches the listener only once the server accepts it.
 * Other types hand the text to the listener at once. Empty text keeps the dialog open.
 */
public class EditDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mBgLl;
    private EditText mMsgEt;
    private Button mNegBtn;
    private Button mPosBtn;

    private View mView;
    private Context mContext;
    private OnPosNegClickListener onPosNegClickListener;
    /**
     * Only 1 is checked; every other value, the default 0 included, skips the server call.
     */
    int type = 0;

    public EditDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mView = View.inflate(context, R.layout.view_enter_edit, null);
        this.setContentView(mView);
        mBgLl = mView.findViewById(R.id.lLayout_bg);
        mMsgEt = mView.findViewById(R.id.et_msg);
        mNegBtn = mView.findViewById(R.id.btn_neg);
        mPosBtn = mView.findViewById(R.id.btn_pos);
        // The box is 85% of the screen width.
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        mNegBtn.setOnClickListener(this);
        mPosBtn.setOnClickListener(this);
    }

    /**
     * what 0: the changeName reply, carrying the name that was sent.
     */
    Handler handler = new Handler() {
        // A Handler built with no looper uses the constructing thread's looper, so replies are
        // handled on the thread that created the dialog, where views, toasts and dismiss are used.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // obj[0] is the server's reply body and obj[1] the nickname that was sent, so
                    // the listener gets exactly the text the server accepted.
                    String[] reply = (String[]) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(reply[0]);
                        // A reply without a code gives an empty string and counts as a failure; a
                        // failure leaves the dialog open so the user can edit and try again.
                        if (jsonObject.optString("code").equals("A00000")) {
                            if (null != onPosNegClickListener) {
                                onPosNegClickListener.posClickListener(reply[1]);
                            }
                            dismiss();
                        } else {
                            ToastUtils.show("修改失败");
                        }
                    } catch (JSONException e) {
                        // A reply that is not a JSON object also keeps the dialog open.
                        ToastUtils.show("修改失败");
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_neg:
                if (null != onPosNegClickListener) {
                    // Cancel always reports an empty string.
                    onPosNegClickListener.negCliclListener("");
                }
                dismiss();
                break;
            case R.id.btn_pos:
                // Trimming first means whitespace-only input counts as empty: "  " shows the
                // prompt and sends nothing.
                String s = mMsgEt.getText().toString().trim();
                if (s.isEmpty()) {
                    ToastUtils.show("请输入内容");
                } else if (type == 1) {
                    changeName(s);
                } else {
                    if (null != onPosNegClickListener) {
                        onPosNegClickListener.posClickListener(s);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Posts {"nickname"}; the reply reaches the handler as what 0.
     */
    private void changeName(final String nickName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mContext must be an Activity for this cast; the request is asynchronous, so the dialog
        // stays open until a reply arrives.
        OkHttp.getInstance().postDataAsyn((Activity) mContext, Url.http + "ybk-user-parents/changeName", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 0;
                // The name travels with the reply, so the handler does not read the field again,
                // which the user may have edited in the meantime.
                message.obj = new String[]{response, nickName};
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

    /**
     * Prefills the field and puts the cursor after the text.
     */
    public void changeText(String text) {
        mMsgEt.setText(text);
        Editable content = mMsgEt.getText();
        // A single index gives a collapsed selection, so the cursor sits at the end and nothing is
        // highlighted.
        Selection.setSelection(content, content.length());
    }

    public void settype(int type) {
        this.type = type;
    }

    /**
     * context must be an Activity or the cast throws.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
