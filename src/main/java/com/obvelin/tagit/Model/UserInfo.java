package com.obvelin.tagit.Model;

import android.graphics.Bitmap;

/**
 * What the basic info screen collects during sign-up, held statically until the location step
 * saves the user. Gendre starts as "male", so the default picture can be chosen before a radio
 * button is touched.
 */
public class UserInfo {
    public static String Gendre = "male";
    public static String Email;
    public static String Username;
    public static String Birthday;
    public static Bitmap ProfilePic;
}
