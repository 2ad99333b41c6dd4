/*
 * Stand-in for the Google account provider of Credential Manager (the Play services provider
 * library the app would bundle; it needs Google Play services, which this host lacks). The
 * manifest declares it as that library's manifest does: a service whose meta-data names the
 * provider. It answers a credential request with a Google ID token of the device's account, the
 * address in the system property hedgehog.google.account (default ann@example.com). The token is
 * not signed.
 */
package androidx.credentials.playservices

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.UUID
import java.util.concurrent.Executor

/** The service the manifest declares to carry the provider's name in its meta-data. */
class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?) = null
}

class GoogleAccountProvider(context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                 callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = executor.execute {
        // A JWT: header.payload.signature, the payload holding the account's id ("sub") and address.
        val claims = Base64.encodeToString("""{"sub":"$uid","email":"$email"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val token = GoogleIdTokenCredential.Builder().setId(email).setIdToken("e30.$claims.").build()
        callback.onResult(GetCredentialResponse(CustomCredential(token.type, token.data)))
    }

    override fun onCreateCredential(context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                    callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) =
        executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                   callback: CredentialManagerCallback<Void?, ClearCredentialException>) =
        executor.execute { callback.onResult(null) }

    companion object {
        /** The device's Google account. */
        val email: String get() = System.getProperty("hedgehog.google.account", "ann@example.com")

        /** The account's stable id, the same at every sign-in. */
        val uid: String get() = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
    }
}
