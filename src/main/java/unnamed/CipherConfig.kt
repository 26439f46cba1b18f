package unnamed

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.spec.IvParameterSpec

/**
 * The cipher of EncryptedStrings. Like CipherSession it has no key and decrypts nothing: decrypt
 * always fails, so every hidden value stays unread (null).
 */
class CipherConfig(val builder: Builder) {

    fun decrypt(data: String): String = throw GeneralSecurityException("no key")

    class Builder private constructor(val key: ByteArray) {
        val randomAlgorithm = "SHA1PRNG"
        val ivBytes = ByteArray(16)
        var secureRandom: SecureRandom? = null
        var ivSpec: IvParameterSpec? = null

        companion object {
            fun withKey(key: ByteArray) = Builder(key)
        }
    }
}
