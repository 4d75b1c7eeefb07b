/*
 * Shows a challenge-completed dialog with the reward amount from the int argument "reward",
 * prefixed with a plus sign. onCreateDialog inflates the layout, binds the views through
 * Initialize and then sets the reward text. onResume applies a transparent background and
 * three-quarter screen width. The claim button only dismisses the dialog.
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
import android.widget.TextView;

import com.obvelin.tagit.R;

public class ChallengeComplited extends DialogFragment implements View.OnClickListener {

    View                dialogView;
    TextView           reward;
    Button              claim;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.challenge_complited_dialog, null);
        builder.setView(dialogView);
        Initialize();
        // getInt returns 0 when the key is absent, so a missing reward shows "+0". A reward of 150
        // shows "+150".
        reward.setText( String.format("+%s", String.valueOf( getArguments().getInt("reward") ) ) );

        return builder.create();


    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Integer arithmetic: a width of 1000 becomes 1000 - 250 = 750 pixels, with the height
        // left to wrap the content.
        int width2 = width - width / 4;
        getDialog().getWindow().setLayout(width2, ViewGroup.LayoutParams.WRAP_CONTENT);


    }


    private void Initialize() {
        reward = dialogView.findViewById(R.id.reward);
        claim = dialogView.findViewById(R.id.claim);

        claim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
