// Stands in for Matisse's PicassoEngine (com.zhihu.matisse.engine.impl), which is not served: the
// Picasso thumbnail loader of the real picker (see ImageEngine).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
}
