package android.databinding;

/**
 * The app declares no binding adapter that needs an instance, so the component offers none.
 */
public interface DataBindingComponent {
}
