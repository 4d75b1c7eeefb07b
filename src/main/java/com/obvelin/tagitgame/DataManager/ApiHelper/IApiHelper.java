/*
 * Declares the remote-data contract that ApiHelper implements. Every method returns void and
 * reports later through the IDataManager.OnDataLoaded callback passed as its last argument, typed
 * to the model or list that call produces, so callers must handle results in that callback rather
 * than from a return value.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Challenges.UserChallenges;
import com.obvelin.tagitgame.Model.Discover.DiscoverUsers;
import com.obvelin.tagitgame.Model.Posts.Posts;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeed;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.Model.Users.UserProfile;

import java.util.List;

public interface IApiHelper {

    void getUserChallenge(String challengeId, final IDataManager.OnDataLoaded<UserChallenges> onDataLoaded);

    void getChallengePosts(String challengeId, IDataManager.OnDataLoaded<List<Posts>> onDataLoaded);

    void getUsers(IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded);

    void getUserByName(final String userName, final IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded);


    void getUserById(String userId, final IDataManager.OnDataLoaded<UserProfile> onDataLoaded);


    void getUserChallengeRanking(String country, IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded);

    void getWorldWideChallengeRanking(IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded);

    /**
     * In ApiHelper the two search methods query the search indexes instead of the REST services,
     * and they produce Challenge and User models.
     */
    void SearchForChallenge(String searchText, IDataManager.OnDataLoaded<List<Challenge>> onDataLoaded);

    void SearchForUser(String searchText, final IDataManager.OnDataLoaded<List<User>> onDataLoaded);


    /**
     * Takes only the callback; the implementation finds the current user by itself.
     */
    void getFeed(IDataManager.OnDataLoaded<List<ActionFeed>> onDataLoaded);


}
