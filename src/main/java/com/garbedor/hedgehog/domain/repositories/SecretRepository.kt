package com.garbedor.hedgehog.domain.repositories

interface SecretRepository {

    /**
     * Argument order is new password first and old password second.
     */
    suspend fun changeMasterPassword(newMasterPassword: String, oldMasterPassword: String): Boolean
}
