/*
 * Registers the app module's mapper when constructed, so the merged mapper's lookups reach the
 * app's layouts.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's own layouts, as data binding's compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brarivia.brarivia.DataBinderMapperImpl());
    }
}
