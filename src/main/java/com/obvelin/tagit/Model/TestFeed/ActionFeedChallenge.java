package com.obvelin.tagit.Model.TestFeed;

/**
 * The challenge of a feed entry: name, cover and colour code.
 */
public class ActionFeedChallenge {

    private String name;
    private String pathImg;
    private int themeColor;

    public String getName() {
        return name;
    }

    public String getPathImg() {
        return pathImg;
    }

    public int getThemeColor() {
        return themeColor;
    }
}
