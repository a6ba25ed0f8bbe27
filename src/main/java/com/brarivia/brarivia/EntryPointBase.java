package com.brarivia.brarivia;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Combines the entry points needed to build activity components, so one generated type can be cast
 * to each of them.
 */
public abstract class EntryPointBase implements co.b_2,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.b_2.d_2,
        jo.a_2 {}
