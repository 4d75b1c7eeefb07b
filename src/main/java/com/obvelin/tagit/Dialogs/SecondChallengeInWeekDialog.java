/*
 * Warns that creating another challenge has a cost and passes the Next click to a listener
 * supplied by the caller. The caller registers that listener with addOnUnderstandClickListner
 * before showing the dialog. onClick forwards the view and dismisses only when a listener is set.
 * Initialize picks Arabic or English prompt text from the default locale, and onResume gives a
 * transparent, three-quarter-width window.
 */
package com.obvelin.tagit.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.R;

import java.util.Locale;

public class SecondChallengeInWeekDialog extends DialogFragment implements View.OnClickListener {

    View dialogView;
    Button next;

    TextView text_chlg;

    /**
     * Callback for the Next press; the clicked view is passed through unchanged.
     */
    public interface OnUnderstandClickListner {
        void onClick(View view);
    }

    OnUnderstandClickListner onUnderstandClickListner;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.second_challenge_in_week_dialog, null);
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
        next = dialogView.findViewById(R.id.next);

        next.setOnClickListener(this);

        text_chlg = dialogView.findViewById(R.id.text_chlg);
        // Compares only the language code, so every Arabic region variant gets the Arabic text and
        // every other language gets English.
        if (Locale.getDefault().getLanguage().equals("ar")){
            Context context = LocaleHelper.setLocale(getContext(), "ar");
            Resources resources = context.getResources();
            text_chlg.setText("خلق هذا التحدي سوف يكلفك");
        }else {
            text_chlg.setText("Creating this challenge will cost you");
        }
    }


    @Override
    public void onClick(View v) {

        // Only the Next button is wired to this listener.
        if (v.getId() == R.id.next) {
            // With no listener set, the press does nothing and the dialog stays open.
            if (onUnderstandClickListner != null) {
                onUnderstandClickListner.onClick(v);
                dismiss();
            }
        }
    }


    /**
     * Replaces any earlier listener. The reference is held only in this field, not in arguments or
     * saved state, so a fragment recreated by the system starts with no listener.
     */
    public void addOnUnderstandClickListner(OnUnderstandClickListner onUnderstandClickListner) {
        this.onUnderstandClickListner = onUnderstandClickListner;
    }


}
