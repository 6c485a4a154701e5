/*
 * Holds an identifier, release date and app version, each possibly null.
 */
package ca.pridedor.android.library.models

data class Data(
    val identifier: Int?,
    val releaseDate: String?,
    val appVersion: String?
)
