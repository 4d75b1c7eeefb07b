/*
 * Holds two constant image locations used as default profile pictures, one for male and one for
 * female profiles.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

public class Const {
    public static final String DEFAULT_MALE_PROFILE_PIC = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String DEFAULT_FEMALE_PROFILE_PIC = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
}
