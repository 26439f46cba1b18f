package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.spec.IvParameterSpec

object EncryptedStrings {
    object StringsGroupA {
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        var value5: String? = null
        var value6: String? = null
    }

    val keyStringA: ds0 = BaseStore.deferred(DecryptStringL) as ds0
    val keyStringB: ds0 = BaseStore.deferred(DecryptStringF) as ds0
    val keyStringC: ds0 = BaseStore.deferred(DecryptStringH) as ds0
    val keyStringD: ds0 = BaseStore.deferred(DecryptStringI) as ds0
    val keyStringE: ds0 = BaseStore.deferred(DecryptStringG) as ds0
    val keyStringF: ds0 = BaseStore.deferred(DecryptStringJ) as ds0
    val keyStringG: ds0 = BaseStore.deferred(DecryptStringK) as ds0


    object StringsGroupC {
        var value1: String? = "0000e0bd0"
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        var value5: String? = null
    }

    object StringsGroupB {
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        var value5: String? = null
    }

    
    object StringsGroupD {
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        var value5: String? = null
    }

    object StringsGroupE {
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
    }

    object DecryptStringF : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringG : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringH : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringI : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringJ : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringK : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }

    object DecryptStringL : LambdaBase(0), ResultProducer<Any?> {
        override fun invoke(): Any? {
            val keyBytes = BaseStore.keyBytes
            var decrypted: String? = null
            var cipherSession: CipherConfig?
            try {
                val builder = CipherConfig.Builder.withKey(keyBytes)
                builder.secureRandom = SecureRandom.getInstance(builder.randomAlgorithm)
                builder.ivSpec = IvParameterSpec(builder.ivBytes)
                cipherSession = CipherConfig(builder)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                cipherSession = null
            }
            val session = cipherSession!!
            try {
                decrypted = session.decrypt("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return decrypted
        }
    }
}
