package unnamed

/**
 * Picks DefaultCollector below API 24, otherwise ModernTimeSource, including when the level is
 * unknown.
 */
open class SdkAwareFactory : AndroidThrowableHelper() {

    final override fun createDefaultHandler(): PlatformSource {
        val sdk = SdkVersion.sdkVersion
        return if (sdk != null && sdk < 24) {
            DefaultCollector()
        } else {
            ModernTimeSource()
        }
    }

    object SdkVersion {
        @JvmField
        val sdkVersion: Int? =
            runCatching {
                // Read by reflection once. It is null if the class is absent, the field is not an
                // Int or the value is not positive.
                val version = Class.forName("android.os.Build\$VERSION")
                version.getField("SDK_INT").get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 }
    }
}
