package unnamed;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

/**
 * 完成监听器
 * */
public interface OnCompleteListener2<TResult> {

    /**
     * 任务完成时回调
     * */
    void onComplete(@NonNull Task<TResult> task);
}
