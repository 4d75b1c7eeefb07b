/*
 * Four string constants naming kinds of user action: taking part, challenging, and posting an
 * image or a video.
 */
package com.obvelin.tagit.DataManager.FireBase.Utils;

public class ActionType {
    public static final String PARTICIPATE = "participate";
    public static final String CHALLENGE = "challenge";
    public static final String POST_IMAGE = "post_image";
    public static final String POST_VIDEO = "post_video";
}
