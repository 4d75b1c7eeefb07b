/*
 * Subclasses the support library FileProvider without adding anything, so it inherits all of its
 * behavior.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
