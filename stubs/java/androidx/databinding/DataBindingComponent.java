// Stand-in for androidx.databinding (the data-binding runtime is served only from Google's Maven):
// the component interface the data-binding compiler generates for an app with no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
