/*
 * Holds one process-wide coroutine scope on the IO dispatcher, built once at class load and
 * returned to every caller.
 */
package com.garbedor.hedgehog.domain.repositories;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ApplicationScopeHolder {
    private static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public static final CoroutineScope getScope() {
        return scope;
    }
}
