/*
 * Stand-in for Firebase Storage's metadata (see FirebaseStorage.kt): when the object was stored.
 */
package com.google.firebase.storage

class StorageMetadata(val creationTimeMillis: Long)
