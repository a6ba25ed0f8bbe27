/*
 * Hook that MessagingServiceBase.inject calls to fill in BrariviaFirebaseMessagingService.
 */
package com.brarivia.brarivia;

public interface FirebaseMessagingServiceInjector {
  void injectMessagingService(BrariviaFirebaseMessagingService messagingService);
}
