/*
 * Retrofit service interface in which each method issues a GET to a route constant from Routes,
 * and Retrofit converts the response body into the declared model type. Arguments either fill
 * braced path segments through @Path or are appended as query parameters through @Query. The
 * Single methods emit one parsed result or an error, while the two ranking calls return Observable
 * instead. No request is sent until the returned stream is subscribed.
 */
package com.obvelin.tagit.DataManager.ApiHelper.Services;

import com.obvelin.tagit.Model.ActionResponse;
import com.obvelin.tagit.Model.Challenges.UserChallenges;
import com.obvelin.tagit.Model.Discover.DiscoverUsers;
import com.obvelin.tagit.Model.Posts.Posts;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.Model.Users.UserProfile;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.Filter_USERS;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_CHALLENGE_POSTS;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_Country_Challenge_Ranking;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_USERS;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_USER_BY_ID;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_USER_CHALLENGE;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_USER_FEED_ACTIONS;
import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.GET_World_Wide_Challenge_Ranking;

public interface ApiServices {

    ///////////////////////////
    //Get Requests
    ///////////////////////////

    @GET(GET_USER_FEED_ACTIONS)
    Observable<ActionResponse> getUserFeedActions(@Query("id") String ActionsID);


    /**
     * The path id and the query id are separate values: challengeId "c1" and id "u7" produce
     * getChallengePosts/c1?id=u7.
     */
    @GET(GET_CHALLENGE_POSTS)
    Single<List<Posts>> getChallengePosts(@Path("id") String challengeId , @Query("id") String id);

    @GET(GET_USERS)
    Single<List<DiscoverUsers>> getUsers(@Query("id") String id);

    /**
     * username becomes a path segment, and Retrofit URL-encodes it by default, so a name
     * containing spaces or slashes stays in one segment.
     */
    @GET(Filter_USERS)
    Single<List<DiscoverUsers>> filterUsers(@Path("username") String username , @Query("id") String id);

    /**
     * Produces getUserById/{id}?myId=..., with the looked-up user in the path and the caller's own
     * id in the query.
     */
    @GET(GET_USER_BY_ID)
    Single<UserProfile> getUserById(@Path("id") String id , @Query("myId") String myId);

    @GET(GET_USER_CHALLENGE)
    Single<UserChallenges> getUserCHallenge(@Path("id") String id);



    //Challenge Ranking
    //Country
    @GET(GET_Country_Challenge_Ranking)
    Observable<List<UserChallengeRanking>> getCountryChallengeRanking(@Query("country") String country);
    //World
    @GET(GET_World_Wide_Challenge_Ranking)
    Observable<List<UserChallengeRanking>> getWorldWideChallengeRanking();

}
