package ca.pridedor.android.library.models

import com.google.gson.annotations.SerializedName

/**
 * The profile reply's "data": the user and the groups they belong to.
 */
data class UserData(
    @SerializedName("user")
    val user: User,

    @SerializedName("groups")
    val groups: List<Group>
)
