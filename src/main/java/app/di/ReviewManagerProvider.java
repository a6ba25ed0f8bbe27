package app.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

public abstract class ReviewManagerProvider implements javax.inject.Provider {
    /**
     * Builds ReviewManager from the context; the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static ReviewManager provideReviewManager(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideReviewManager(context));
    }
}
