/*
 * Holds one story as a Parcelable: an optional id, file path and caption, a viewed flag and a
 * timestamp. writeToParcel and the parcel constructor must keep the same field order, because the
 * parcel is read back in sequence. CREATOR is the entry Android uses to rebuild instances and
 * arrays.
 */
package com.garlevan.statussaver.ui.model

import android.os.Parcel
import android.os.Parcelable

class Stories : Parcelable {

    var storyId: Int?
    var filePath: String?
    var caption: String?
    var viewed: Boolean
    var timestamp: Long


    constructor(storyId: Int?, filePath: String?, caption: String?, timestamp: Long) {
        this.storyId = storyId
        this.filePath = filePath
        this.caption = caption
        // New stories always start unviewed.
        this.viewed = false
        this.timestamp = timestamp
    }

    constructor(parcel: Parcel) {
        // readValue keeps a null id through the round trip, which a plain readInt could not.
        storyId = parcel.readValue(Int::class.java.classLoader) as? Int
        filePath = parcel.readString()
        caption = parcel.readString()
        // The flag travels as one byte, 1 or 0; any nonzero byte reads as true.
        viewed = parcel.readByte() != 0.toByte()
        timestamp = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(storyId)
        parcel.writeString(filePath)
        parcel.writeString(caption)
        parcel.writeByte(if (viewed) 1 else 0)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stories> {
        override fun createFromParcel(parcel: Parcel): Stories {
            return Stories(parcel)
        }

        override fun newArray(size: Int): Array<Stories?> {
            return arrayOfNulls(size)
        }
    }

}
