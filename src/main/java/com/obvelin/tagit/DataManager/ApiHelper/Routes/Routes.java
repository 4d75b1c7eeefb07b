/*
 * Relative endpoint paths and two base URLs for the Retrofit service interfaces. The routes have
 * no leading slash and both bases end in one, so Retrofit appends each route to whichever base the
 * client is built with.
 */
package com.obvelin.tagit.DataManager.ApiHelper.Routes;

public class Routes {

    public static final String BASE_URL = "https://functions.example/";
    public static final String TEST_BASE_URL = "http://192.168.1.13/";
    ///////////////////////////
    //Get Routes
    ///////////////////////////
    public static final String GET_USER_FEED_ACTIONS = "getActionData";
    public static final String GET_CHALLENGE_POSTS = "getChallengePosts/{id}";
    public static final String GET_USERS = "getUsers";
    public static final String Filter_USERS = "FilterUsers/{username}";
    public static final String GET_USER_BY_ID = "getUserById/{id}";
    public static final String GET_USER_CHALLENGE = "getUserChallenges/{id}";
   public static final String GET_Country_Challenge_Ranking = "getCountryLeaderboard";
    public static final String GET_World_Wide_Challenge_Ranking = "getGlobalLeaderboad";


    public static final String TEST_FEED = "getFeed/{id}";
}
