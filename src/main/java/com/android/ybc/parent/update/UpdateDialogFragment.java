/*
 * Shows an update notice in a dialog sized to half the screen, with scrollable text, an optional
 * close icon and a download button. The text goes from newInstance into the fragment arguments,
 * then into onCreate, and from there into the view built in onCreateView. The download callback
 * lives in a static field shared by every instance. setNoClose only takes effect if it is called
 * before the view is created, because initView reads the flag once.
 */
package com.android.ybc.parent.update;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ybc.parent.R;

import java.util.Objects;

public class UpdateDialogFragment extends DialogFragment {

    private String content;

    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Stores the text under the "content" argument key rather than in a field, so it is restored
     * when the system recreates the fragment; a null content stays null.
     */
    public static UpdateDialogFragment newInstance(String content) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            content = args.getString("content");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // Half of each display dimension: on a 1080 by 1920 display the dialog becomes 540 by
            // 960, centred.
            lp.width = (int) (display.getWidth() * 0.5);    //设置宽度
            lp.height = (int) (display.getHeight() * 0.5);
            lp.alpha = 1f;

            dialogWindow.setAttributes(lp);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the dialog gets its content view, which the base class
        // sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update, container);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_content = view.findViewById(R.id.tv_content);//更新内容
        // Lets long update text scroll inside the text view instead of being cut off.
        ScrollingMovementMethod method = (ScrollingMovementMethod) ScrollingMovementMethod.getInstance();
        tv_content.setMovementMethod(method);
        TextView tv_download = view.findViewById(R.id.tv_download);
        // INVISIBLE keeps the icon's space in the layout, so the content does not shift when
        // closing is disabled.
        if (isNoClose) {
            iv_close.setVisibility(View.INVISIBLE);
        } else {
            iv_close.setOnClickListener((View v) -> dismiss());
        }
        tv_content.setText(content);
        // Dismisses before calling the download callback; the static listener is still set at this
        // point, as explained in onDismiss.
        tv_download.setOnClickListener((View v) -> {
            dismiss();
            if (listener != null) {
                listener.loadListener();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fully transparent window background lets the inflated layout's own shape show instead
        // of the default dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface OnDownloadListener {
        void loadListener();
    }

    /**
     * Static, so setListener on any instance replaces the callback for all of them, and any
     * instance's dismissal clears it.
     */
    private static OnDownloadListener listener;

    public void setListener(OnDownloadListener listener){
        UpdateDialogFragment.listener = listener;
    }

    private boolean isNoClose;

    public void setNoClose (){
        isNoClose = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bars again each time the dialog comes back to the foreground.
        hideSystemUI();
    }

    //隐藏虚拟按键，并且全屏
    private void hideSystemUI() {
        // Throws NullPointerException if the dialog has no window, whereas onStart skips that
        // case.
        View decorView = Objects.requireNonNull(getDialog().getWindow()).getDecorView();
        // Sticky immersive mode hides the navigation and status bars; a swipe shows them only
        // briefly, without clearing these flags.
        int uiOptions =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener is called after the base dismissal handling has run. The static
        // download listener is dropped, so the screen it refers to can be collected (a download
        // tap has already run it: dismissal is reported after the tap's handler returns).
        super.onDismiss(dialog);
        listener = null;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
