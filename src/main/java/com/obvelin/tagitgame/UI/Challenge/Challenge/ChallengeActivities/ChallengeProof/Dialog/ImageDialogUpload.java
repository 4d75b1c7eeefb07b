/*
 * Dialog that reads an "images" path list from its arguments and shows it in a vertical list
 * driven by ImageUploadDialogAdapter, which starts uploading each image as its row is bound.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.Adapter.ImageUploadDialogAdapter;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class ImageDialogUpload extends DialogFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.image_upload_dialog,container,false);
        Initialize();
        // Must come before InitializeRecycler, which passes this list to the adapter; the
        // arguments must carry an "images" string list.
        images = getArguments().getStringArrayList("images");
        InitializeRecycler();
        return dialogView;
    }

    private void Initialize()
    {
        recycler   = dialogView.findViewById(R.id.recycler);
    }
    private void   InitializeRecycler()
    {

        ImageUploadDialogAdapter adapter = new ImageUploadDialogAdapter(getContext(),getActivity(),images);
        // The layout manager is built from the Facebook SDK's application context, not the
        // dialog's.
        RecyclerView.LayoutManager manager = new
                LinearLayoutManager(FacebookSdk.getApplicationContext());
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on each resume: the window background is cleared and the width set to five sixths
        // of the screen, e.g. 1080 px minus 1080 / 6 = 180 gives 900 px, with height wrapping the
        // content.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = this.getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int percent = width / 6;
        int newWidth = width - percent;
        this.getDialog().getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    View dialogView;
    RecyclerView recycler;
    ArrayList<String> images;
}
