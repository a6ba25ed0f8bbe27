package app.di;

import com.brarivia.brarivia.RxSchedulerProvider;

public final class DeviceInfoProvider implements yr.a_2 {
    /**
     * Returns the RxSchedulerProvider from provideDeviceInfo with no inputs; the result is passed
     * through ko.d_2.d.
     */
    public static RxSchedulerProvider provideDeviceInfo(AppModule appModule) {
        return ko.d_2.d(appModule.provideDeviceInfo());
    }
}
