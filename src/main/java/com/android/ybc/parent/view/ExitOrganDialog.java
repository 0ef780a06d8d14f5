package com.android.ybc.parent.view;

import android.content.Context;

import com.android.ybc.parent.R;

/**
 * Asks before leaving an organisation (exid_organ). The positive button confirms; both buttons
 * notify the listener, if one is set, and then dismiss.
 */
public class ExitOrganDialog extends DialogShow {

    public ExitOrganDialog(Context context) {
        super(context, R.layout.exid_organ);
    }
}
