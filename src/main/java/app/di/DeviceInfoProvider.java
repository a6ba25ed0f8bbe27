package app.di;

import com.brarivia.brarivia.RxSchedulerProvider;

public abstract class DeviceInfoProvider implements javax.inject.Provider {
    /**
     * Returns the RxSchedulerProvider from provideDeviceInfo with no inputs; the result is passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static RxSchedulerProvider provideDeviceInfo(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDeviceInfo());
    }
}
