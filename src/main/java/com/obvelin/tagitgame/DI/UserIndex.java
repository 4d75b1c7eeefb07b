package com.obvelin.tagitgame.DI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier, kept at runtime, separating bindings marked with it.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UserIndex {
}
