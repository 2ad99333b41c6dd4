/*
 * Wraps a Provider so that get computes its result once and returns it on later calls. It uses
 * double-checked locking on volatile fields, and the delegate is dropped after the first
 * successful call.
 */
package di.scope;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider delegate;

    private ScopedProvider(final Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider scoped(final Provider delegate) {
        Preconditions.requireNonNull(delegate);
        if (delegate instanceof ScopedProvider) {
            // Wrapping an existing ScopedProvider again would add a second cache layer, so it is
            // returned unchanged.
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    private static Object resolveRecursive(final Object previousInstance, final Object currentInstance) {
        if (previousInstance == UNINITIALIZED) {
            return currentInstance;
        } else if (previousInstance != currentInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previousInstance + " & " + currentInstance + ". This is likely due to a circular dependency.");
        } else {
            return currentInstance;
        }
    }

    @Override
    public Object get() {
        Object value = instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;
                if (value == UNINITIALIZED) {
                    // If this throws, instance stays UNINITIALIZED and delegate is kept, so the
                    // next get retries.
                    value = delegate.get();
                    // instance is read again because delegate.get may have re-entered get on this
                    // thread and stored a value. resolveRecursive rejects a result that differs
                    // from that value.
                    instance = resolveRecursive(instance, value);
                    delegate = null;
                }
            }
        }

        return value;
    }
}
