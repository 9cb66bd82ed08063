package app.config

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption of the centre's protected request fields (gid, myname, mypic, ts, point, price …):
 * AES/CBC/PKCS5Padding with the app's fixed key and IV, Base64 without line breaks. The stub
 * server (stubs/server/stubs/AccountRoutes) decrypts with the same key.
 */
object AesEncryptor {
    /**
     * An AES key must be 16, 24 or 32 bytes; a CBC IV must be exactly 16 bytes.
     */
    private val key = SecretKeySpec("ThaiPrayCentreK1".toByteArray(), "AES")
    private val iv = IvParameterSpec("ThaiPrayCentreV1".toByteArray())

    @JvmStatic
    fun encrypt(text: String): String {
        // A new Cipher for each call, because Cipher instances are not thread-safe and keep state
        // between calls.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        // Explicit UTF-8 keeps non-ASCII names the same on every device. NO_WRAP keeps the result
        // on one line for request fields.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}

fun String.encrypt(): String = AesEncryptor.encrypt(this)

/** The md5 of the centre's signed requests (Md5Hasher's). */
object SignUtil {
    fun md5(text: String) = Md5Hasher.md5(text)
}
