/*
 * String keys naming the kinds of user action: participating, challenging, and posting an image or
 * video.
 */
package com.obvelin.tagitgame.DataManager.FireBase.Utils;

public class ActionType {


    public static final String PARTICIPATE = "participate";
    public static final String CHALLENGE = "challenge";
    public static final String POST_IMAGE = "post_image";
    public static final String POST_VIDEO = "post_video";

}
