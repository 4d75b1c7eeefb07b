package com.obvelin.tagit.AppUtils;

import android.content.Context;

/**
 * Network helper provided app-wide by ApplicationModule.networkManager(). Holds the application
 * context it is built with; no caller uses more than that yet.
 */
public class NetworkManager {

    private final Context mContext;

    public NetworkManager(Context context) {
        mContext = context;
    }
}
