/*
 * Creates ApiHelper objects for Dagger. The three providers are stored when the factory is built,
 * and each get() call pulls current values from them and constructs a new ApiHelper, so sharing
 * one instance has to be arranged outside this class.
 */
package com.obvelin.tagitgame.DataManager.ApiHelper;

import com.algolia.search.saas.Index;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<Index> challengeIndexProvider;

  private final Provider<Index> userIndexProvider;

  public ApiHelper_Factory(Provider<FirebaseAuth> firebaseAuthProvider, Provider<Index> challengeIndexProvider, Provider<Index> userIndexProvider) {  
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.challengeIndexProvider = challengeIndexProvider;
    this.userIndexProvider = userIndexProvider;
  }

  @Override
  public ApiHelper get() {  
    // The arguments follow the constructor's order: auth, then the challenge index, then the user
    // index. Swapping the two Index providers would still compile but would cross the two
    // searches.
    return new ApiHelper(firebaseAuthProvider.get(), challengeIndexProvider.get(), userIndexProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<ApiHelper> create(Provider<FirebaseAuth> firebaseAuthProvider, Provider<Index> challengeIndexProvider, Provider<Index> userIndexProvider) {  
    return new ApiHelper_Factory(firebaseAuthProvider, challengeIndexProvider, userIndexProvider);
  }
}
