// Stand-in for the Firebase Storage client's UploadTask: writes the bytes (putBytes) or copies the
// file (putFile) to the reference's path under the local storage folder when it is made. The
// snapshot's download URL is that file's Uri (file://...).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    public static class TaskSnapshot {

        private final File file;

        TaskSnapshot(File file) {
            this.file = file;
        }

        public Uri getDownloadUrl() {
            return Uri.fromFile(file);
        }

        public long getBytesTransferred() {
            return file.length();
        }

        public long getTotalByteCount() {
            return file.length();
        }
    }

    UploadTask(File target, byte[] bytes, File source) {
        this(target, store(target, bytes, source));
    }

    private UploadTask(File target, Exception error) {
        super(error == null ? new TaskSnapshot(target) : null, error);
    }

    private static Exception store(File target, byte[] bytes, File source) {
        try {
            Files.createDirectories(target.getParentFile().toPath());
            if (bytes != null) {
                Files.write(target.toPath(), bytes);
            } else {
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return null;
        } catch (IOException e) {
            return e;
        }
    }
}
