/*
 * Pairs an activity result code with its optional Intent and makes the pair Parcelable.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when present. The
 * Parcel constructor reads the same fields in the same order, so the two must change together.
 * toString uses resultCodeName for readable output.
 */
package result

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {

    /**
     * A zero flag means no Intent bytes follow, so none are read.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivityResult{resultCode=" + resultCodeName(resultCode) + ", data=" + data + '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel): ActivityResult {
                return ActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Names the two standard codes and falls back to the number. For example, code 1 gives
         * "1".
         */
        fun resultCodeName(resultCode: Int): String {
            return when (resultCode) {
                RESULT_CANCELED -> {
                    "RESULT_CANCELED"
                }
                RESULT_OK -> {
                    "RESULT_OK"
                }
                else -> {
                    resultCode.toString()
                }
            }
        }
    }
}
