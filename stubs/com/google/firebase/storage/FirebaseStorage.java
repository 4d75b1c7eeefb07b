// Stand-in for the Firebase Storage client: files are stored under a local folder, the system
// property "tagit.storage" when set, else <java.io.tmpdir>/tagit-storage.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File folder() {
        return new File(System.getProperty("tagit.storage",
                new File(System.getProperty("java.io.tmpdir"), "tagit-storage").getPath()));
    }
}
