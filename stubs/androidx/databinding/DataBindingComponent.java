/* Stand-in for androidx.databinding's DataBindingComponent (not served): no binding adapters here. */
package androidx.databinding;

public interface DataBindingComponent {
}
