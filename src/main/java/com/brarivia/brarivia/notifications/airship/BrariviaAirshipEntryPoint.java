package com.brarivia.brarivia.notifications.airship;

/**
 * Injector interface of the singleton component (com.brarivia.brarivia.ReceiverBase implements it). No
 * class injects itself through it, so it declares no inject method.
 */
public interface BrariviaAirshipEntryPoint {
}
