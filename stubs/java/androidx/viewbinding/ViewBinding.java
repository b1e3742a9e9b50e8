// Stand-in for androidx.viewbinding (not served by the registries here): the one member that the
// generated classes in com.obdelin.iexitapp.databinding use. Written from those callers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
