package unnamed

open class AndroidThrowableHelper : ThrowableSuppressor() {

    object SdkVersion {
        /**
         * Read through reflection; null off Android, on any lookup failure, or for a non-positive
         * value.
         */
        val sdkInt: Int? = runCatching {
            val versionCls = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionCls.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }

    override fun addSuppressed(cause: Throwable, suppressed: Throwable) {
        val version = SdkVersion.sdkInt
        // Only below API 19 is the base class used.
        if (version == null || version >= 19) {
            // nothing is done on API 19 and later or when the version is unknown
        } else {
            super.addSuppressed(cause, suppressed)
        }
    }
}
