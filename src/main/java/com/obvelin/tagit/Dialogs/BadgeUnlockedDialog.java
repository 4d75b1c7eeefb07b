/*
 * Shows a dialog announcing an unlocked badge, with its image and title chosen by BagdeConst from
 * the "type" string argument. onCreateDialog inflates the layout, binds the views through
 * Initialize and fills them in. onResume then gives the window a transparent background and three
 * quarters of the screen width. The claim button only dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagit.R;

public class BadgeUnlockedDialog extends DialogFragment implements View.OnClickListener {

    View                dialogView;
    ImageView           badge_image;
    TextView            badge_title;
    Button              claim;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.new_badge_unlocked_dialog, null);
        builder.setView(dialogView);
        // Initialize must run after inflation so that findViewById can search dialogView, and
        // before the two setters below, which would otherwise use null fields.
        Initialize();
        // Requires arguments with a "type" string. Without arguments, getArguments returns null
        // and this line throws.
        badge_image.setImageResource(BagdeConst.getBadgeImage(getArguments().getString("type")));
        badge_title.setText(BagdeConst.getBadgeTitle(getArguments().getString("type")));

        return builder.create();


    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Subtracts a quarter using integer division. For example, a width of 1080 gives 1080 -
        // 270 = 810 pixels. Sizing here rather than in onCreateDialog applies it to the window
        // once it is showing.
        int width2 = width - width / 4;
        getDialog().getWindow().setLayout(width2, ViewGroup.LayoutParams.WRAP_CONTENT);


    }


    private void Initialize() {
        badge_image = dialogView.findViewById(R.id.badge_image);
        badge_title = dialogView.findViewById(R.id.badge_title);
        claim = dialogView.findViewById(R.id.claim);

        claim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
