package com.obvelin.tagit.DI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier for the challenge search index.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ChallengeIndex {
}
