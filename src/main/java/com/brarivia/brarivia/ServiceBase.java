package com.brarivia.brarivia;

/**
 * The generated service component must implement FirebaseMessagingServiceInjector, because
 * MessagingServiceBase casts to it.
 */
public abstract class ServiceBase implements FirebaseMessagingServiceInjector,
        co.d_2,
        jo.a_2 {}
