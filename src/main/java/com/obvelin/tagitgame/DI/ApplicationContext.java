/*
 * Dagger qualifier, kept at runtime, separating bindings of one type marked with it.
 */
package com.obvelin.tagitgame.DI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
