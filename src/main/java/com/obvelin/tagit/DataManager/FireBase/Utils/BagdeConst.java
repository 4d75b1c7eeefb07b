/*
 * Maps a badge type string to a drawable resource and a display title by matching it against five
 * badge keys, and holds two integer amounts. Both lookup methods test the keys in the same order
 * with the same fallback, so for any input the image and the title always belong to the same
 * badge.
 */
package com.obvelin.tagit.DataManager.FireBase.Utils;

import com.obvelin.tagit.R;

public class BagdeConst {
    public static final String NEWBIE = "newbee";
    public static final String FIRST = "first";
    public static final String CHALLENGER = "challenger";
    public static final String GOLD = "gold";
    public static final String KING = "king";

    public static final int CHALLENGE_PROOF = 1000;
    public static final int NEWBIE_COIN = 50;

    /**
     * A null badge_type throws NullPointerException at the first contains call.
     */
    public static int getBadgeImage(String badge_type) {

        int res = 0;
        // Matching uses contains rather than equals, and the first key found wins. For example,
        // "first_gold" contains both "first" and "gold" but yields badge_first.
        if (badge_type.contains(NEWBIE)) {
            res = R.drawable.badge_newbee;
        } else if (badge_type.contains(FIRST)) {
            res = R.drawable.badge_first;
        } else if (badge_type.contains(CHALLENGER)) {
            res = R.drawable.badge_challenger;
        } else if (badge_type.contains(GOLD)) {
            res = R.drawable.badge_gold;
        } else {
            res = R.drawable.badge_king;
        }

        return res;
    }

    public static String getBadgeTitle(String badge_type) {

        String res = "";
        // Same key order and king fallback as getBadgeImage, so for "first_gold" the title is
        // "First" and matches the image.
        if (badge_type.contains(NEWBIE)) {
            res = "Newbie";
        } else if (badge_type.contains(FIRST)) {
            res = "First";
        } else if (badge_type.contains(CHALLENGER)) {
            res = "Challenger";
        } else if (badge_type.contains(GOLD)) {
            res = "Gold";
        } else {
            res = "King";
        }

        return res;
    }
}
