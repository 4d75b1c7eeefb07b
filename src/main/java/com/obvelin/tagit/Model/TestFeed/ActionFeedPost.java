package com.obvelin.tagit.Model.TestFeed;

import java.util.List;

/**
 * The post of a feed entry, with its image URLs or its video.
 */
public class ActionFeedPost {

    private String body;
    private String metaMessage;
    private List<String> postImages;
    private String videoUrl;
    private String videoThumb;

    public String getBody() {
        return body;
    }

    public String getMetaMessage() {
        return metaMessage;
    }

    public List<String> getPostImages() {
        return postImages;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumb() {
        return videoThumb;
    }
}
