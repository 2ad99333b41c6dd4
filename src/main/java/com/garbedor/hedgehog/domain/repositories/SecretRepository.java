package com.garbedor.hedgehog.domain.repositories;

import continuations.Continuation;

public interface SecretRepository {

    /**
     * Argument order is new password first and old password second.
     */
    Object changeMasterPassword(String newMasterPassword, String oldMasterPassword, Continuation $completion);
}
