/*
 * Turns a past epoch-millisecond timestamp into a short age label such as "2 minutes", and
 * switches to a calendar date once a full day has passed.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

public class BaseUtils {

    /**
     * Every threshold uses truncating division, so 150,000 ms elapsed gives 2 minutes and 0 hours
     * and returns "2 minutes". A timestamp in the future makes elapsed negative and returns "less
     * than a second".
     */
    public static String getDate(long milliSeconds) {
        long elapsed = System.currentTimeMillis() - milliSeconds;
        long seconds = elapsed/1000;
        long minutes = elapsed/60000;
        long hours = elapsed/(3600000);
        long days = elapsed/(1000 * 60 * 60 * 24);
        if(seconds < 1){
            return "less than a second";
        }else if(minutes < 1){
            return seconds+" seconds";
        }else if(hours < 1){
            return minutes+" minutes";
        }else if(days < 1){
            return hours+" hours";
        }else {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(milliSeconds);
            String date = "MMM  dd, yyyy";
            return DateFormat.format(date, calendar).toString();
        }
    }
}
