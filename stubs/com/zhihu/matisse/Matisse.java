// Stands in for the Matisse media picker (com.zhihu.matisse), which is not served. The picking is
// left to the platform: SelectionCreator.forResult starts Intent.ACTION_GET_CONTENT for the chosen
// MIME types, and whoever answers it (the system's picker, a test, or a try by hand) hands the
// picked items back the platform's way, with no extras:
//   the result Intent's data Uri (Intent.setData) for one item, or
//   its ClipData items (Intent.setClipData) when several were picked.
// obtainResult reads them back in that order.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }
}
