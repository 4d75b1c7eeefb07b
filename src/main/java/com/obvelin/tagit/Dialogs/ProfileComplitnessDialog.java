/*
 * Shows a profile-completeness dialog whose claim button grants the newbie badge through the
 * application's data manager and then closes the dialog. Views are bound in onCreateDialog, and
 * onResume applies the transparent background and three-quarter width used by the other dialogs.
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
import com.obvelin.tagit.TagIt;

public class ProfileComplitnessDialog extends DialogFragment implements View.OnClickListener {

    Button          claim, share;
    View            dialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.profile_complitness_dialog, null);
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
        claim = dialogView.findViewById(R.id.claim);

        claim.setOnClickListener(this);

    }

    /**
     * Reaches the data manager through the application component. The hosting activity's
     * application must be a TagIt instance, or the cast throws ClassCastException.
     */
    private void setNewbieBadge(){
        ((TagIt)getActivity().getApplication()).getApplicationComponent().getDataManger().claimNewbieBadge();
    }
    @Override
    public void onClick(View v) {
        // Claims before dismissing, so the fragment is still attached and getActivity is non-null
        // when setNewbieBadge runs.
        setNewbieBadge();
        dismiss();
    }
}
