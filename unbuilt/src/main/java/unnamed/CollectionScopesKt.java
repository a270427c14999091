/*
 * Merges collections and filters member scopes. Depending on its inputs, plus returns an argument,
 * a mutated argument or a new LinkedHashSet. filterNonNullScopes builds a new ScopeSet from the
 * scopes it keeps.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionScopesKt {

    /**
     * @null 若collection和this同时为空，则为空
     * @collection 若collection不为空，this为空，则collection
     * @this 若collection为空，this不为空，则this
     */
    @Nullable
    public static final <T> Collection<T> plus(@Nullable Collection<? extends T> receiver, @NotNull Collection<? extends T> collection) {
        Intrinsics.o0OoOOO0(collection, "collection");
        // An empty collection returns the receiver unchanged even when it is null. Null therefore
        // comes back only when the receiver is null and the collection is empty.
        if (collection.isEmpty()) {
            return (Collection<T>)receiver;
        }
        if (receiver == null) {
            return (Collection<T>)collection;
        }
        // A LinkedHashSet receiver is modified in place, so its holders see the added elements.
        // Any other receiver is copied and deduplicated: for example, list [a, a] plus [b] gives
        // the set [a, b].
        if (receiver instanceof LinkedHashSet) {
            ((LinkedHashSet<T>)receiver).addAll(collection);
            return (Collection<T>)receiver;
        }
        final LinkedHashSet<T> set = new LinkedHashSet<T>((Collection<? extends T>)receiver);
        set.addAll(collection);
        return set;
    }

    /**
     * Collects the non-null scopes other than MemberScope.o000OOo.ooO0ooO.
     */
    @NotNull
    public static final ScopeSet<MemberScope> filterNonNullScopes(@NotNull final Iterable<? extends MemberScope> iterable) {
        Intrinsics.o0OoOOO0(iterable, "scopes");
        final ScopeSet<MemberScope> list = new ScopeSet<MemberScope>();
        for (final Object next : iterable) {
            final MemberScope memberScope = (MemberScope)next;
            final boolean b = (memberScope != null && memberScope != MemberScope.o000OOo.ooO0ooO) ? true : false;
            if (b) {
                list.add(memberScope);
            }
        }
        return list;
    }
}
