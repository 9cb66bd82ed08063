package app.config

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {
    @JvmStatic
    fun md5(Cmd5: String): String {
        // The digest runs over the platform default charset bytes, so non-ASCII input can hash
        // differently across charsets.
        try {
            val md = MessageDigest.getInstance("MD5")
            val array = md.digest(Cmd5.toByteArray())
            // Each byte becomes two lowercase hex digits, so a 16-byte digest gives 32 characters.
            val stringBuilder = array.joinToString("") { "%02x".format(it) }
            return stringBuilder
        } catch (ex: NoSuchAlgorithmException) {
            // Callers get an empty string only if the runtime has no MD5 provider.
            return ""
        }
    }
}
