// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the fragment component: one instance per injected fragment.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
