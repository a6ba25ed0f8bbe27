package login.ui;

import auth.AuthControllerSelector;
import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<LoginFragment2> {
  /**
   * Writes the field directly, so authControllerFactory must stay non-private and visible to this
   * package.
   */
  public static void injectDependency(LoginFragment2 targetInstance, AuthControllerSelector dependency) {
    targetInstance.authControllerFactory = dependency;
  }
}
