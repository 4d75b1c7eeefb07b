/*
 * Holds server base addresses and relative endpoint paths for the @GET annotations of the Retrofit
 * interfaces. Braces such as {id} are filled from the @Path parameter of the same name.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper.Routes;

public class Routes {


    /**
     * The bases end in a slash and the paths lack a leading one, so Retrofit appends each path
     * after the base.
     */
    public static final String TEST_BASE_URL = "http://192.168.1.13/";
    public static final String BASE_URL = "https://backend.example/";

    public static final String GET_USERS = "getUsers";
    public static final String TEST_FEED = "getFeed/{id}";
    public static final String Filter_USERS = "FilterUsers/{username}";
    public static final String GET_USER_BY_ID = "getUserById/{id}";
    public static final String GET_CHALLENGE_POSTS = "getChallengePosts/{id}";
    public static final String GET_World_Wide_Challenge_Ranking = "getGlobalLeaderboad";
    public static final String GET_Country_Challenge_Ranking = "getCountryLeaderboard";
    public static final String GET_USER_FEED_ACTIONS = "getActionData";
    public static final String GET_USER_CHALLENGE = "getUserChallenges/{id}";

}
