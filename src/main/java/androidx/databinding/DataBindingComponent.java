package androidx.databinding;

/**
 * The component interface that the data-binding runtime and the binding classes name. The app has
 * no binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
