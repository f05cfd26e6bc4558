/*
 * Describes an exported file: its Uri, names and MIME type.
 */
package com.pelbero.oracle

import android.net.Uri

data class ExportResult(
    val uri: Uri,
    val displayName: String,
    val locationLabel: String,
    val mimeType: String
)
