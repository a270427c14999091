/*
 * A class with a single constructor that accepts a PermissionX builder and chain task and stores
 * neither.
 */
package unnamed;

import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

public class AdConfigHolder {

	public AdConfigHolder(PermissionBuilder listener, ChainTask adListener) {
	}
}
