/*
 * Callback contract that hands a finished list of results of type T back to the caller.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

import java.util.List;

public interface FirebaseCallBack<T> {
    void callback(List<T> list);
}
