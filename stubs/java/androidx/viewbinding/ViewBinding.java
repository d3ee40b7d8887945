// Stand-in for androidx.viewbinding: what every generated binding class implements.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the inflated layout. */
    @NonNull
    View getRoot();
}
