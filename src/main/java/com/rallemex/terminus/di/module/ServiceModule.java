package com.rallemex.terminus.di.module;

import unnamed.ModuleMarker;

/**
 * Marked as a module but declares no bindings, so it adds nothing to the graph.
 */
@ModuleMarker
public class ServiceModule {
}
