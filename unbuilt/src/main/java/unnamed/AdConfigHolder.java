package unnamed;

public class AdConfigHolder {

	public AdConfigHolder(PermissionBuilder listener, AdListenerSet adListener) {
	}
}
