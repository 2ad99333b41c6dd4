/*
 * Backs up password entries to a JSON file and restores them. Export passes every DAO row through
 * PasswordDecryptor.decrypt and writes the list. Import parses the file, passes each entry through
 * PasswordDecryptor.encrypt, inserts the batch and deletes the file. An empty list and an empty
 * file stand for each other in both directions, and the public methods return errors as failure
 * results instead of throwing.
 */
package com.garbedor.hedgehog.domain.repositories

import logging.Logger
import crypto.PasswordDecryptor
import app.passwords.PasswordsDao
import app.security.AesUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garbedor.hedgehog.data.database.models.Passwords
import java.io.File

class SaveRestoreRepositoryImpl(
    private val passwordsDao: PasswordsDao,
    private val aesUser: AesUser
): BackupRepository {
    override suspend fun exportToFile(file: File?): FileResult {
        return if(file != null) {
            try {
                // Gson needs this TypeToken to keep the List<Passwords> element type at runtime.
                val passwordsListType = object : TypeToken<List<Passwords>>() {}.type

                var passwordsJson = Gson().toJson(
                    passwordsDao.getAll().map {
                        PasswordDecryptor.decrypt(it, aesUser)
                    },
                    passwordsListType
                )
                // An empty list is stored as an empty file
                if (passwordsJson == "[]") {
                    passwordsJson = ""
                }

                file.writeText(passwordsJson)
                FileResult.Success(file = file)
            } catch (e: Exception) {
                Logger.tag("putPasswordToJson").e(e)
                FileResult.Failure(e.message)
            }
        } else {
            FileResult.Failure("Null Lure file")
        }
    }

    override suspend fun importFromPath(path: String?): FileCheckResult {
        val savedData = mapOf("Password" to path)
        val missingEntries = savedData.filterValues {
            it.isNullOrBlank() || !File(it).exists()
        }

        if (missingEntries.isNotEmpty()) {
            Logger.tag("saveDataFromJson")
                .d("Missing or invalid files: ${missingEntries.keys}")
            // A null, blank or nonexistent path stops here, so the path!! below cannot be null.
            return FileCheckResult.FilesNotExist
        }

        return try {
            val passwords = readPasswordsFromFile(File(path!!))

            // The file is deleted only after insertAll returns, so a parse or insert error leaves
            // it on disk.
            passwordsDao.insertAll(passwords)

            // Yedek dosyasını sildik.
            savedData.values.filterNotNull().forEach { filePath ->
                File(filePath).delete()
            }

            FileCheckResult.Success
        } catch (e: Throwable) {
            Logger.tag("saveDataFromJson").e(e)
            FileCheckResult.Failure(e.message)
        }
    }

    private fun readPasswordsFromFile(file: File): List<Passwords> {
        var passwords = emptyList<Passwords>()
        try {
            // A zero-length file, as exportToFile writes for an empty list, gives an empty list
            // and is not parsed.
            if (file.length() > 0) {
                val content = String(file.readBytes(), Charsets.UTF_8)
                passwords = content.extractJsonFromString<Passwords>().map {
                    PasswordDecryptor.encrypt(it, aesUser)
                }
            }
        } catch (e: Exception) {
            Logger.tag("extractPassword")
                .e(e)
            // Rethrown so that importFromPath reports Failure and keeps the file.
            throw e
        }

        return passwords
    }

    /**
     * Reified T lets the TypeToken capture the real element type. If Gson returns null, for
     * example on whitespace-only content, the !! turns it into a NullPointerException.
     */
    private inline fun <reified T> String.extractJsonFromString(): List<T> {
        val listType = object : TypeToken<List<T>>() {}.type
        return try {
            Gson().fromJson<List<T>>(this, listType)!!
        } catch (e: Exception) {
            Logger.tag("extractJsonFromString").e(e)
            throw e
        }
    }
}
