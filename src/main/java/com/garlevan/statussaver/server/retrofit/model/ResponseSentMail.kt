/*
 * Holds a server reply, made of a success flag and a session string. Gson can read it, and it
 * passes between Android components as a Parcelable. The parcel constructor must read fields in
 * the order writeToParcel writes them.
 */
package com.garlevan.statussaver.server.retrofit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ResponseSentMail : Parcelable {

    @SerializedName("result")
    var isSuccessful    = false

    @SerializedName("session")
    var token:String? =  null


    constructor(parcel: Parcel) {

        isSuccessful = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        token = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeValue stores a type tag before the Boolean, and readValue in the constructor
        // consumes that tag.
        dest.writeValue(isSuccessful)
        dest.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseSentMail> {
        override fun createFromParcel(parcel: Parcel): ResponseSentMail {
            return ResponseSentMail(parcel)
        }

        override fun newArray(size: Int): Array<ResponseSentMail?> {
            return arrayOfNulls(size)
        }
    }

}
