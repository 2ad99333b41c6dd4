/*
 * Implements the password repository over a local data source and reports each outcome as a result
 * value, so database exceptions do not escape. Writes go through private helpers that run one data
 * source call inside safeCall and return a success or failure value chosen by the caller, which
 * lets one helper serve several result types. Adds and updates first check that the name is unique
 * by counting matching names. The list read builds raw SQL from the sort type and search text,
 * observes it, and pairs every row with its type record before wrapping the list in a ListResult.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES
import app.core.PasswordsLocalDataSource
import app.security.AesUser
import sorting.PasswordSortType
import com.garbedor.hedgehog.domain.models.PasswordWithType
import crypto.PasswordDecryptor
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.db.SimpleSQLiteQuery
import util.safeCall
import util.safeFlow
import kotlinx.coroutines.flow.map

/**
 * aesUser is used only by the 1-to-2 migration; every other method works through localDataSource
 * alone.
 */
class PasswordsRepositoryImpl(
  private val localDataSource: PasswordsLocalDataSource,
  private val aesUser: AesUser
) : PasswordRepository {
  override fun getPassWithTypesFlow(
    sortType: PasswordSortType, search: String?
  ): Flow<ListResult<PasswordWithType>> {
    // The query is built once per call, and the resulting flow is passed through mapPassword,
    // which attaches a type to every row.
    return localDataSource.observePasswords(
      getSortedQuery(sortType, search)
    ).mapPassword()
  }

  override suspend fun addPassword(passwords: Passwords): AddPasswordResult {
    val sameNameCount = localDataSource.getPasswordCountByName(passwords.name)
    // Any existing row with this name, counted before the insert, yields Exist, and nothing is
    // written.
    if (sameNameCount != 0) return AddPasswordResult.Exist
    return addPasswordLocal(
      passwords,
      AddPasswordResult.Success,
      AddPasswordResult.Failure
    )
  }

  override suspend fun updatePassword(passwords: Passwords): CheckResult {
    val sameNameCount = localDataSource.getPasswordCountByName(passwords.name)
    // One match is let through only when it is this same row keeping its own name; any other
    // match means the name is taken.
    val keepsOwnName = localDataSource.getPassword(passwords.ID).name == passwords.name
    // For example, renaming a row to a name another row already has gives a count of 1 against a
    // limit of 0, so the result is Exist. Saving a row under its unchanged name gives a count of 1
    // against a limit of 1, so the update goes ahead.
    if (sameNameCount > (if (keepsOwnName) 1 else 0)) return CheckResult.Exist
    return updatePasswordLocal(
      passwords,
      CheckResult.Success,
      CheckResult.Failure
    )
  }

  override suspend fun deletePassword(passwordId: Long): DeletePasswordResult {
    return deletePasswordLocal(
      passwordId,
      DeletePasswordResult.Success,
      DeletePasswordResult.Failure
    )
  }

  override suspend fun deleteAllPasswords(): OperationResult {
    return deleteAllPasswordsLocal(
      OperationResult.Success,
      OperationResult.Failure
    )
  }

  override suspend fun getPassword(passwordId: Long): PasswordLookupResult {
    return try {
      val passwords = localDataSource.getPassword(passwordId)
      PasswordLookupResult.Success(passwords)
    } catch (e: Exception) {
      // Every exception from the lookup becomes Failure, and its cause is dropped.
      PasswordLookupResult.Failure
    }
  }

  override suspend fun getFirstPassword(): PasswordResult {
    return try {
      // A null first row and a thrown exception both map to Failure, so callers cannot tell an
      // empty table from an error.
      localDataSource.getFirstPassword()
        ?.let { PasswordResult.Success(it) }
        ?: PasswordResult.Failure
    } catch (e: Exception) {
      PasswordResult.Failure
    }
  }

  override suspend fun migrateUpdateNewDbFields1to2(): MigrationResult {
    return try {
      // The migration is skipped when the table is empty. Otherwise every stored row goes through
      // PasswordDecryptor.migrate with aesUser, and all results are written back in one
      // updatePasswords call. Any exception returns Failure.
      if (localDataSource.getPasswordCount() > 0) {
        val oldPasswords = localDataSource.getPasswords()
        val newPasswords = oldPasswords.map {
          PasswordDecryptor.migrate(it, aesUser)
        }
        localDataSource.updatePasswords(newPasswords)
      }
      MigrationResult.Success
    } catch (e: Exception) {
      MigrationResult.Failure
    }
  }

  private suspend fun <T> addPasswordLocal(
    passwords: Passwords,
    successResult: T, failureResult: T
  ): T {
    // The success value is reached only after insertPassword returns without throwing. safeCall is
    // given the message and the failure value for the other case, and the three helpers below
    // follow the same pattern.
    return safeCall("Error add password", failureResult) {
      localDataSource.insertPassword(passwords)
      successResult
    }
  }

  private suspend fun <T> updatePasswordLocal(
    passwords: Passwords,
    successResult: T, failureResult: T
  ): T {
    return safeCall("Error update password", failureResult) {
      localDataSource.updatePassword(passwords)
      successResult
    }
  }

  private suspend fun <T> deletePasswordLocal(
    passwordId: Long,
    successResult: T, failureResult: T
  ): T {
    return safeCall("Error delete password", failureResult) {
      localDataSource.deletePassword(passwordId)
      successResult
    }
  }

  private suspend fun <T> deleteAllPasswordsLocal(
    successResult: T, failureResult: T
  ): T {
    return safeCall("Error delete all passwords", failureResult) {
      localDataSource.clearPasswords()
      successResult
    }
  }

  private fun getSortedQuery(
    sortType: PasswordSortType, search: String?
  ): SimpleSQLiteQuery {
    // With search "ab" and TITLE, the SQL gets the LIKE clause and ORDER BY SP_TABLE.Name, with
    // one bind argument "ab". With an empty search, no WHERE clause is added and the argument
    // array stays empty.
    val mQuery = StringBuilder()
    val bindArgs = mutableListOf<Any?>()
    mQuery.append("select * from SP_TABLE ")

    if (search != "") {
      // The search text is bound as an argument, not spliced into the SQL
      mQuery.append(" WHERE SP_TABLE.Name LIKE '%' || ? || '%'  ")
      bindArgs.add(search)
    }
    when (sortType) {
      PasswordSortType.TITLE -> mQuery.append(" ORDER BY SP_TABLE.Name")
      PasswordSortType.TYPE -> mQuery.append(" ORDER BY SP_TABLE.Type")
      // Favorites sort first, and rows with equal Favorite values are ordered by ID, highest
      // first.
      PasswordSortType.FAVORITE -> mQuery.append(" ORDER BY SP_TABLE.Favorite DESC, SP_TABLE.ID DESC")
      PasswordSortType.RECENT -> mQuery.append("ORDER BY SP_TABLE.ID DESC")
    }

    return SimpleSQLiteQuery(mQuery.toString(), bindArgs.toTypedArray())
  }

  private fun Flow<List<Passwords>>.mapPassword(): Flow<ListResult<PasswordWithType>> =
    map<List<Passwords>, ListResult<PasswordWithType>> { passwordEntities ->
      val passwordWithTypes = passwordEntities.map { passwordEntity ->
        // Entries without a type fall back to type 1
        if (passwordEntity.type == 0) passwordEntity.type =
          1
        // The 0-to-1 change above is written onto the entity object itself. Each row then costs
        // one getTypeById call, and a type id with no stored record falls back to
        // TYPES.defaultType.
        val typesEntity = localDataSource.getTypeById(
          passwordEntity.type.toLong()
        ) ?: TYPES.defaultType
        PasswordWithType(
          passwordEntity,
          typesEntity
        )
      }
      // safeFlow receives a Failure that carries readable text for the error case.
      ListResult.Success(passwordWithTypes)
    }.safeFlow(
      "Error get pass with types", ListResult.Failure("There is an issue in your local database"))
}
