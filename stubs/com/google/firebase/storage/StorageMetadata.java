// Stand-in for the Firebase Storage client's StorageMetadata: the content type given to an upload.
// The local store keeps only the bytes, so the type is not read back.
package com.google.firebase.storage;

public class StorageMetadata {

    private final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {

        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
