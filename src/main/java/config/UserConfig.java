/*
 * Contract for reading and writing the session user. currentUser, getCurrentUser and
 * saveOAuthToken are aliases, so implementations supply only getUser, the setters, saveToken and
 * updatePushToken.
 */
package config;

import app.auth.AuthService;

import com.brarivia.brarivia.data.model.user.User;

/**
 * The signed-in or anonymous user, its tokens and push token.
 */
public interface UserConfig {

    User getUser();

    default User currentUser() {
        return getUser();
    }

    default User getCurrentUser() {
        return getUser();
    }

    void setUser(User user);

    void setUserName(String name);

    void setToken(String token);

    void saveToken(AuthService.OAuthToken token);

    default void saveOAuthToken(AuthService.OAuthToken token) {
        saveToken(token);
    }

    void updatePushToken(String token);
}
