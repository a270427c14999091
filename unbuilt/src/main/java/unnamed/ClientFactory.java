package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ClientFactory {
    @NonNull
    PermissionClient createClient(@NonNull Context context, @NonNull ClientOptions clientOptions);
}
