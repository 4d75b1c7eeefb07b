// Stands in for AdvancedLuban (me.shaohui.advancedluban), which is not served: compresses one
// image. When the Observable is subscribed, on the subscriber's thread, the image is scaled down
// (never up, keeping its aspect) to fit setMaxWidth x setMaxHeight pixels, then written as a JPEG
// into a new file in the app's cache folder, at the highest quality (90, 80, ... 10) whose file
// fits setMaxSize kilobytes; the Observable emits that file and completes, or fails when the file
// is not an image. The gear only chooses among the real library's presets: CUSTOM_GEAR, the one
// used here, means "the limits set above", which is what this always does.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class Luban {

    public static final int CUSTOM_GEAR = 4;

    private final Context context;
    private final File file;
    private int maxSize = Integer.MAX_VALUE;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /**
     * In kilobytes.
     */
    public Luban setMaxSize(int size) {
        this.maxSize = size;
        return this;
    }

    public Luban setMaxWidth(int width) {
        this.maxWidth = width;
        return this;
    }

    public Luban setMaxHeight(int height) {
        this.maxHeight = height;
        return this;
    }

    public Luban putGear(int gear) {
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressImage();
            }
        });
    }

    private File compressImage() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bounds.outWidth, maxHeight / (float) bounds.outHeight));

        // Decode at the largest power-of-two reduction that still leaves enough pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);

        byte[] jpeg;
        int quality = 90;
        do {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            jpeg = bytes.toByteArray();
            quality -= 10;
        } while (jpeg.length > maxSize * 1024L && quality > 0);

        File compressed = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(compressed)) {
            out.write(jpeg);
        }
        return compressed;
    }
}
