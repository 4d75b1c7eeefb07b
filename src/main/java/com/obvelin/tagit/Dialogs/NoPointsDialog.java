package com.obvelin.tagit.Dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user there are not enough points. Reads the optional arguments "title",
 * "first_section" and "second_section" (an empty section is left out); without arguments it
 * speaks of creating a challenge. OK closes it.
 */
public class NoPointsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "You don’t have enough coins to create a challenge";
        String firstSection = "We have a monthly reward of 100 coin for everyone.";
        String secondSection = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title", title);
            firstSection = arguments.getString("first_section", firstSection);
            secondSection = arguments.getString("second_section", secondSection);
        }

        StringBuilder message = new StringBuilder(firstSection);
        if (secondSection != null && !secondSection.isEmpty()) {
            message.append("\n\n").append(secondSection);
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
