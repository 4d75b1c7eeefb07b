/*
 * Dialog for a complete profile that grants the newbie badge when claimed. The layout is inflated
 * and the claim button wired in onCreateDialog. onResume gives the window a transparent background
 * at three quarters of the screen width, and a claim click calls the data manager from the
 * application component before dismissing.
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
import com.obvelin.tagitgame.TagIt;

public class ProfileComplitnessDialog extends DialogFragment implements View.OnClickListener {

    View dialogView;
    Button share;
    Button claim;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        dialogView = inflater.inflate(R.layout.profile_complitness_dialog, null);
        builder.setView(dialogView);

        Initialize();
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // For example, a display 1440 wide gives 1440 - 360 = 1080.
        int calculatedWidth = width - (width / 4);

        getDialog().getWindow().setLayout(calculatedWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    private void Initialize() {

        claim = dialogView.findViewById(R.id.claim);
        claim.setOnClickListener(this);
    }


    /**
     * Casts the Application to TagIt, so the app must run with that application class. It then
     * asks the data manager from the application component to claim the newbie badge.
     */
    private void setNewbieBadge() {
        TagIt tagIt = (TagIt) getActivity().getApplication();

        tagIt.getApplicationComponent().getDataManger().claimNewbieBadge();
    }

    @Override
    public void onClick(View v) {
        setNewbieBadge();
        dismiss();

    }
}
