package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.spec.IvParameterSpec

object EncryptedStrings {
    object admob {
        var bannerUnitId: String? = null
        var nativeUnitId: String? = null
        var interstitialUnitId: String? = null
        var rewardedInterstitialUnitId: String? = null
        var rewardedUnitId: String? = null
        var appOpenUnitId: String? = null
    }

    val keyStringA: ds0 = BaseStore.deferred(DecryptStringL) as ds0
    val keyStringB: ds0 = BaseStore.deferred(DecryptStringF) as ds0
    val keyStringC: ds0 = BaseStore.deferred(DecryptStringH) as ds0
    val keyStringD: ds0 = BaseStore.deferred(DecryptStringI) as ds0
    val keyStringE: ds0 = BaseStore.deferred(DecryptStringG) as ds0
    val keyStringF: ds0 = BaseStore.deferred(DecryptStringJ) as ds0
    val keyStringG: ds0 = BaseStore.deferred(DecryptStringK) as ds0


    object ironSource {
        var appKey: String? = "0000e0bd0"
        var bannerPlacementName: String? = null
        var interstitialPlacementName: String? = null
        var rewardedVideoPlacementName: String? = null
        var offerwallPlacementName: String? = null
    }

    object max {
        var bannerUnitId: String? = null
        var bannerNativeUnitId: String? = null
        var nativeUnitId: String? = null
        var interstitialUnitId: String? = null
        var rewardedUnitId: String? = null
    }

    
    object fan {
        var bannerPlacementName: String? = null
        var nativeBannerPlacementName: String? = null
        var nativePlacementName: String? = null
        var interstitialPlacementName: String? = null
        var rewardedPlacementName: String? = null
    }

    object unity {
        var gameId: String? = null
        var bannerUnitId: String? = null
        var interstitialUnitId: String? = null
        var rewardedUnitId: String? = null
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
