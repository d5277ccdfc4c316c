package androidx.databinding;

/**
 * The per-app DataBindingComponent the data-binding compiler generates. This app's binding adapters
 * are all static, so the component carries no instance adapters.
 */
public interface DataBindingComponent {
}
