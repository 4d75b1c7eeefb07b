/*
 * Screen where the user picks a cover image and one of ten colors for a custom challenge. onCreate
 * binds the labels and buttons, then needs read-storage permission before it binds the color
 * swatches and restores any earlier choice from CustomChallenge's static image and color; without
 * the permission, onRequestPermissionsResult does that step once it is granted. Tapping the cover
 * frame opens a Matisse picker that can also use the camera; the returned image is decoded,
 * rotated to match its EXIF orientation and shown. Each color tap moves the single visible
 * selection marker, tracked in lastColorSelected, and updates color. Save writes image and color
 * back to CustomChallenge and closes, but only once an image exists.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Customize_Challenge;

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

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.Model.Challenges.CustomChallenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Const.Color;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class CustomizeChallengeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_RESULT_CODE = 9034;
    /**
     * Request code handed to Matisse through forResult and checked in onActivityResult to
     * recognise the picker's reply.
     */
    public static final int PICK_PHOTO_CODE = 1036;
    /**
     * Each swatch view has a select_ marker overlay; lastColorSelected holds the one marker
     * currently shown so the next choice can hide it, keeping at most one marker visible.
     */
    ImageView   media_image,
                purple,
                select_purple,
                blue,
                light_blue,
                green,
                light_green,
                yellow,
                red,
                pink,
                grey,
                black,
                select_blue,
                select_light_blue,
                select_green,
                select_light_green,
                select_yellow,
                select_red,
                select_pink,
                select_grey,
                select_black,
                lastColorSelected;
    ImageButton close;
    FrameLayout cover_frame;
    Button save;
    /**
     * Cover chosen so far; null until an image is picked or restored, and Save refuses to finish
     * while it is null.
     */
    Bitmap challengeImage ;
    TextView custom_title , cutom_chlg , chlg_cover , take , cover;

    /**
     * Current color code, defaulting to PURPLE (1) to match the purple marker that
     * InitializeColors shows first.
     */
    int color = Color.PURPLE ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialize runs before the permission check, so labels and the close, save and cover
        // listeners work even while the prompt is open; swatches and restored values wait for
        // permission.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customize_challenge);
        Initialize();

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,   new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE } , PERMISSIONS_RESULT_CODE);
            // Returning here skips color setup; onRequestPermissionsResult runs the same two calls
            // if the user grants access.
            return;
        }

        InitializeColors();
        setValuesIfExist();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested.
        if (requestCode == PERMISSIONS_RESULT_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            InitializeColors();
            setValuesIfExist();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful replies from the picker are handled; a cancelled pick leaves the current
        // cover unchanged.
        if (requestCode == PICK_PHOTO_CODE ) {
            if (resultCode == RESULT_OK) {
                try {
                    // Matisse is limited to one selection, so the first URI is the picked image.
                    Uri selectedImageUri = Matisse.obtainResult(data).get(0);
                    challengeImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImageUri);
                    // Orientation is read from the file's EXIF data through its file path and
                    // comes back in degrees; it is 0 when the tag is missing or unreadable.
                    int orientation = getCameraPhotoOrientation(this, selectedImageUri, getRealPathFromURI(selectedImageUri));
                    // Rotating before display keeps camera photos upright; for example a 90 result
                    // turns a 4000x3000 bitmap into 3000x4000.
                    challengeImage = rotateImage(challengeImage, orientation);
                    media_image.setImageBitmap(challengeImage);
                } catch (IOException e) {
                    // A decode failure only logs, so challengeImage and the preview keep whatever
                    // they held before.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Swatches are recognised by a view tag equal to "color"; their ids match none of the
        // cases in the switch below, so only the color handler reacts to them.
        if (v.getTag() != null) {

            if (v.getTag().equals("color")) {
               handleColorClickEvent(v.getId());
            }
        }

        switch (v.getId()) {
            case R.id.cover_frame:
                takePictureCamera();
                break;
            case R.id.save:
                // The color always has a value, so only the image is required before saving.
                if (challengeImage != null) {
                    // The choice is handed back through CustomChallenge's static fields rather
                    // than an Intent result; setValuesIfExist reads the same fields when the
                    // screen opens again.
                    CustomChallenge.image = challengeImage;
                    CustomChallenge.color = color;
                    finish();
                } else {
                    showToast("Please pick the challenge cover");
                }
                break;
            case R.id.close:
                finish();
                break;
        }

    }

    /**
     * Binds the non-color views, attaches this activity as their click listener and fills the
     * labels in Arabic or English from literal strings.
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




        // Only the language part of the default locale is kept, so Arabic with any region still
        // equals the plain "ar" locale.
        Locale myLocale = new Locale(Locale.getDefault().getLanguage());

        if (myLocale.equals(new Locale("ar")))
        {

            // Switches the app locale to Arabic through LocaleHelper; the labels below are still
            // set from literal strings rather than from resources.
            LocaleHelper.setLocale(this, "ar").getResources();
            custom_title.setText("تخصيص التحدي");
            cutom_chlg.setText("تخصيص التحدي");
            chlg_cover.setText("الصورة البارزة للتحدي");
            take.setText("التقط او حدث الصورة");
            cover.setText("الغلاف");
            save.setText("حفظ");



        }

        else
        {
            // Every language other than Arabic gets the English labels.
            custom_title.setText("Customize Challenge");
            cutom_chlg.setText("Customize Challenge");
            chlg_cover.setText("Challenge cover image");
            take.setText("Take or upload an image");
            cover.setText("Cover");
            save.setText("Save");
        }


    }

    /**
     * Binds all ten swatches and their markers; the purple marker is shown and recorded here, so
     * lastColorSelected is non-null from then on and setValuesIfExist must run after this method.
     */
    private void InitializeColors() {
        purple = findViewById(R.id.purple);
        purple.setOnClickListener(this);
        select_purple = findViewById(R.id.select_purple);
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
     * Each case hides the previously shown marker, shows the tapped swatch's marker, records it
     * and sets color. For example, tapping red while purple is selected hides select_purple, shows
     * select_red and sets color to 7. An id matching no case changes nothing.
     */
    private void handleColorClickEvent(int colorImage){
        switch (colorImage){
            case R.id.purple:
                // The null branch covers the case where no marker has been recorded yet, so there
                // is nothing to hide.
                if (lastColorSelected == null) {
                select_purple.setVisibility(View.VISIBLE);
                lastColorSelected = select_purple;
            } else {
                lastColorSelected.setVisibility(View.INVISIBLE);
                select_purple.setVisibility(View.VISIBLE);
                lastColorSelected = select_purple;
            }
            color = Color.PURPLE ;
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
                color = Color.BLUE ;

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
                color = Color.LIGHT_BLUE ;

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
                color = Color.GREEN ;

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
                color = Color.LIGHT_GREEN ;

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
                color = Color.YELLOW ;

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
                color = Color.RED ;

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
                color = Color.PINK ;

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
                color = Color.GREY ;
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
                color = Color.BLACK ;
                break;
        }
    }

    private void takePictureCamera() {
        // Opens Matisse for one image at a time, without numbered picks and with a camera option.
        // Captured photos go through the "com.obvelin.tagit.fileprovider" authority, the same
        // string getRealPathFromURI looks for to recognise them. The result returns to
        // onActivityResult under PICK_PHOTO_CODE.
        Matisse.from(CustomizeChallengeActivity.this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.obvelin.tagit.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .theme(R.style.TagitStyle)
                .forResult(PICK_PHOTO_CODE);

    }

    /**
     * Restores a cover and color saved by an earlier Save. Because InitializeColors has already
     * shown the purple marker, the else branches run: a stored GREEN (4) hides select_purple,
     * shows select_green and leaves color at 4.
     */
    private void setValuesIfExist(){
        if (CustomChallenge.image != null) {
            media_image.setImageBitmap(CustomChallenge.image);
            // Reusing the stored bitmap lets Save succeed again without a new pick.
            challengeImage = CustomChallenge.image;
        }

        // Negative stored values skip the restore, leaving PURPLE. A value outside 1 to 10 still
        // replaces color but matches no case, so the purple marker stays visible.
        if (CustomChallenge.color > -1) {
            color = CustomChallenge.color;
            switch (color){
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
     * Builds a new bitmap through a rotation matrix; createBitmap sizes the output to the rotated
     * bounds, and the true flag filters pixels while resampling.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180
     * and 270. Any other value, including mirrored orientations and a missing tag, gives 0.
     */
    public int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        int rotate = 0;
        try {
            // Notifies content observers of the image URI before the file is read.
            context.getContentResolver().notifyChange(imageUri, null);
            // A null or unreadable path throws inside the try and is caught below, so the method
            // then returns 0.
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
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
     * helper to retrieve the path of an image URI
     */
    private String getRealPathFromURI(Uri uri) {

        // URIs from the picker's camera capture carry the file-provider authority; their path is
        // rebuilt as the public Pictures directory plus the URI's last segment, which relies on
        // the captured file keeping that name.
        if (uri.toString().contains("com.obvelin.tagit.fileprovider")) {

            String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + uri.getLastPathSegment();
            return imagePath;

        } else {

            // Other URIs are resolved by querying the MediaStore DATA column and reading it from
            // the first row of the cursor.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }
}
