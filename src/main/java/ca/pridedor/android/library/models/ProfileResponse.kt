/*
 * Wraps the UserData that a profile reply carries under "data".
 */
package ca.pridedor.android.library.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("data")
    val data: UserData
)
