/*
 * Dialog warning that creating another challenge has a cost, and passing the confirm click on to a
 * listener supplied by the caller. onCreateDialog inflates the layout, and Initialize wires the
 * next button and picks the prompt language from the default locale. onResume sizes the
 * transparent window. The listener must be registered through addOnUnderstandClickListner before
 * the user taps next.
 */
package com.obvelin.tagitgame.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.R;

import java.util.Locale;

public class SecondChallengeInWeekDialog extends DialogFragment implements View.OnClickListener {
    View dialogView;
    Button next;
    TextView text_chlg;

    /**
     * Null until addOnUnderstandClickListner is called, and while it is null, tapping next does
     * nothing.
     */
    OnUnderstandClickListner onUnderstandClickListner;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        dialogView = inflater.inflate(R.layout.second_challenge_in_week_dialog, null);
        builder.setView(dialogView);

        Initialize();
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int calculatedWidth = width - (width / 4);

        getDialog().getWindow().setLayout(calculatedWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    private void Initialize() {

        next = dialogView.findViewById(R.id.next);
        next.setOnClickListener(this);
        text_chlg = dialogView.findViewById(R.id.text_chlg);
        // Only the language code is compared, so any Arabic locale variant gets the hard-coded
        // Arabic prompt and every other language gets the English one.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            Context newContext = LocaleHelper.setLocale(getContext(), "ar");
            Resources res = newContext.getResources();
            text_chlg.setText("خلق هذا التحدي سوف يكلفك");


        }else {

            text_chlg.setText("Creating this challenge will cost you");

        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.next:
                // Without a listener the dialog stays open, because dismiss sits inside this
                // check. With a listener, the listener runs before the dialog closes.
                if (onUnderstandClickListner != null) {
                    onUnderstandClickListner.onClick(v);
                    dismiss();
                }
                break;

        }

    }

    /**
     * Replaces any earlier listener, and only one is kept.
     */
    public void addOnUnderstandClickListner(OnUnderstandClickListner OnUnderstandClickListner) {

        this.onUnderstandClickListner = OnUnderstandClickListner;
    }


    /**
     * Callback that receives the clicked next button.
     */
    public interface OnUnderstandClickListner {

        void onClick(View view);
    }


}
