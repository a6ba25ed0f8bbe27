/*
 * Writes a supplied AmenityMapper into an AmenitiesBottomSheet's amenitiesStateMapper field.
 */
package amenities.ui;

import app.mapping.AmenityMapper;

import dagger.MembersInjector;

public abstract class ProviderFieldInjector implements MembersInjector<AmenitiesBottomSheet> {
    public static void injectProvider(AmenitiesBottomSheet fragment, AmenityMapper provider) {
        fragment.amenitiesStateMapper = provider;
    }
}
