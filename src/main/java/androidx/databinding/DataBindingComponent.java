package androidx.databinding;

/**
 * The component that the data-binding processor generates for an app. The app's bindings use no binding adapters
 * that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
