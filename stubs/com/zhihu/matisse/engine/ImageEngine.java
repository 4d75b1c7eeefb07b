// Stands in for Matisse's ImageEngine (com.zhihu.matisse.engine), which is not served: what loads
// the real picker's thumbnails. The stand-in picker has no screen of its own, so it loads none.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
