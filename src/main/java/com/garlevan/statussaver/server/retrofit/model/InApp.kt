/*
 * Describes one app listing as Gson reads it from JSON: identity, store details, version data and
 * rating counts. Every field is mutable and has a default, so a key missing from the JSON leaves
 * strings null, flags false and numbers 0.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class InApp {

    /**
     * The JSON key has a leading underscore that the property name drops.
     */
    @SerializedName("_id")
    var id:String? = null

    @SerializedName("created_at")
    var createdAt:Long=  0

    /**
     * The key is updated, not updated_at, so it does not follow the form of created_at.
     */
    @SerializedName("updated")
    var updated:Long=  0


    @SerializedName("token")
    var token:String? =  null

    @SerializedName("available")
    var available=  false

    @SerializedName("recommended")
    var recommended=  false

    @SerializedName("cover")
    var cover:String? =  null

    @SerializedName("icon")
    var icon:String? =  null

    @SerializedName("developer_name")
    var developerName:String? =  null

    @SerializedName("package_name")
    var packageName:String? =  null

    @SerializedName("package_name_linked")
    var packageNameLinked:String? =  null

    @SerializedName("name")
    var name:String? =  null

    @SerializedName("short_description")
    var shortDescription:String? =  null

    @SerializedName("description")
    var description:String? =  null

    @SerializedName("category")
    var category:String? =  null

    @SerializedName("email")
    var email:String? =  null

    @SerializedName("privacy")
    var privacy:String? =  null

    /**
     * An Int, as version codes pass 127; both SDK levels are Bytes, which hold only -128 to 127.
     */
    @SerializedName("version_code")
    var versionCode  :Int=  0

    @SerializedName("min_sdk_version")
    var minSdkVersion  :Byte=  0

    @SerializedName("target_sdk_version")
    var targetSdkVersion  :Byte=  0

    /**
     * A Float, so a fractional size such as 12.5 parses as well as a whole number.
     */
    @SerializedName("size")
    var size  :Float = 0F

    @SerializedName("call_to_action_text")
    var callToActionText:String? =  null

    @SerializedName("content_rating")
    var contentRating  :Int =  0

    /**
     * installs and ratings are Longs, so counts above Int.MAX_VALUE (2147483647) still fit.
     */
    @SerializedName("installs")
    var installs  :Long =  0

    @SerializedName("ratings")
    var ratings  :Long =  0

    /**
     * A Float, so averages such as 4.5 keep their fraction.
     */
    @SerializedName("rated_stars")
    var ratedStars  :Float =  0f

    @SerializedName("version_name")
    var versionName:String? =  null

}
