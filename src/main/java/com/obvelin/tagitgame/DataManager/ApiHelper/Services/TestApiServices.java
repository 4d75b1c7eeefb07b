/*
 * Defines a separate Retrofit interface for the feed endpoint: getFeed("42") requests getFeed/42
 * and emits the parsed ActionFeed list once.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper.Services;

import com.obvelin.tagitgame.DataManager.ApiHelper.Routes.Routes;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeed;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TestApiServices {
    @GET(Routes.TEST_FEED)
    Single<List<ActionFeed>> getFeed(@Path("id") String id);
}
