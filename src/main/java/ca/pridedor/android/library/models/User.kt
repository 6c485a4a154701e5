/*
 * Gson model of a user's email, first name, last name, username and full name, each a non-null
 * String.
 */
package ca.pridedor.android.library.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("email")
    val email: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("fullName")
    val fullName: String
)
