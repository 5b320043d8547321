/*
 * Alert dialog with the help_text string and one close button; a listener set by the caller hears
 * each dismissal, however the dialog closes.
 */
package com.ce.android.base.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ce.android.base.app.R;

/**
 * Shows the app's help text until it is closed.
 */
public class HelpDialogFragment extends DialogFragment {

    public interface HelpViewCloseListener {
        void onHelpViewCloseListener();
    }

    private HelpViewCloseListener helpViewCloseListener;

    public void setHelpViewCloseListener(HelpViewCloseListener helpViewCloseListener) {
        this.helpViewCloseListener = helpViewCloseListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null click handler on the close button still dismisses the dialog, which leads to
        // onDismiss.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.help_text)
                .setPositiveButton(R.string.close, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a listener, the dismissal reports nothing.
        if (helpViewCloseListener != null) {
            helpViewCloseListener.onHelpViewCloseListener();
        }
    }
}
