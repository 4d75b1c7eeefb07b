package com.obvelin.tagit.RxBus;

/**
 * Event types sent over RxBus and Rx_Bus, and the profile privacy / follow states that
 * FireBaseHelper.checkProfilePrivacy answers with. They are told apart with instanceof.
 */
public class RxEvents {

    /**
     * A list scrolled toward later items: hide the bottom bar.
     */
    public static class RecyclerScrollUpEvent {
        public RecyclerScrollUpEvent() {
        }
    }

    /**
     * A list scrolled back: show the bottom bar.
     */
    public static class RecyclerScrollDownEvent {
        public RecyclerScrollDownEvent() {
        }
    }

    /**
     * The text typed in the search bar.
     */
    public static class SearchQuery {
        private final String query;

        public SearchQuery(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }

    /**
     * The user joined a challenge.
     */
    public static class Participated {
        public Participated() {
        }
    }

    public static class IsPrivate {
        public IsPrivate() {
        }
    }

    public static class IsNotPrivate {
        public IsNotPrivate() {
        }
    }

    public static class IsFollowing {
        public IsFollowing() {
        }
    }

    public static class IsNotFollowing {
        public IsNotFollowing() {
        }
    }

    /**
     * A follow request to a private account waits for an answer.
     */
    public static class Pending {
        public Pending() {
        }
    }
}
