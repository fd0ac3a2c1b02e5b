/*
 * Holds a feedback type's name and id as a Parcelable; writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.beldatra.gospel.vo

import android.os.Parcel
import android.os.Parcelable

data class FeedbackBean(
        val typeName: String,
        val typeId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            writeString(typeName)
            writeInt(typeId)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackBean> {

        /**
         * Reads the string, then the int, matching the write order; a null name throws.
         */
        override fun createFromParcel(`in`: Parcel): FeedbackBean {
            return FeedbackBean(
                    typeName = `in`.readString()!!,
                    typeId = `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<FeedbackBean?> {
            return arrayOfNulls(size)
        }

    }
}
