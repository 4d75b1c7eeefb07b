/*
 * Retrofit interface with a single GET that puts id into the braced segment of the feed route and
 * emits the parsed list of ActionFeed items as a Single.
 */
package com.obvelin.tagit.DataManager.ApiHelper.Services;

import com.obvelin.tagit.Model.TestFeed.ActionFeed;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import static com.obvelin.tagit.DataManager.ApiHelper.Routes.Routes.TEST_FEED;

public interface TestApiServices {

    ///////////////////////////
    //Get Requests
    ///////////////////////////


    @GET(TEST_FEED)
    Single<List<ActionFeed>> getFeed(@Path("id") String id);



}
