/*
 * Dialog reporting a completed challenge and its reward. onCreateDialog inflates the layout, binds
 * the reward text and claim button, then shows the "reward" integer argument. onResume sizes the
 * transparent window to three quarters of the screen width, and claim simply dismisses.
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
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class ChallengeComplited extends DialogFragment implements View.OnClickListener {

    View dialogView;
    Button claim;
    TextView reward;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        dialogView = inflater.inflate(R.layout.challenge_complited_dialog, null);
        builder.setView(dialogView);

        Initialize();


        // Prefixes a plus sign, so a reward of 1000 shows "+1000". A missing "reward" key in an
        // existing bundle reads as 0 and shows "+0".
        reward.setText(String.format("+%s", String.valueOf(getArguments().getInt("reward"))));

        return builder.create();
    }



    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // For a 720-pixel display: 720 - 180 = 540.
        int calculatedWidth = width - (width / 4);

        getDialog().getWindow().setLayout(calculatedWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    }


    private void Initialize() {

        reward = dialogView.findViewById(R.id.reward);

        claim = dialogView.findViewById(R.id.claim);
        claim.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Claiming only closes the dialog, and no reward is credited here.
        dismiss();
    }
}
