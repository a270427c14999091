/*
 * Tests whether a class descriptor is final and not an enum class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import org.jetbrains.annotations.NotNull;

public final class FinalClassChecksKt {
    public static final boolean isFinalNonEnum(@NotNull ClassInfo descriptor) {
        NullChecks.checkParameterNotNull(descriptor, "<this>");
        // Both conditions must hold, so a final enum class still yields false.
        return descriptor.getModality() == Modality.FINAL && descriptor.getKind() != ClassKind.ENUM_CLASS;
    }
}
