/*
 * Static null checks that throw when given null. requireNonNull and the two check methods return
 * their argument, so a call can wrap an expression.
 */
package di.scope;

public abstract class Preconditions {
    public static void checkSet(final Object instance, final Class key) {
        if (instance == null) {
            // key is used only for its canonical name in the message.
            throw new IllegalStateException(key.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static Object checkComponentResult(final Object result) {
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
    }

    public static Object checkProvidedResult(final Object result) {
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
