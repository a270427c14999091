/*
 * Joins the old main-service contract and ARouter's IProvider into one type.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorvaria.base.router.main.IMainServiceOld;

public interface CombinedMainService extends IMainServiceOld, IProvider {

}
