package app.di;

import android.content.Context;

import config.DomainManager;

public final class DomainManagerProvider implements yr.a_2 {
    /**
     * DomainManager needs only the context; other providers depend on it, and it passes through
     * ko.d_2.d.
     */
    public static DomainManager provideDomainManager(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideDomainManager(context));
    }
}
