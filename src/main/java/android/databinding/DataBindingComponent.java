package android.databinding;

/**
 * The component that the data binding compiler writes for the app. It holds one getter per class
 * of binding adapters; this app declares no binding adapters, so the interface is empty.
 */
public interface DataBindingComponent {
}
