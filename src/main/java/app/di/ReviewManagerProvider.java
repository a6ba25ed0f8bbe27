package app.di;

import android.content.Context;

import review.ReviewManager;

public final class ReviewManagerProvider implements yr.a_2 {
    /**
     * Builds ReviewManager from the context; the module's result is returned through ko.d_2.d.
     */
    public static ReviewManager provideReviewManager(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideReviewManager(context));
    }
}
