/*
 * Listener contract that reports which view was clicked and its item position.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
