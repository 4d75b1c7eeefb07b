/*
 * Fetches the app's remote data and returns it through callbacks. Challenges, posts, discover
 * lists, profiles, rankings and a feed come from two Retrofit service interfaces that return
 * RxJava streams, while challenge and user searches go to two injected Algolia indexes. Each
 * public method starts one asynchronous request and returns at once; the result arrives later
 * through the IDataManager.OnDataLoaded callback it was given, via onSuccess with the parsed model
 * or onFail with an error message. Retrofit work is subscribed on the io scheduler and observed on
 * the Android main thread, and several requests also send the signed-in user's uid.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.obvelin.tagitgame.DI.ChallengeIndex;
import com.obvelin.tagitgame.DI.UserIndex;
import com.obvelin.tagitgame.DataManager.ApiHelper.Services.ApiServices;
import com.obvelin.tagitgame.DataManager.ApiHelper.Services.TestApiServices;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Challenges.UserChallenges;
import com.obvelin.tagitgame.Model.Discover.DiscoverUsers;
import com.obvelin.tagitgame.Model.Posts.Posts;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeed;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.Model.Users.UserProfile;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper implements IApiHelper {

    /**
     * Retrofit client for the main REST endpoints, built once per ApiHelper when the field is
     * initialised. Gson turns JSON bodies into the model types, and the RxJava2 call adapter lets
     * ApiServices methods return the Single and Observable streams the methods below subscribe to.
     */
    private ApiServices apiServices = new Retrofit.Builder()
            .baseUrl("https://cloud-functions.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiServices.class);

    /**
     * Second client, built the same way but against a different host; only getFeed uses it,
     * through TestApiServices.
     */
    private TestApiServices testApiServices = new Retrofit.Builder()
            .baseUrl("http://192.168.1.13/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(TestApiServices.class);


    /**
     * Holds the current user's identity; getUid is read at the moment each request is built, so a
     * request carries whoever is signed in then.
     */
    private FirebaseAuth firebaseAuth;
    private Index challengeIndex, userIndex;

    /**
     * Dagger supplies the three collaborators. The two Retrofit clients are not injected; their
     * field initialisers have already run before this body executes.
     */
    @Inject
    public ApiHelper(FirebaseAuth firebaseAuth, @ChallengeIndex Index challengeIndex, @UserIndex Index userIndex) {
        this.firebaseAuth = firebaseAuth;
        this.challengeIndex = challengeIndex;
        this.userIndex = userIndex;
    }


    @Override
    public void getUserChallenge(String challengeId, final IDataManager.OnDataLoaded<UserChallenges> onDataLoaded) {
        // Sends the challenge id alone, without the uid; the Single produces either one
        // UserChallenges object or one error, never both.
        apiServices.
                getUserCHallenge(challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserChallenges>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserChallenges userChallenges) {
                        onDataLoaded.onSuccess(userChallenges);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage may return null, so onFail can receive null instead
                        // of text.
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getChallengePosts(String challengeId, final IDataManager.OnDataLoaded<List<Posts>> onDataLoaded) {

        // Sends both the challenge id and the current uid as arguments of the request.
        apiServices.
                getChallengePosts(challengeId, firebaseAuth.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Posts>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Posts> postsList) {
                        onDataLoaded.onSuccess(postsList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getUsers(final IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        // The current uid is the only argument sent for this list.
        apiServices.
                getUsers(firebaseAuth.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<DiscoverUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<DiscoverUsers> discoverUsers) {
                        onDataLoaded.onSuccess(discoverUsers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getUserByName(String userName, final IDataManager.OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        // Server-side name filter that returns the same DiscoverUsers list type as getUsers.
        apiServices.
                filterUsers(userName, firebaseAuth.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<DiscoverUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<DiscoverUsers> discoverUsers) {
                        onDataLoaded.onSuccess(discoverUsers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getUserById(String userId, final IDataManager.OnDataLoaded<UserProfile> onDataLoaded) {
        // userId names the profile to load, and the current uid is sent next to it.
        apiServices.
                getUserById(userId, firebaseAuth.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        onDataLoaded.onSuccess(userProfile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getUserChallengeRanking(String country, final IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        // Unlike the Single calls above, this one is an Observable, so results arrive in onNext; a
        // Retrofit Observable emits the one response list and then completes, which gives a single
        // onSuccess.
        apiServices.getCountryChallengeRanking(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserChallengeRanking>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UserChallengeRanking> value) {
                        onDataLoaded.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }

                    // Nothing to do here because the list was already passed on in onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getWorldWideChallengeRanking(final IDataManager.OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        // Same Observable pattern as the country ranking, but the request takes no arguments.
        apiServices.getWorldWideChallengeRanking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserChallengeRanking>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UserChallengeRanking> value) {
                        onDataLoaded.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void SearchForChallenge(String searchText, final IDataManager.OnDataLoaded<List<Challenge>> onDataLoaded) {
        // The search text is used unchanged as the Algolia query string.
        Query query = new Query(searchText);
        challengeIndex.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                // Algolia reports failure through the error argument instead of throwing, so
                // content is only read when error is null.
                if (error == null) {
                    try {
                        // Matches sit in the response's hits array, one JSON object per matching
                        // record.
                        JSONArray array = content.getJSONArray("hits");

                        List<Challenge> challenges = new ArrayList<>();
                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass keeps the generic List<Challenge> type
                        // at runtime; without it Gson could not know to build Challenge elements
                        // and would produce maps instead.
                        Type type = new TypeToken<List<Challenge>>() {
                        }.getType();
                        // Gson maps each hit's attributes onto Challenge fields by name and skips
                        // attributes that Challenge does not declare.
                        challenges = gson.fromJson(array.toString(), type);
                        onDataLoaded.onSuccess(challenges);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Algolia errors are reported with getLocalizedMessage, whereas the Retrofit
                    // calls above use getMessage.
                    onDataLoaded.onFail(error.getLocalizedMessage());

                }

            }
        });
    }

    @Override
    public void SearchForUser(String searchText, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        // Mirrors SearchForChallenge against the user index, mapping each hit to User.
        Query query = new Query(searchText);
        userIndex.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                if (error == null) {
                    try {
                        JSONArray array = content.getJSONArray("hits");
                        List<User> users = new ArrayList<>();
                        Gson gson = new Gson();

                        Type type = new TypeToken<List<User>>() {

                        }.getType();
                        // The TypeToken above supplies List<User> so each hit becomes a User
                        // object.
                        users = gson.fromJson(array.toString(), type);
                        onDataLoaded.onSuccess(users);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    onDataLoaded.onFail(error.getLocalizedMessage());
                }
            }
        });
    }


    @Override
    public void getFeed(final IDataManager.OnDataLoaded<List<ActionFeed>> onDataLoaded) {
        // Uses the second client, and reads the uid from FirebaseAuth.getInstance() instead of the
        // injected firebaseAuth field.
        testApiServices.
                getFeed(FirebaseAuth.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ActionFeed>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ActionFeed> actionFeeds) {
                        onDataLoaded.onSuccess(actionFeeds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });
    }

}
