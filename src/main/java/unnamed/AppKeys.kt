package unnamed

/**
 * The app's server addresses by name: the hidden values of EncryptedStrings, in their order.
 * When the system property "statussaver.server" is set, every address is that server instead
 * (for runs and tests on this machine).
 */
object AppKeys {
    private val server: String? = System.getProperty("statussaver.server")

    private fun key(hidden: ds0): Lazy<Any?> = server?.let { lazyOf(it) } ?: hidden

    val appUrl = key(EncryptedStrings.keyStringA)
    val extraUrl = key(EncryptedStrings.keyStringB)
    val serverUrl = key(EncryptedStrings.keyStringC)
    val supportUrl = key(EncryptedStrings.keyStringD)
    val mailUrl = key(EncryptedStrings.keyStringE)
    val storeUrl = key(EncryptedStrings.keyStringF)
    val baseUrl = key(EncryptedStrings.keyStringG)
}
