/*
 * Static helper that stores an AuthControllerSelector in a LoginFragmentV2's authControllerFactory
 * field, for use as a Dagger members injector.
 */
package login.ui;

import com.brarivia.brarivia.login.ui.LoginFragmentV2;

import auth.AuthControllerSelector;
import dagger.MembersInjector;

public abstract class FragmentMembersInjector implements MembersInjector<LoginFragmentV2> {
  public static void injectDependency(LoginFragmentV2 targetInstance, AuthControllerSelector dependency) {
    targetInstance.authControllerFactory = dependency;
  }
}
