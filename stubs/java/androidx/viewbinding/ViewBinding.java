// Stand-in for androidx.viewbinding (Google's Maven only, not served here): the interface that
// each generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
