/*
 * Bundles application-scope interfaces into one type: ApplicationInjector, which ApplicationBase
 * uses to inject HoliApplication; the initializer and Airship entry points; and Hilt's entry
 * points for building activity-retained and service components and for the fragment context fix.
 */
package com.brarivia.brarivia;

import com.brarivia.brarivia.initializer.InitializerEntryPoint;
import com.brarivia.brarivia.notifications.airship.BrariviaAirshipEntryPoint;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class ReceiverBase implements ApplicationInjector,
        InitializerEntryPoint,
        BrariviaAirshipEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
