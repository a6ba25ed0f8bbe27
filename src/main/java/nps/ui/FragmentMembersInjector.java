/*
 * Static setters, one per field, that assign each dependency directly onto the sheet's fields. No
 * null check is made, so a null argument is stored as it is.
 */
package nps.ui;

import api.NpsApi;
import config.FeatureConfig;
import config.InstanceConfig;
import dagger.MembersInjector;

public abstract class FragmentMembersInjector implements MembersInjector<NpsBottomSheet> {
  public static void injectFeatureConfig(NpsBottomSheet npsBottomSheet, FeatureConfig featureConfig) {
    npsBottomSheet.featureConfig = featureConfig;
  }
  public static void injectInstanceConfig(NpsBottomSheet npsBottomSheet, InstanceConfig instanceConfig) {
    npsBottomSheet.instanceConfig = instanceConfig;
  }
  public static void injectNpsApi(NpsBottomSheet npsBottomSheet, NpsApi npsApi) {
    npsBottomSheet.npsApi = npsApi;
  }
}
