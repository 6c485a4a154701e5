package ca.pridedor.android.library.models

import android.graphics.Path

/** One stroke of a SignatureView: its colour, width and path. */
data class FingerPath(val color: Int, val strokeWidth: Float, val path: Path)
