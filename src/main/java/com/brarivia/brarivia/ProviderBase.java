/*
 * Hilt ViewModelComponent type that also exposes the entry point for ViewModel factories.
 */
package com.brarivia.brarivia;

public abstract class ProviderBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
