/*
 * Dialog that reads image paths from its "images" argument and lists them in a vertical
 * RecyclerView backed by ImageUploadDialogAdapter, which uploads each image as its row binds.
 * onCreateView inflates the layout, finds the recycler and reads the paths before building the
 * adapter, because InitializeRecycler needs both the recycler field and the images. onResume makes
 * the window background transparent and sizes the dialog to the screen width less one sixth.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog;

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
import android.view.WindowManager;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.Adapter.ImageUploadDialogAdapter;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class ImageDialogUpload extends DialogFragment {

    View dialogView;
    ArrayList<String> images;

    RecyclerView recycler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.image_upload_dialog, container, false);
        Initialize();
        // Arguments must be set by whoever shows the dialog; the adapter keeps this list by
        // reference.
        images = getArguments().getStringArrayList("images");
        InitializeRecycler();
        return dialogView;
    }

    private void Initialize() {
        recycler = dialogView.findViewById(R.id.recycler);
    }
    private void InitializeRecycler(){
        // The activity is passed so the adapter can report the finished URL list back to it.
        ImageUploadDialogAdapter uploadDialogAdapter = new ImageUploadDialogAdapter(getContext(),getActivity(),images);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(uploadDialogAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Leaves a sixth of the width as margin, rounded down by integer division; a 1080-pixel
        // display gives 1080 - 180 = 900.
        int dialogWidth = width - (width/6);
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
