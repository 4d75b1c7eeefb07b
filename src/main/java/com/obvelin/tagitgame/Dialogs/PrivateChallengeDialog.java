/*
 * Notice dialog for a private challenge whose single ok button closes the host activity, not just
 * the dialog. It inflates its layout in onCreateDialog, wires the button in Initialize, and in
 * onResume makes the window transparent and three quarters of the screen wide.
 */
package com.obvelin.tagitgame.Dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvelin.tagitgame.R;

public class PrivateChallengeDialog extends DialogFragment implements View.OnClickListener {

    View dialogView;
    Button ok;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        dialogView = inflater.inflate(R.layout.private_challenge_dialog, null);
        builder.setView(dialogView);

        Initialize();
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Subtracts a quarter using integer division, so a display 1080 wide gives 810.
        int calculatedWidth = width - (width / 4);

        getDialog().getWindow().setLayout(calculatedWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    private void Initialize() {

        ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Ends the host activity instead of dismissing, so the user leaves the screen that opened
        // this dialog.
        getActivity().finish();
    }


}
