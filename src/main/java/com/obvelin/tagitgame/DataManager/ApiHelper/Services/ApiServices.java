/*
 * Describes the REST calls to the main backend as a Retrofit interface. Each method issues a GET
 * to one Routes path. @Path values go into the braces and @Query values are appended as query
 * parameters. The RxJava return type delivers the parsed body once subscribed.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper.Services;

import com.obvelin.tagitgame.DataManager.ApiHelper.Routes.Routes;
import com.obvelin.tagitgame.Model.ActionResponse;
import com.obvelin.tagitgame.Model.Challenges.UserChallenges;
import com.obvelin.tagitgame.Model.Discover.DiscoverUsers;
import com.obvelin.tagitgame.Model.Posts.Posts;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.Model.Users.UserProfile;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiServices {


    @GET(Routes.GET_USERS)
    Single<List<DiscoverUsers>> getUsers(@Query("id") String id);

    @GET(Routes.Filter_USERS)
    Single<List<DiscoverUsers>> filterUsers(@Path("username") String username,
                                            @Query("id") String id);
    @GET(Routes.GET_USER_BY_ID)
    Single<UserProfile> getUserById(@Path("id") String id,
                                    @Query("myId") String myId);

    /**
     * The path id and the query id are separate values: getChallengePosts("c1", "u9") requests
     * getChallengePosts/c1?id=u9.
     */
    @GET(Routes.GET_CHALLENGE_POSTS)
    Single<List<Posts>> getChallengePosts(@Path("id") String id, @Query("id") String myId);

    @GET(Routes.GET_World_Wide_Challenge_Ranking)
    Observable<List<UserChallengeRanking>> getWorldWideChallengeRanking();

    /**
     * The id argument is sent as the country query parameter, so passing "FR" requests
     * getCountryLeaderboard?country=FR.
     */
    @GET(Routes.GET_Country_Challenge_Ranking)
    Observable<List<UserChallengeRanking>> getCountryChallengeRanking(@Query("country") String id);

    @GET(Routes.GET_USER_FEED_ACTIONS)
    Observable<ActionResponse> getUserFeedActions(@Query("id") String id);

    @GET(Routes.GET_USER_CHALLENGE)
    Single<UserChallenges> getUserCHallenge(@Path("id") String id);
}
