package com.garbedor.hedgehog.domain.repositories;

import flow.Flow;

import continuations.Continuation;

public interface TypeRepository {

    /**
     * Returns a Flow of type entries filtered by searchQuery.
     */
    Flow getAllTypeEntries(String searchQuery);

    Object updateTypes(Continuation $completion);
}
