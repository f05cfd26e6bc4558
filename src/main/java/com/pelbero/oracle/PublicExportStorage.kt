/*
 * Saves exported text or PNG images into a folder under external storage and returns an
 * ExportResult holding the Uri, the file name, a readable folder label and the MIME type. Both
 * public methods call save with a writer lambda, so creating the folder, looking up the Uri and
 * building the result happen in one place.
 */
package com.pelbero.oracle

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

// Writes exports to the public Downloads and Pictures folders and hands back
// a content Uri through the app's FileProvider (see xml/file_paths).
object PublicExportStorage {

    fun saveTextToDownloads(
        context: Context,
        displayName: String,
        content: String,
        mimeType: String = "text/plain"
    ): ExportResult =
        save(context, Environment.DIRECTORY_DOWNLOADS, "Downloads", displayName, mimeType) { it.writeText(content) }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; use closes the stream even if
     * compress throws.
     */
    fun savePngToPictures(context: Context, displayName: String, bitmap: Bitmap): ExportResult =
        save(context, Environment.DIRECTORY_PICTURES, "Pictures", displayName, "image/png") { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    private fun save(
        context: Context, folder: String, label: String,
        displayName: String, mimeType: String, write: (File) -> Unit
    ): ExportResult {
        val dir = File(Environment.getExternalStorageDirectory(), folder)
        // The result of mkdirs is ignored: an existing folder is fine, and a folder that could not
        // be made shows up as an exception from the write.
        dir.mkdirs()
        val file = File(dir, displayName)
        // The file is written before the Uri is requested; an existing file with the same name is
        // overwritten.
        write(file)
        // getUriForFile throws if the file lies outside the roots set up for this authority; that
        // exception reaches the caller, and MarkdownExporter turns it into null.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        return ExportResult(uri, displayName, label, mimeType)
    }
}
