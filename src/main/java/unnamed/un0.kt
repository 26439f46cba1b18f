package unnamed

/** The JSON key of a model field. */
typealias un0 = com.google.gson.annotations.SerializedName
