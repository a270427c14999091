package unnamed

/**
 * A function that takes eight arguments and returns a value of type [R].
 */
public interface EightArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> :
        kotlin.Function<R>
