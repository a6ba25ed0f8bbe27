/*
 * Dagger members-injection helpers for GoogleTrackingInitializer, each a plain field assignment.
 * The fields are app info, the conversion-tracking API client, a Moshi instance for JSON and a
 * scheduler provider.
 */
package app.di.initializer;

import com.brarivia.brarivia.RxSchedulerProvider;
import com.brarivia.brarivia.initializer.GoogleTrackingInitializer;
import com.brarivia.brarivia.model.AppInfo;
import com.squareup.moshi.Moshi;

import api.GoogleConversionApi;

import dagger.MembersInjector;

public abstract class GoogleTrackingInitializerInjector implements MembersInjector<GoogleTrackingInitializer> {
  public static void injectAppInfo(GoogleTrackingInitializer instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectTrackingConfig(GoogleTrackingInitializer instance,
      GoogleConversionApi conversionTrackingApi) {
    // The GoogleConversionApi is stored in conversionTrackingApi.
    instance.conversionTrackingApi = conversionTrackingApi;
  }

  public static void injectJsonAdapter(GoogleTrackingInitializer instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectSessionTracker(GoogleTrackingInitializer instance,
      RxSchedulerProvider rxSchedulerProvider) {
    // The RxSchedulerProvider is stored in rxSchedulerProvider.
    instance.rxSchedulerProvider = rxSchedulerProvider;
  }
}
