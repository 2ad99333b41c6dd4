package com.garbedor.hedgehog.domain.repositories;

import coroutines.CoroutineScope;
import coroutines.CoroutineScopes;
import coroutines.DispatcherProvider;

public abstract class ApplicationScopeHolder {
    /**
     * One scope shared by the whole process, running on the background dispatcher.
     */
    private static final CoroutineScope scope = CoroutineScopes.create(DispatcherProvider.background());

    public static final CoroutineScope getScope() {
        return scope;
    }
}
