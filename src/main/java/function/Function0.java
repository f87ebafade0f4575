package function;

/**
 * A Function, takes 0 arguments.
 */
public interface Function0<R> extends fe.c_2<R> {

    /**
     * Invokes the function.
     */
    R invoke();
}
