/*
 * Joins Hilt's ActivityRetainedComponent with the entry points for building activity components
 * and reaching the retained lifecycle, so one type exposes all three.
 */
package com.brarivia.brarivia;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class EntryPointBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
