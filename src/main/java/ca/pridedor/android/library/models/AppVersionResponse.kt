/*
 * Wraps a single Data value, which may be null.
 */
package ca.pridedor.android.library.models

data class AppVersionResponse(val data: Data?)
