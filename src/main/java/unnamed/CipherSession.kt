package unnamed

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.spec.IvParameterSpec

/**
 * The cipher of BaseCompatActivity's package-name check. Its key and algorithm are not part of
 * this source (BaseStore holds no key), so nothing is decrypted: decrypt always fails, and the
 * check closes the app as its code says.
 */
class CipherSession(val builder: Builder) {

    fun decrypt(data: String): String = throw GeneralSecurityException("no key")

    class Builder private constructor(val key: ByteArray) {
        val secureRandomAlgorithm = "SHA1PRNG"
        val iv = ByteArray(16)
        var secureRandom: SecureRandom? = null
        var ivParameterSpec: IvParameterSpec? = null

        companion object {
            fun fromKey(key: ByteArray) = Builder(key)
        }
    }
}
