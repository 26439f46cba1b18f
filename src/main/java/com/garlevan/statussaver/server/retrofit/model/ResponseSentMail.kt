package com.garlevan.statussaver.server.retrofit.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.un0

class ResponseSentMail : Parcelable {

    /**
     * Key "result" maps to isSuccessful and "session" to token.
     */
    @un0("result")
    var isSuccessful    = false

    @un0("session")
    var token:String? =  null


    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side corrupts
     * unparcelling.
     */
    constructor(parcel: Parcel) {

        isSuccessful = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        token = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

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
