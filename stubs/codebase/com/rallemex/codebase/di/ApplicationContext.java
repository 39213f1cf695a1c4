// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks a Context that is the application's, as opposed to an activity's (ActivityContext).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
