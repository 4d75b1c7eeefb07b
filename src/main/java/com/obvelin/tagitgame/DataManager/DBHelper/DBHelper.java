/*
 * Reads stored Action records from the injected Realm and passes them to the caller's callback,
 * sorted by creationDate with the newest first.
 */
package com.obvelin.tagitgame.DataManager.DBHelper;

import android.annotation.SuppressLint;

import com.obvelin.tagitgame.DataManager.IDataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

public class DBHelper implements IDBHelper {

    Realm realm;

    @Inject
    public DBHelper(Realm realm) {
        this.realm = realm;
    }


    @SuppressLint("CheckResult")
    @Override
    public void getFeedActions(final IDataManager.OnDataLoaded<List<com.obvelin.tagitgame.Model.Action>> onDataLoaded) {

        // The query runs synchronously before Observable.just wraps it. Subscribing with no
        // scheduler calls accept on the same thread, so onSuccess fires before getFeedActions
        // returns. Realm confines these results to that thread.
        Observable.just(realm.where(com.obvelin.tagitgame.Model.Action.class)
                .findAll().sort("creationDate", Sort.DESCENDING))
                .subscribe(new Consumer<RealmResults<com.obvelin.tagitgame.Model.Action>>() {
                    @Override
                    public void accept(RealmResults<com.obvelin.tagitgame.Model.Action> data) throws Exception {

                        onDataLoaded.onSuccess(data);
                    }
                });
    }


}
