/*
 * Extends jt2 and lt2 with accessors for Kotlin reflection descriptor data, including a ClassKind,
 * a Modality, a visibility and several MemberScope values, plus related it2 and ht2 collections
 * and boolean flags. The @NotNull and @Nullable annotations mark which results callers must check
 * for absence.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface it2 extends jt2, lt2
{
    @Override
    @NotNull
    ma3 O00OOOO();

    @Override
    @NotNull
    xt2 getVisibility();

    boolean isInline();

    @Nullable
    it2 o0000OOO();

    @NotNull
    it2 o000OOo_5();

    @NotNull
    MemberScope o00OoOOO();

    boolean o00OooO();

    @NotNull
    ClassKind o00oOoo0();

    @Override
    @NotNull
    List<xu2> o0O0Oo();

    /**
     * The only MemberScope accessor that takes an argument; the other three take none.
     */
    @NotNull
    MemberScope o0OO0O0(@NotNull bb3 p0);

    @NotNull
    Collection<it2> o0o00O0O();

    boolean o0oo0000();

    @NotNull
    Collection<ht2> oO0Oo00o();

    @NotNull
    MemberScope oOOOoo0O();

    boolean oOOo0000();

    boolean oOooOOoo();

    @Override
    @NotNull
    Modality oOooo00();

    @NotNull
    qu2 oo0OoOoo();

    @Override
    @NotNull
    pt2 ooO0ooO_4();

    @NotNull
    MemberScope ooOo0000();

    @Nullable
    ht2 oooOOO0();
}
