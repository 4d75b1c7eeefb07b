/*
 * Reads every stored Action from the injected Realm, orders them newest first by creationDate and
 * hands them to the caller's OnDataLoaded callback.
 */
package com.obvelin.tagit.DataManager.DBHelper;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;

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


    @Override
    public void getFeedActions(IDataManager.OnDataLoaded<List<Action>> onDataLoaded) {
        // Observable.just runs the query on the calling thread, and because no scheduler is set,
        // subscribe calls onSuccess before getFeedActions returns.
        Observable.just(realm.where(Action.class).findAll().sort("creationDate", Sort.DESCENDING)).subscribe(new Consumer<RealmResults<Action>>() {
            @Override
            public void accept(final RealmResults<Action> actions) throws Exception {
                onDataLoaded.onSuccess(actions);
            }
        });
    }
}
