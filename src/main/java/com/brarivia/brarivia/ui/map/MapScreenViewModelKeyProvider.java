/*
 * Returns the MapScreenViewModel class name as a key after Dagger's not-null check for provided
 * values.
 */
package com.brarivia.brarivia.ui.map;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MapScreenViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(MapScreenViewModelClassName.getClassName());
  }
}
