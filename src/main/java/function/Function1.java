package function;

/**
 * A Function, takes 1 arguments.
 */
public interface Function1<P1, R> extends kotlin.Function<R> {

    /**
     * Invokes the function.
     */
    R invoke(P1 p1);
}
