package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * 完成监听器
 * */
public interface OnCompleteListener2<TResult> {

    /**
     * 任务完成时回调
     * */
    void onComplete(@RecentlyNonNull Task<TResult> task);
}
