package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Listing data for one app; string fields stay null and numeric fields zero until assigned.
 */
class InApp {

    /**
     * Key "_id" differs from the property name id.
     */
    @un0("_id")
    var id:String? = null

    @un0("created_at")
    var createdAt:Long=  0

    @un0("updated")
    var updated:Long=  0


    @un0("token")
    var token:String? =  null

    @un0("available")
    var available=  false

    @un0("recommended")
    var recommended=  false

    @un0("cover")
    var cover:String? =  null

    @un0("icon")
    var icon:String? =  null

    @un0("developer_name")
    var developerName:String? =  null

    @un0("package_name")
    var packageName:String? =  null

    @un0("package_name_linked")
    var packageNameLinked:String? =  null

    @un0("name")
    var name:String? =  null

    @un0("short_description")
    var shortDescription:String? =  null

    @un0("description")
    var description:String? =  null

    @un0("category")
    var category:String? =  null

    @un0("email")
    var email:String? =  null

    @un0("privacy")
    var privacy:String? =  null

    /**
     * Byte holds only -128 to 127, so this and both SDK levels must stay in that range.
     */
    @un0("version_code")
    var versionCode  :Byte=  0

    @un0("min_sdk_version")
    var minSdkVersion  :Byte=  0

    @un0("target_sdk_version")
    var targetSdkVersion  :Byte=  0

    @un0("size")
    var size  :Float = 0F

    @un0("call_to_action_text")
    var callToActionText:String? =  null

    @un0("content_rating")
    var contentRating  :Int =  0

    @un0("installs")
    var installs  :Long =  0

    @un0("ratings")
    var ratings  :Long =  0

    @un0("rated_stars")
    var ratedStars  :Float =  0f

    @un0("version_name")
    var versionName:String? =  null

}
