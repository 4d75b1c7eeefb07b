/*
 * Builds WorldWideRankingPresenter instances for injection. Each get() creates a new presenter
 * from the data manager the provider supplies at that moment. It then passes the presenter through
 * the members injector to fill injected fields before returning it. create is a static shortcut
 * for the constructor.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorldWideRankingPresenter_Factory<v extends IWorldWideRanking>
        implements Factory<WorldWideRankingPresenter<v>> {
    private final MembersInjector<WorldWideRankingPresenter<v>>
            worldWideRankingPresenterMembersInjector;

    private final Provider<IDataManager> dataManagerProvider;

    public WorldWideRankingPresenter_Factory(
            MembersInjector<WorldWideRankingPresenter<v>> worldWideRankingPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        this.worldWideRankingPresenterMembersInjector = worldWideRankingPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public WorldWideRankingPresenter<v> get() {
        // Returns the same instance once its members are injected, so every call gives a separate
        // presenter.
        return MembersInjectors.injectMembers(
                worldWideRankingPresenterMembersInjector,
                new WorldWideRankingPresenter<v>(dataManagerProvider.get()));
    }

    public static <v extends IWorldWideRanking> Factory<WorldWideRankingPresenter<v>> create(
            MembersInjector<WorldWideRankingPresenter<v>> worldWideRankingPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new WorldWideRankingPresenter_Factory<v>(
                worldWideRankingPresenterMembersInjector, dataManagerProvider);
    }
}
