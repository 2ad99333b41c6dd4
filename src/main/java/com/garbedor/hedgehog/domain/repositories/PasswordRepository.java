package com.garbedor.hedgehog.domain.repositories;

import sorting.PasswordSortType;

import flow.Flow;

import com.garbedor.hedgehog.data.database.models.Passwords;

import continuations.Continuation;

public interface PasswordRepository {

    /**
     * Flow of passwords with their types, ordered by sortType and filtered by searchQuery.
     */
    Flow getPassWithTypesFlow(PasswordSortType sortType, String searchQuery);

    Object getPassword(long passwordId, Continuation $completion);

    Object getFirstPassword(Continuation $completion);

    Object migrateUpdateNewDbFields1to2(Continuation $completion);

    Object updatePassword(Passwords passwords, Continuation $completion);

    Object addPassword(Passwords passwords, Continuation $completion);

    /**
     * Takes only the id, while update and add take a full Passwords object.
     */
    Object deletePassword(long passwordId, Continuation $completion);

    Object deleteAllPasswords(Continuation $completion);
}
