package androidx.databinding;

/**
 * The app's binding component. Data binding's compiler generates this interface for each app; the
 * app declares no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
