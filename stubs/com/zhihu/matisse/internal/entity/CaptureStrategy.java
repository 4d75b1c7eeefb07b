// Stands in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity), which is not
// served: where the real picker's camera tile stores a photo (public storage or not, and the
// FileProvider authority). The stand-in picker has no camera tile, so nothing is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
