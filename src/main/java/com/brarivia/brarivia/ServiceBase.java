/*
 * Service-scope type joining Hilt's ServiceComponent with FirebaseMessagingServiceInjector, the
 * interface MessagingServiceBase casts its component to.
 */
package com.brarivia.brarivia;

public abstract class ServiceBase implements FirebaseMessagingServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {}
