/*
 * Base for the Firebase messaging service. It lazily creates a Hilt ServiceComponentManager and
 * uses it to inject the service once in onCreate, before the Firebase superclass runs its own
 * setup. The component returned by the manager is cast to FirebaseMessagingServiceInjector, so it
 * must implement that interface.
 */
package com.brarivia.brarivia;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class MessagingServiceBase extends FirebaseMessagingService
        implements dagger.hilt.internal.GeneratedComponentManager {

  private final Object componentLock = new Object();
  /**
   * Double-checked lazy creation. volatile lets the unlocked first read see a fully assigned
   * reference, and the second check inside the lock stops two threads from each building a
   * manager.
   */
  private volatile ServiceComponentManager componentManager;
  /**
   * Not volatile or locked. It only guards against repeat injection from the thread that calls
   * onCreate.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting first means the fields are set before FirebaseMessagingService.onCreate and any
    // subclass logic after its super call.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager; it runs at most once, under
   * componentLock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /** Injects the service once through the generated component. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseMessagingServiceInjector) generatedComponent())
              .injectMessagingService((BrariviaFirebaseMessagingService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
