/*
 * Declares one factory callback that builds a non-null RefreshHeader from a Context and the
 * RefreshLayout it will belong to.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface ClientFactory {
    @NonNull
    RefreshHeader createClient(@NonNull Context context, @NonNull RefreshLayout clientOptions);
}
