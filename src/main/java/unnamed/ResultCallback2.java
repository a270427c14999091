/*
 * Single-method callback that is handed a non-null SmartRefresh RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface ResultCallback2 {

    void onResult(@NonNull RefreshLayout refreshLayout);
}
