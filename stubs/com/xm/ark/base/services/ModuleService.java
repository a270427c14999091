// Stand-in for the ad SDK's service registry (com.xm.ark, not served). None of the SDK's modules is present,
// so each service answers with its interface's own EmptyService, as the SDK does for a missing module.
package com.xm.ark.base.services;

public final class ModuleService {

    public static <T> T getService(Class<T> service) {
        for (Class<?> nested : service.getDeclaredClasses()) {
            if (nested.getSimpleName().equals("EmptyService") && service.isAssignableFrom(nested)) {
                try {
                    return service.cast(nested.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
