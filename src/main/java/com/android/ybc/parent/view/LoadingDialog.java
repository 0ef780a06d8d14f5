package com.android.ybc.parent.view;

import android.app.Dialog;
import android.content.Context;

import com.android.ybc.parent.R;

/**
 * The loading indicator of BaseActivity.showLoading: dialog_loading over the screen until
 * clearLoading dismisses it. A tap outside does not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
