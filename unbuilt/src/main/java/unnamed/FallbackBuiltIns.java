/*
 * Provides one shared BuiltInsBase of kind FALLBACK, created in the static initializer and backed
 * by a LockBasedStorageManager. The constructor calls initialize(true) right after super, so every
 * instance is ready for use when construction returns. Companion gives a second way to reach the
 * same shared instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackBuiltIns extends BuiltInsBase {
    @NotNull
    public static final BuiltInsBase instance;
    @NotNull
    public static final FallbackBuiltIns.Companion companion = new FallbackBuiltIns.Companion((DefaultConstructorMarker) null);

    @Override
    @NotNull
    public BuiltInsKind.Kind getBuiltInsKind() {
        return BuiltInsKind.Kind.FALLBACK;
    }

    static {
        // Runs once when the class loads, so getInstance always returns this one object.
        instance = new FallbackBuiltIns();
    }

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        this.initialize(true);
    }

    public static final BuiltInsBase getInstance() {
        return instance;
    }

    public static final class Companion {
        @NotNull
        public final BuiltInsBase getFallbackBuiltIns() {
            return FallbackBuiltIns.getInstance();
        }

        public Companion() {
        }

        /**
         * The marker is ignored; it only gives the static field a separate constructor to call
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
