/*
 * Loads the main coroutine dispatcher once, in the static initializer, and exposes it as
 * mainDispatcher. Factories come from FastFactoryLoader when useFastServiceLoader is true, and
 * otherwise from MainFactoryServices. The factory with the highest load priority is asked to
 * create the dispatcher. If no factory exists, if it returns null, or if anything throws,
 * DispatcherFactories.createMissingDispatcherDefault supplies the result.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherProvider {
    @JvmField
    @NotNull
    public static final MainDispatcherHandle mainDispatcher;

    /**
     * This initializer runs before the static block because static initializers run in textual
     * order. loadMainDispatcher therefore sees the value that was read, not false. The call passes
     * true as the default.
     */
    public static final boolean useFastServiceLoader = SystemPropertyReader.readBoolean("kotlinx.coroutines.fast.service.loader", true);//是否需要快速加载。

    public final MainDispatcherHandle loadMainDispatcher() {
        try {
            List factories;
            if (useFastServiceLoader) {
                factories = FastFactoryLoader.INSTANCE.loadFactories();
            } else {
                factories = SequencesKt___SequencesKt.o00Ooo(SequencesKt__SequencesKt.o000OOo(MainFactoryServices.loadIterator()));
            }
            // 选出加载优先级最高的工厂
            Iterator iterator = factories.iterator();
            Object best;
            int priority1;
            // Keeps the factory with the highest getLoadPriority. Only a strictly higher priority
            // replaces the current choice, so ties keep the earlier factory: priorities 0, 2, 2
            // pick the second. A lone factory is taken without reading its priority.
            if (!iterator.hasNext()) {
                best = null;
            } else {
                Object o = iterator.next();
                if (!iterator.hasNext()) {
                    best = o;
                } else {
                    priority1 = ((MainDispatcherFactory) o).getLoadPriority();
                    do {
                        Object next = iterator.next();
                        int priority2 = ((MainDispatcherFactory) next).getLoadPriority();
                        if (priority1 < priority2) {
                            o = next;
                            priority1 = priority2;
                        }
                    } while (iterator.hasNext());

                    best = o;
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            if (factory != null) {
                MainDispatcherHandle dispatcher = DispatcherFactories.tryCreateMainDispatcher(factory, factories);
                // A null dispatcher from the chosen factory falls through to the default below.
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            return DispatcherFactories.createMissingDispatcherDefault((Throwable) null, (String) null, 3, (Object) null);
        } catch (Throwable e) {
            // Any Throwable during loading or creation, including errors, produces the fallback
            // and passes the cause along.
            return DispatcherFactories.createMissingDispatcherDefault(e, (String) null, 2, (Object) null);
        }
    }

    static {
        MainDispatcherProvider provider = new MainDispatcherProvider();
        mainDispatcher = provider.loadMainDispatcher();
    }
}
