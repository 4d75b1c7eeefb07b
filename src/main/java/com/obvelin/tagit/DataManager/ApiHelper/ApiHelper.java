/*
 * Fetches app data for the signed-in user from two REST backends and two Algolia search indexes,
 * and hands each result to an OnDataLoaded callback instead of returning it. Every REST method
 * follows one pattern: it builds the request through a Retrofit service, runs it on the RxJava io
 * scheduler and delivers it on the Android main thread. Success then goes to onSuccess, and an
 * error goes to onFail with the exception message. Most requests also send the current Firebase
 * uid. The two search methods instead query an Algolia index asynchronously and parse its hits
 * with Gson. Every method returns at once, and its callback fires later.
 */
package com.obvelin.tagit.DataManager.ApiHelper;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.obvelin.tagit.DI.ChallengeIndex;
import com.obvelin.tagit.DI.UserIndex;
import com.obvelin.tagit.DataManager.ApiHelper.Services.ApiServices;
import com.obvelin.tagit.DataManager.ApiHelper.Services.TestApiServices;
import com.obvelin.tagit.DataManager.IDataManager.OnDataLoaded;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Challenges.UserChallenges;
import com.obvelin.tagit.Model.Discover.DiscoverUsers;
import com.obvelin.tagit.Model.Posts.Posts;
import com.obvelin.tagit.Model.TestFeed.ActionFeed;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.Model.Users.UserProfile;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper implements IApiHelper {

    /**
     * Built once for each ApiHelper when the object is created, not injected. The base URL comes
     * from the tagit.api system property, with a built-in default when the property is unset. Gson
     * turns response bodies into model objects, and the RxJava2 adapter lets service methods
     * return Single or Observable.
     */
    private ApiServices apiServices = new Retrofit.Builder()
            .baseUrl(System.getProperty("tagit.api", "https://functions.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiServices.class);

    /**
     * A second client with the same setup but its own base URL property, tagit.testapi; only
     * getFeed uses it.
     */
    private TestApiServices testApiServices = new Retrofit.Builder()
            .baseUrl(System.getProperty("tagit.testapi", "http://192.168.1.13/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(TestApiServices.class);


    /**
     * getUid is read at each call rather than stored, so every request carries whoever is signed
     * in at that moment.
     */
    private FirebaseAuth firebaseAuth;

    private Index challengeIndex;
    private Index userIndex;

    @Inject
    public ApiHelper(final FirebaseAuth firebaseAuth,
                     @ChallengeIndex Index challengeIndex,
                     @UserIndex Index userIndex) {
        this.firebaseAuth = firebaseAuth;
        this.challengeIndex = challengeIndex;
        this.userIndex = userIndex;
    }

    @Override
    public void getUserChallenge(String uid, OnDataLoaded<UserChallenges> onDataLoaded) {

        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // result back to the main thread so the callback can touch views. Unlike most methods
        // here, no Firebase uid is sent, only the given uid.
        apiServices.getUserCHallenge(uid).subscribeOn(Schedulers.io())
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
                        // Throwable.getMessage can return null, so callers may receive a null
                        // failure text.
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getChallengePosts(String pid, OnDataLoaded<List<Posts>> onDataLoaded) {

        // The post id goes together with the signed-in user's uid.
        apiServices.getChallengePosts(pid,firebaseAuth.getUid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Posts>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Posts> posts) {
                        onDataLoaded.onSuccess(posts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataLoaded.onFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getUsers(OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {

        // The request carries only the signed-in uid.
        apiServices.getUsers(firebaseAuth.getUid()).subscribeOn(Schedulers.io())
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
    public void getUserByName(String name, OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {

        // The name text and the caller's uid are sent together.
        apiServices.filterUsers(name,firebaseAuth.getUid())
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
    public void getUserById(String uid, OnDataLoaded<UserProfile> onDataLoaded) {

        // Two uids go out: the profile being requested and the signed-in viewer.
        apiServices.getUserById(uid,firebaseAuth.getUid()).subscribeOn(Schedulers.io())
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
    public void getUserChallengeRanking(String country, OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {

      // This service returns an Observable rather than a Single, so the result arrives in onNext.
      // Each emitted list triggers onSuccess, and onComplete adds nothing.
      apiServices.getCountryChallengeRanking(country)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<List<UserChallengeRanking>>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(List<UserChallengeRanking> userChallengeRankings) {
                      onDataLoaded.onSuccess(userChallengeRankings);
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
    public void getWorldWideChallengeRanking(OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {

        // Same Observable handling as the country ranking, but with no country and no uid sent.
        apiServices.getWorldWideChallengeRanking().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserChallengeRanking>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UserChallengeRanking> userChallengeRankings) {
                        onDataLoaded.onSuccess(userChallengeRankings);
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
    public void SearchForChallenge(String query, final OnDataLoaded<List<Challenge>> onDataLoaded) {

        // The raw text becomes an Algolia Query with no further settings, so paging and hit count
        // follow the index's defaults.
        Query algoliaQuery = new Query(query);

        challengeIndex.searchAsync(algoliaQuery, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                // A non-null error goes straight to onFail with its localized message; only a null
                // error leads to parsing.
                if (error == null) {
                    List<Challenge> challenges = new ArrayList<>();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the full List<Challenge> type at
                    // runtime, which Gson needs to know the element type.
                    Type CurrentType = new TypeToken<List<Challenge>>() {
                    }.getType();
                    try {
                        // The hits array is turned back into a JSON string and then mapped by
                        // Gson, field by field, onto Challenge. For example, a response with two
                        // hits yields a list of two Challenges.
                        String newTag = content.getJSONArray("hits").toString();
                        challenges = gson.fromJson(newTag, CurrentType);
                        onDataLoaded.onSuccess(challenges);

                    } catch (JSONException e1) {
                        // When content has no hits array, the JSONException is only printed, and
                        // neither onSuccess nor onFail is called.
                        e1.printStackTrace();
                    }
                } else {
                    onDataLoaded.onFail(error.getLocalizedMessage());
                }
            }
        });

    }

    @Override
    public void SearchForUser(String query, final OnDataLoaded<List<User>> onDataLoaded) {

        Query algoliaQuery = new Query(query);

        // Same flow as SearchForChallenge, but against the user index and mapping each hit to
        // User.
        userIndex.searchAsync(algoliaQuery, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {

                if (error == null) {

                    List<User> users = new ArrayList<>();
                    Gson gson = new Gson();
                    Type CurrentType = new TypeToken<List<User>>() {
                    }.getType();
                    try {
                        String newTag = content.getJSONArray("hits").toString();
                        users = gson.fromJson(newTag, CurrentType);
                        onDataLoaded.onSuccess(users);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    onDataLoaded.onFail(error.getLocalizedMessage());
                }
            }
        });

    }

    @Override
    public void getFeed(OnDataLoaded<List<ActionFeed>> onDataLoaded) {

        // Uses the test client and reads the uid from FirebaseAuth.getInstance() rather than from
        // the injected firebaseAuth field.
        testApiServices.getFeed(FirebaseAuth.getInstance().getUid())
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
