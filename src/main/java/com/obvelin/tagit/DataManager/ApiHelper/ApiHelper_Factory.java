/*
 * Builds ApiHelper for Dagger. Each get() call asks all three providers for a value at that moment
 * and passes them to the constructor in order, so every call creates a new ApiHelper with its own
 * two Retrofit clients.
 */
package com.obvelin.tagit.DataManager.ApiHelper;

import com.algolia.search.saas.Index;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Both index providers have the type Provider<Index>, so argument order alone decides which one
   * becomes the challenge index and which the user index.
   */
  private final Provider<Index> challengeIndexProvider;

  private final Provider<Index> userIndexProvider;

  public ApiHelper_Factory(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Index> challengeIndexProvider,
      Provider<Index> userIndexProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.challengeIndexProvider = challengeIndexProvider;
    this.userIndexProvider = userIndexProvider;
  }

  @Override
  public ApiHelper get() {
    return new ApiHelper(
        firebaseAuthProvider.get(), challengeIndexProvider.get(), userIndexProvider.get());
  }

  /**
   * Wraps the constructor and returns the result as the Factory interface type.
   */
  public static Factory<ApiHelper> create(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Index> challengeIndexProvider,
      Provider<Index> userIndexProvider) {
    return new ApiHelper_Factory(firebaseAuthProvider, challengeIndexProvider, userIndexProvider);
  }
}
