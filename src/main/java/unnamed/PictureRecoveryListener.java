/*
 * Declares a listener for picture recovery that is told when it starts, when it finishes, and
 * about each recovered PictureRecovery.
 */
package unnamed;

import com.lorvaria.base.database.PictureRecovery;

public interface PictureRecoveryListener<T> {

    void onStart();

    void onFinish();

    /**
     * 回调的文件数据
     */
    void onRecovered(PictureRecovery data);

}
