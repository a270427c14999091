/*
 * Combines two ImmutableSetMultimap builders by adding the second's entries into the first and
 * returning the first, so the first argument is mutated. A single shared INSTANCE is exposed.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BinaryOperator;

public final class SetMultimapMerger implements BinaryOperator {
    
    public static final SetMultimapMerger INSTANCE;
    
    @Override
    public final Object apply(final Object first, final Object second) {
        ImmutableSetMultimap.Builder builder = (ImmutableSetMultimap.Builder) first;
        builder.combine((ImmutableSetMultimap.Builder) second);
        return builder;
    }
    
    static {
        INSTANCE = new SetMultimapMerger();
    }
}
