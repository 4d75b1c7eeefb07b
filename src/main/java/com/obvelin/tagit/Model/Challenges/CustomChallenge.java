package com.obvelin.tagit.Model.Challenges;

import android.graphics.Bitmap;

/**
 * Cover and theme colour picked while creating a challenge, held statically until it is posted.
 * color is -1 while no colour is picked; both go back to -1 and null once the challenge is posted.
 */
public class CustomChallenge {
    public static int color = -1;
    public static Bitmap image;
}
