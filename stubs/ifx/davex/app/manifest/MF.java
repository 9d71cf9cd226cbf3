// Stand-in for the IDE's SDK: a manifest formula, a value that a closure computes.
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * The closure's result cast to the type, computed anew each time it is read, so it always
 * follows the values the closure reads.
 */
public class MF {
    private final Closure<?> closure;
    private final Class<?> type;

    public MF(final Closure<?> closure, final Class<?> type) {
        this.closure = closure;
        this.type = type;
    }

    public Object getValue() {
        return DefaultTypeTransformation.castToType(closure.call(), type);
    }

    /** The current value of a constant or of an MF. */
    public static Object current(final Object valueOrFormula) {
        return valueOrFormula instanceof MF ? ((MF) valueOrFormula).getValue() : valueOrFormula;
    }

    /** Whether a condition, a constant or an MF, holds now, by Groovy truth. */
    public static boolean holds(final Object condition) {
        return DefaultTypeTransformation.booleanUnbox(current(condition));
    }
}
