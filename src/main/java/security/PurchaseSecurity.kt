package security

import android.util.Base64
import app.security.KeySource
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase was signed by Google Play with the app's license key: the purchase's
 * original JSON against its signature, under the Base64 X.509 RSA public key of the license.
 * A missing key or signature, or any failure, fails the check.
 */
class PurchaseSecurity(private val keySource: KeySource) {

    fun verifyPurchase(purchase: Purchase): Boolean {
        return try {
            val encodedKey = keySource.basiExidaTessera()
            val signature = purchase.signature
            if (encodedKey.isBlank() || signature.isNullOrBlank()) return false
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(purchase.originalJson.toByteArray(Charsets.UTF_8))
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
