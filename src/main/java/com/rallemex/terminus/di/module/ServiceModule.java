/*
 * Declares a Dagger module with no provider methods, so installing it adds no bindings.
 */
package com.rallemex.terminus.di.module;

import dagger.Module;

@Module
public class ServiceModule {
}
