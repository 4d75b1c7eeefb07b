// Stand-in for the Firebase Storage client's StorageReference: a path ("a/b/c") under the local
// storage folder. putBytes / putFile store the file there at once (see UploadTask).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = path + "/" + pathString;
        return new StorageReference(joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(target(), bytes, null);
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return new UploadTask(target(), null, new File(uri.getPath()));
    }

    private File target() {
        return new File(FirebaseStorage.folder(), path);
    }
}
