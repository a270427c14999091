/*
 * Callback through which a PrejudgeNatureBean result is handed to one listener method.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {
    void onPrejudge(com.xm.ark.deviceActivate.PrejudgeNatureBean prejudgeNatureBean);
}
