package cl.belbetor.ecommerce.util.encrypt

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts what the app sends in confidence (credentials, document numbers) with the backend's RSA
 * public key (X.509, Base64); the backend decrypts with its private half. Gives Base64 text.
 */
class EncryptData(publicKey: String) {

    private val key = KeyFactory.getInstance("RSA")
        .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }
}
