// Stand-in for the DataBindingComponent the data-binding compiler generates (not served): empty, as it is when the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
