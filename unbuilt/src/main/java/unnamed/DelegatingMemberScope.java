/*
 * MemberScope that passes each of its seven lookup methods straight to the scope returned by
 * getWorkerScope. The four lookups taking arguments first check them for null, so a null fails
 * here with the parameter's label rather than deeper in the worker. getBaseScope walks through
 * nested delegating scopes to reach the innermost one that is not itself delegating.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DelegatingMemberScope implements MemberScope {
    /**
     * Called anew on every forwarded lookup, so whatever it returns at call time is the scope that
     * answers.
     */
    @NotNull
    public abstract MemberScope getWorkerScope();

    /**
     * The three set queries take no arguments and forward without any checks.
     */
    @Override
    @NotNull
    public Set<Name> o000OOo() {
        return getWorkerScope().o000OOo();
    }

    @Override
    @Nullable
    public Set<Name> o0OoOOO0() {
        return getWorkerScope().o0OoOOO0();
    }

    @Override
    @NotNull
    public Set<Name> ooOooO00() {
        return getWorkerScope().ooOooO00();
    }

    @Override
    @Nullable
    public ClassifierDescriptor oOo0(@NotNull Name name, @NotNull LookupLocation location) {
        // The checks run before forwarding, so a null name or location stops here and the worker
        // is never called.
        NullChecks.checkNotNullParameter(name, "name");
        NullChecks.checkNotNullParameter(location, "location");
        return getWorkerScope().oOo0(name, location);
    }

    @Override
    @NotNull
    public Collection<PropertyDescriptor> ooO0ooO(@NotNull Name name, @NotNull LookupLocation location) {
        NullChecks.checkNotNullParameter(name, "name");
        NullChecks.checkNotNullParameter(location, "location");
        return getWorkerScope().ooO0ooO(name, location);
    }

    @Override
    @NotNull
    public Collection<PropertyGetter> ooOOooO0(@NotNull Name name, @NotNull LookupLocation location) {
        NullChecks.checkNotNullParameter(name, "name");
        NullChecks.checkNotNullParameter(location, "location");
        return getWorkerScope().ooOOooO0(name, location);
    }

    @Override
    @NotNull
    public Collection<DeclarationDescriptor> o00oOoo0(@NotNull DescriptorKindFilter descriptorKindFilter, @NotNull UnaryFunction<? super Name, Boolean> nameFilter) {
        // The label reported for a null descriptorKindFilter is "kindFilter", not the parameter's
        // Java name.
        NullChecks.checkNotNullParameter(descriptorKindFilter, "kindFilter");
        NullChecks.checkNotNullParameter(nameFilter, "nameFilter");
        return getWorkerScope().o00oOoo0(descriptorKindFilter, nameFilter);
    }

    /**
     * Recursive unwrap: if A wraps B, B wraps C, and C is not delegating, A.getBaseScope() calls
     * B.getBaseScope(), which returns C. A worker that is not delegating is returned as is.
     */
    @NotNull
    public final MemberScope getBaseScope() {
        return getWorkerScope() instanceof DelegatingMemberScope ? ((DelegatingMemberScope) getWorkerScope()).getBaseScope() : getWorkerScope();
    }
}
