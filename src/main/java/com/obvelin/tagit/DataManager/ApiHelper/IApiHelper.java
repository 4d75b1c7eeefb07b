/*
 * Declares the asynchronous data calls that ApiHelper implements. Each method takes its inputs
 * plus an IDataManager.OnDataLoaded callback and returns nothing, so results and failures reach
 * the caller only through that callback.
 */
package com.obvelin.tagit.DataManager.ApiHelper;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Challenges.UserChallenges;
import com.obvelin.tagit.Model.Discover.DiscoverUsers;
import com.obvelin.tagit.Model.Posts.Posts;
import com.obvelin.tagit.Model.TestFeed.ActionFeed;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.Model.Users.UserProfile;

import java.util.List;

public interface IApiHelper {


    void getUserChallenge(String chid, IDataManager.OnDataLoaded<UserChallenges> onDataLoaded);

    /**
     * ApiHelper sends this id together with the signed-in user's uid.
     */
    void getChallengePosts(String chid, IDataManager.OnDataLoaded<List<Posts>> onDataLoaded);

    void getUsers(IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded);

    void getUserByName(String name, IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded);

    void getUserById(String uid, IDataManager.OnDataLoaded<UserProfile> onDataLoaded);

    /**
     * The country string narrows the ranking; getWorldWideChallengeRanking takes no such filter.
     */
    void getUserChallengeRanking(String country,IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded);

    void getWorldWideChallengeRanking(IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded);

    /**
     * The query is free text sent to a search index. Note that SearchForUser yields User objects,
     * while getUserByName yields DiscoverUsers.
     */
    void SearchForChallenge(String query, IDataManager.OnDataLoaded<List<Challenge>> onDataLoaded);

    void SearchForUser(String query , IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getFeed(IDataManager.OnDataLoaded<List<ActionFeed>> onDataLoaded);

}
