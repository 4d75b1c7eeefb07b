package com.obvelin.tagit.CustomImagePicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvelin.tagit.CustomImagePicker.Adapter.ImageGridAdapter;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images from MediaStore, newest first, in a grid where several can be picked.
 * done answers RESULT_OK with the picked file paths as an ArrayList under "imagesPaths"; back
 * answers nothing.
 */
public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    private static final int STORAGE_PERMISSION_CODE = 3217;

    ImageButton back;
    TextView done;
    RecyclerView recycler;
    ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Initialize();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setupGrid();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        done = (TextView) findViewById(R.id.done);
        done.setOnClickListener(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    private void setupGrid() {
        List<String> paths = new ArrayList<>();

        // The DATA column holds each image's file path, which is what the caller uploads.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query answers null when there is no media store to ask.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        adapter = new ImageGridAdapter(this, paths);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupGrid();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.done:
                // A copy, so the caller's list and the shared selection are removed from apart,
                // as ImageAdapter does.
                ArrayList<String> imagesPaths = new ArrayList<>(ImageGridAdapter.images);
                Intent intent = new Intent();
                intent.putExtra("imagesPaths", imagesPaths);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
