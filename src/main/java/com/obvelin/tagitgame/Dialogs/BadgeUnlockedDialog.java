/*
 * Dialog announcing an unlocked badge. onCreateDialog inflates the layout, binds the views through
 * Initialize, then fills the image and title from the "type" argument via BagdeConst. onResume
 * makes the window transparent and three quarters of the screen wide, and the claim button only
 * dismisses it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagitgame.R;

public class BadgeUnlockedDialog extends DialogFragment implements View.OnClickListener {

    View dialogView;
    ImageView badge_image;
    TextView badge_title;
    Button claim;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        dialogView = inflater.inflate(R.layout.new_badge_unlocked_dialog, null);
        builder.setView(dialogView);

        // Must run before the two lines below, which use the views it binds. The "type" argument
        // must be set, because getArguments() is null when no arguments were supplied.
        Initialize();

        badge_image.setImageResource(BagdeConst.getBadgeImage(getArguments().getString("type")));
        badge_title.setText(BagdeConst.getBadgeTitle(getArguments().getString("type")));


        return builder.create();
    }



    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Integer arithmetic keeps three quarters of the width: a 1080-pixel display gives 1080 -
        // 270 = 810.
        int calculatedWidth = width - (width / 4);

        getDialog().getWindow().setLayout(calculatedWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    }


    private void Initialize() {

        badge_image = dialogView.findViewById(R.id.badge_image);
        badge_title = dialogView.findViewById(R.id.badge_title);

        claim = dialogView.findViewById(R.id.claim);
        // The dialog handles its own click, in onClick.
        claim.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        dismiss();
    }
}
