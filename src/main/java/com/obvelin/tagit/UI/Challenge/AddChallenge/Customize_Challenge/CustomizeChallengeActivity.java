/*
 * Lets the user pick a cover image and one of ten colour codes for a custom challenge, and on save
 * writes both into the static fields CustomChallenge.image and CustomChallenge.color. onCreate
 * binds the views and localised labels. Once read-storage permission is held, or its request
 * returns, it wires the colour swatches and restores any previously saved image and colour.
 * Tapping the cover opens the Matisse picker, whose result comes back to onActivityResult; that
 * method decodes the bitmap, reads its EXIF orientation from the resolved file path and rotates it
 * before showing it. Each colour tap hides the marker shown before and shows the new one, so
 * lastColorSelected and color move together.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Customize_Challenge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Challenges.CustomChallenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Const.Color;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class CustomizeChallengeActivity extends BaseActivity implements View.OnClickListener {

    ImageView media_image;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult resumes setup
     * only when this code comes back.
     */
    private static final int PERMISSIONS_RESULT_CODE = 9034;
    /**
     * Request code handed to Matisse in takePictureCamera and checked in onActivityResult to
     * recognise the picked photo.
     */
    public static final int PICK_PHOTO_CODE = 1036;
    /**
     * Swatch views; InitializeColors gives each one this activity as its click listener, and
     * handleColorClickEvent tells them apart by view id.
     */
    ImageView purple, blue, light_blue, green, light_green, yellow, red, pink, grey, black;
    /**
     * Marker views drawn over the swatches; the handlers make one visible for the chosen colour
     * and hide the one shown before.
     */
    ImageView select_purple, select_blue, select_light_blue, select_green, select_light_green,
            select_yellow, select_red, select_pink, select_grey, select_black;
    /**
     * Marker currently shown, kept so that the next colour choice can hide it without touching the
     * other nine.
     */
    ImageView lastColorSelected;
    FrameLayout cover_frame;
    Button save;
    ImageButton close;
    /**
     * Decoded and rotated cover image; save refuses to finish while this is null.
     */
    Bitmap challengeImage;
    TextView custom_title, cutom_chlg, chlg_cover, take, cover;
    /**
     * Color code of the current choice; it starts as purple to match the marker that
     * InitializeColors shows by default.
     */
    int color = Color.PURPLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_challenge);

        // Views and labels are bound before the permission check, so close, save and the cover
        // frame respond even while the prompt is open.
        Initialize();
        // Without read-storage permission, the swatches and saved values wait; the early return
        // defers them to onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_RESULT_CODE);
            return;
        }

        InitializeColors();
        setValuesIfExist();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup resumes for this request code without looking at grantResults, so it runs whatever
        // the user answered.
        if (requestCode == PERMISSIONS_RESULT_CODE) {
            InitializeColors();
            setValuesIfExist();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes leave the current image and preview untouched.
        if (requestCode == PICK_PHOTO_CODE && resultCode == RESULT_OK) {
            Uri uri;
            try {
                // maxSelectable(1) in takePictureCamera limits the result to one URI, so index 0
                // is the picked image.
                uri = Matisse.obtainResult(data).get(0);
                challengeImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);

                // ExifInterface reads from a file path, so the content URI is resolved to one
                // first.
                String imagePath = getRealPathFromURI(uri);

                int orientation = getCameraPhotoOrientation(CustomizeChallengeActivity.this, uri, imagePath);
                // Rotating by the EXIF angle turns a photo stored sideways upright; for example,
                // ORIENTATION_ROTATE_90 on a 4000x3000 bitmap yields a 3000x4000 one.
                challengeImage = rotateImage(challengeImage, orientation);

                // The preview shows the same rotated bitmap that save later stores.
                media_image.setImageBitmap(challengeImage);

            } catch (IOException e) {
                // Only getBitmap throws IOException here, and challengeImage is assigned only when
                // it returns, so a failed decode keeps the previous image and preview.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {

        // The null check keeps untagged views such as close and save away from equals; views
        // tagged "color" go to handleColorClickEvent.
        if (v.getTag() != null) {
            if (v.getTag().equals("color")) {
                handleColorClickEvent(v.getId());
            }
        }

        // Swatch ids match none of these cases, so a colour tap changes only the selection.
        switch (v.getId()) {
            case R.id.cover_frame:
                takePictureCamera();
                break;
            case R.id.close:
                // Closing leaves CustomChallenge as it was, so values saved earlier survive.
                finish();
                break;
            case R.id.save:
                // Only the image is required; the colour always holds a value because it defaults
                // to purple.
                if (challengeImage != null) {
                    // These static fields outlive this activity, so the choice stays readable
                    // after finish(), and setValuesIfExist restores it when the screen reopens.
                    CustomChallenge.image = challengeImage;
                    CustomChallenge.color = color;
                    finish();
                } else {
                    showToast("Please pick the challenge cover");
                }

                break;
        }
    }

    /**
     * Binds the header texts, the cover frame and the close and save buttons; the swatches are
     * left to InitializeColors, which may run later.
     */
    private void Initialize() {
        media_image = findViewById(R.id.media_image);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        cover_frame = findViewById(R.id.cover_frame);
        cover_frame.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);

        custom_title = findViewById(R.id.custom_title);
        cutom_chlg = findViewById(R.id.cutom_chlg);
        chlg_cover = findViewById(R.id.chlg_cover);
        take = findViewById(R.id.take);
        cover = findViewById(R.id.cover);

        // Labels are assigned in code: a default language of "ar" switches LocaleHelper to Arabic
        // and sets Arabic strings, and every other language gets English.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            LocaleHelper.setLocale(this, "ar").getResources();
            custom_title.setText("تخصيص التحدي");
            cutom_chlg.setText("تخصيص التحدي");
            chlg_cover.setText("الصورة البارزة للتحدي");
            take.setText("التقط او حدث الصورة");
            cover.setText("الغلاف");
            save.setText("حفظ");
        } else {
            custom_title.setText("Customize Challenge");
            cutom_chlg.setText("Customize Challenge");
            chlg_cover.setText("Challenge cover image");
            take.setText("Take or upload an image");
            cover.setText("Cover");
            save.setText("Save");
        }
    }

    /**
     * Binds the ten swatches to this click listener along with their ten markers, and marks purple
     * as the starting choice.
     */
    private void InitializeColors() {
        purple = findViewById(R.id.purple);
        purple.setOnClickListener(this);
        select_purple = findViewById(R.id.select_purple);
        // Purple is shown and recorded up front, so the screen opens matching the default
        // Color.PURPLE and a later tap has a previous marker to hide.
        select_purple.setVisibility(View.VISIBLE);
        lastColorSelected = select_purple;

        blue = findViewById(R.id.blue);
        blue.setOnClickListener(this);
        select_blue = findViewById(R.id.select_blue);
        light_blue = findViewById(R.id.light_blue);
        light_blue.setOnClickListener(this);
        select_light_blue = findViewById(R.id.select_light_blue);
        green = findViewById(R.id.green);
        green.setOnClickListener(this);
        select_green = findViewById(R.id.select_green);
        light_green = findViewById(R.id.light_green);
        light_green.setOnClickListener(this);
        select_light_green = findViewById(R.id.select_light_green);
        yellow = findViewById(R.id.yellow);
        yellow.setOnClickListener(this);
        select_yellow = findViewById(R.id.select_yellow);
        red = findViewById(R.id.red);
        red.setOnClickListener(this);
        select_red = findViewById(R.id.select_red);
        pink = findViewById(R.id.pink);
        pink.setOnClickListener(this);
        select_pink = findViewById(R.id.select_pink);
        grey = findViewById(R.id.grey);
        grey.setOnClickListener(this);
        select_grey = findViewById(R.id.select_grey);
        black = findViewById(R.id.black);
        black.setOnClickListener(this);
        select_black = findViewById(R.id.select_black);
    }

    /**
     * Maps a swatch id to its Color code. Each case hides the previous marker (INVISIBLE keeps its
     * space in the layout), shows the chosen one, records it and updates color. For example,
     * tapping blue and then red leaves select_blue hidden, select_red shown and color at 7. Ids
     * not listed change nothing.
     */
    private void handleColorClickEvent(int id) {
        switch (id) {
            case R.id.purple:
                // With no marker recorded yet there is nothing to hide, so only the new one is
                // shown.
                if (lastColorSelected == null) {
                    select_purple.setVisibility(View.VISIBLE);
                    lastColorSelected = select_purple;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_purple.setVisibility(View.VISIBLE);
                    lastColorSelected = select_purple;
                }

                color = Color.PURPLE;
                break;
            case R.id.blue:
                if (lastColorSelected == null) {
                    select_blue.setVisibility(View.VISIBLE);
                    lastColorSelected = select_blue;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_blue.setVisibility(View.VISIBLE);
                    lastColorSelected = select_blue;
                }

                color = Color.BLUE;
                break;
            case R.id.light_blue:
                if (lastColorSelected == null) {
                    select_light_blue.setVisibility(View.VISIBLE);
                    lastColorSelected = select_light_blue;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_light_blue.setVisibility(View.VISIBLE);
                    lastColorSelected = select_light_blue;
                }
                color = Color.LIGHT_BLUE;
                break;
            case R.id.green:
                if (lastColorSelected == null) {
                    select_green.setVisibility(View.VISIBLE);
                    lastColorSelected = select_green;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_green.setVisibility(View.VISIBLE);
                    lastColorSelected = select_green;
                }

                color = Color.GREEN;
                break;
            case R.id.light_green:
                if (lastColorSelected == null) {
                    select_light_green.setVisibility(View.VISIBLE);
                    lastColorSelected = select_light_green;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_light_green.setVisibility(View.VISIBLE);
                    lastColorSelected = select_light_green;
                }

                color = Color.LIGHT_GREEN;
                break;
            case R.id.yellow:
                if (lastColorSelected == null) {
                    select_yellow.setVisibility(View.VISIBLE);
                    lastColorSelected = select_yellow;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_yellow.setVisibility(View.VISIBLE);
                    lastColorSelected = select_yellow;
                }

                color = Color.YELLOW;
                break;
            case R.id.red:
                if (lastColorSelected == null) {
                    select_red.setVisibility(View.VISIBLE);
                    lastColorSelected = select_red;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_red.setVisibility(View.VISIBLE);
                    lastColorSelected = select_red;
                }

                color = Color.RED;
                break;
            case R.id.pink:
                if (lastColorSelected == null) {
                    select_pink.setVisibility(View.VISIBLE);
                    lastColorSelected = select_pink;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_pink.setVisibility(View.VISIBLE);
                    lastColorSelected = select_pink;
                }

                color = Color.PINK;
                break;
            case R.id.grey:
                if (lastColorSelected == null) {
                    select_grey.setVisibility(View.VISIBLE);
                    lastColorSelected = select_grey;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_grey.setVisibility(View.VISIBLE);
                    lastColorSelected = select_grey;
                }

                color = Color.GREY;
                break;
            case R.id.black:
                if (lastColorSelected == null) {
                    select_black.setVisibility(View.VISIBLE);
                    lastColorSelected = select_black;
                } else {
                    lastColorSelected.setVisibility(View.INVISIBLE);
                    select_black.setVisibility(View.VISIBLE);
                    lastColorSelected = select_black;
                }

                color = Color.BLACK;
                break;
        }
    }

    /**
     * Opens the Matisse gallery for a single image, with a camera option that saves captures
     * through the com.obvelin.tagit.fileprovider authority. getRealPathFromURI looks for that same
     * string to recognise camera captures, so the two must stay in step. The result returns under
     * PICK_PHOTO_CODE.
     */
    private void takePictureCamera() {
        Matisse.from(CustomizeChallengeActivity.this)
                .choose(MimeType.ofImage()) // Choose images only
                .maxSelectable(1)
                .countable(false)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.obvelin.tagit.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .theme(R.style.TagitStyle)
                .forResult(PICK_PHOTO_CODE);
    }

    /**
     * Restores the image and colour that save stored in the CustomChallenge statics. It must run
     * after InitializeColors, because the markers and lastColorSelected it uses are set there.
     */
    private void setValuesIfExist() {
        if (CustomChallenge.image != null) {
            media_image.setImageBitmap(CustomChallenge.image);
            // Copying the stored image lets save succeed again without picking a new cover.
            challengeImage = CustomChallenge.image;
        }
        // A value above -1 counts as stored. Codes 1 to 10 move the marker the same way
        // handleColorClickEvent does; another such value, such as 0, is copied into color but
        // moves no marker.
        if (CustomChallenge.color > -1) {
            color = CustomChallenge.color;
            switch (color) {
                case Color.PURPLE:
                    if (lastColorSelected == null) {
                        select_purple.setVisibility(View.VISIBLE);
                        lastColorSelected = select_purple;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_purple.setVisibility(View.VISIBLE);
                        lastColorSelected = select_purple;
                    }
                    break;
                case Color.BLUE:
                    if (lastColorSelected == null) {
                        select_blue.setVisibility(View.VISIBLE);
                        lastColorSelected = select_blue;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_blue.setVisibility(View.VISIBLE);
                        lastColorSelected = select_blue;
                    }
                    break;
                case Color.LIGHT_BLUE:
                    if (lastColorSelected == null) {
                        select_light_blue.setVisibility(View.VISIBLE);
                        lastColorSelected = select_light_blue;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_light_blue.setVisibility(View.VISIBLE);
                        lastColorSelected = select_light_blue;
                    }
                    break;
                case Color.GREEN:
                    if (lastColorSelected == null) {
                        select_green.setVisibility(View.VISIBLE);
                        lastColorSelected = select_green;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_green.setVisibility(View.VISIBLE);
                        lastColorSelected = select_green;
                    }
                    break;
                case Color.LIGHT_GREEN:
                    if (lastColorSelected == null) {
                        select_light_green.setVisibility(View.VISIBLE);
                        lastColorSelected = select_light_green;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_light_green.setVisibility(View.VISIBLE);
                        lastColorSelected = select_light_green;
                    }
                    break;
                case Color.YELLOW:
                    if (lastColorSelected == null) {
                        select_yellow.setVisibility(View.VISIBLE);
                        lastColorSelected = select_yellow;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_yellow.setVisibility(View.VISIBLE);
                        lastColorSelected = select_yellow;
                    }
                    break;
                case Color.RED:
                    if (lastColorSelected == null) {
                        select_red.setVisibility(View.VISIBLE);
                        lastColorSelected = select_red;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_red.setVisibility(View.VISIBLE);
                        lastColorSelected = select_red;
                    }
                    break;
                case Color.PINK:
                    if (lastColorSelected == null) {
                        select_pink.setVisibility(View.VISIBLE);
                        lastColorSelected = select_pink;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_pink.setVisibility(View.VISIBLE);
                        lastColorSelected = select_pink;
                    }
                    break;
                case Color.GREY:
                    if (lastColorSelected == null) {
                        select_grey.setVisibility(View.VISIBLE);
                        lastColorSelected = select_grey;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_grey.setVisibility(View.VISIBLE);
                        lastColorSelected = select_grey;
                    }
                    break;
                case Color.BLACK:
                    if (lastColorSelected == null) {
                        select_black.setVisibility(View.VISIBLE);
                        lastColorSelected = select_black;
                    } else {
                        lastColorSelected.setVisibility(View.INVISIBLE);
                        select_black.setVisibility(View.VISIBLE);
                        lastColorSelected = select_black;
                    }
                    break;
            }
        }
    }


    /**
     * Builds a new bitmap rotated by angle degrees. The final true enables filtering, which
     * smooths the resampled pixels, and a 90 or 270 degree turn swaps width and height.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF orientation tags. It returns 0 for a missing or
     * normal tag, for mirrored or transposed values, and for any exception, such as one from an
     * unreadable file or a null path in new File.
     */
    public int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        int rotate = 0;
        try {
            // Observers registered on imageUri are told it changed; this has no effect on the
            // returned angle.
            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // A missing tag defaults to ORIENTATION_NORMAL, which matches no case below and leaves
            // rotate at 0.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Turns the picked URI into a file path for ExifInterface. URIs that contain the fileprovider
     * authority, which takePictureCamera's camera captures use, are mapped by their last segment
     * into the public Pictures directory; a URI ending in IMG_1.jpg becomes that directory plus
     * "/IMG_1.jpg". Other URIs are queried for their DATA column.
     */
    private String getRealPathFromURI(Uri contentUri) {
        if (contentUri.toString().contains("com.obvelin.tagit.fileprovider")) {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/" + contentUri.getLastPathSegment();
            return path;
        } else {
            String[] proj = {MediaStore.Audio.Media.DATA};
            // managedQuery hands the cursor's lifecycle to the activity, so it is not closed here.
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            // The cursor is moved to its first row and the path is read from there.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }
}
