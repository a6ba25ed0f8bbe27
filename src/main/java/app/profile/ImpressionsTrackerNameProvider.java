/*
 * Returns the held class-name string after Dagger's provides-method null check, which throws on
 * null.
 */
package app.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ImpressionsTrackerNameProvider implements Provider {
	
	public static String provide() {
		return Preconditions.checkNotNullFromProvides(ImpressionsTrackerNameHolder.getImpressionsTrackerName());
	}
}
