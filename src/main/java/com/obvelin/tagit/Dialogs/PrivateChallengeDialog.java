/*
 * Shows a private-challenge notice with one OK button. Pressing OK finishes the whole hosting
 * activity, not just the dialog. The layout is inflated and bound in onCreateDialog, and onResume
 * sizes the window to three quarters of the screen width on a transparent background.
 */
package com.obvelin.tagit.Dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvelin.tagit.R;

public class PrivateChallengeDialog extends DialogFragment implements View.OnClickListener {

    View                dialogView;
    Button              ok;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.private_challenge_dialog, null);
        builder.setView(dialogView);
        Initialize();
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int width2 = width - width / 4;
        getDialog().getWindow().setLayout(width2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void Initialize() {
        ok = dialogView.findViewById(R.id.ok);

        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Finishing the activity takes this dialog fragment down with it, so no separate dismiss
        // call is made.
        getActivity().finish();
    }
}
