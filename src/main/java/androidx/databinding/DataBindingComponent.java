package androidx.databinding;

/**
 * Passed to every generated binding; all binding adapters here are static, so it has no members.
 */
public interface DataBindingComponent {
}
