// Stands in for Matisse's MimeType (com.zhihu.matisse), which is not served: the kinds of media a
// pick may return, each with the MIME type the platform picker is asked for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
