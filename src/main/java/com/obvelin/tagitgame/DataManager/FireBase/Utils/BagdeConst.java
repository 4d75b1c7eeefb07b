/*
 * Badge type keys and coin amounts, plus lookups that turn a badge type string into its drawable
 * and its display title.
 */
package com.obvelin.tagitgame.DataManager.FireBase.Utils;

import com.obvelin.tagitgame.R;

public class BagdeConst {

    public static final String NEWBIE = "newbee";
    public static final String CHALLENGER = "challenger";
    public static final String KING = "king";
    public static final String GOLD = "gold";
    public static final String FIRST = "first";

    public static final int NEWBIE_COIN = 50;
    public static final int CHALLENGE_PROOF = 1000;


    /**
     * Matches by substring in a fixed order, so "badge_gold" fails the first three tests and
     * yields badge_gold. The type must be non-null, and anything unmatched, such as "newbie" spelt
     * that way, falls through to the king image.
     */
    public static int getBadgeImage(String type){
        if (type.contains(BagdeConst.NEWBIE)){
            return R.drawable.badge_newbee;
        }else if (type.contains(BagdeConst.FIRST)){
            return R.drawable.badge_first;
        }else if (type.contains(BagdeConst.CHALLENGER)){
            return R.drawable.badge_challenger;
        }else if (type.contains(BagdeConst.GOLD)){
            return R.drawable.badge_gold;
        }else {
            return R.drawable.badge_king;
        }
    }


    /**
     * Uses the same test order as getBadgeImage, so the title always agrees with the image chosen
     * for the same type.
     */
    public static String getBadgeTitle(String type){

        if (type.contains(BagdeConst.NEWBIE)){
            return "Newbie";
        }else if (type.contains(BagdeConst.FIRST)){
            return "First";
        }else if (type.contains(BagdeConst.CHALLENGER)){
            return "Challenger";
        }else if (type.contains(BagdeConst.GOLD)){
            return "Gold";
        }else {
            return "King";
        }

    }




}
