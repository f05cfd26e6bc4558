/*
 * Writes the whole verse history to Downloads as a plain-text file through PublicExportStorage.
 * export returns null for an empty history or on any exception. Otherwise buildFilename picks a
 * prefix from the T-Mode flag, and buildTranscript lays out a header followed by one block per
 * entry. The same stamp appears in both the filename and the Generated line.
 */
package com.pelbero.oracle

import android.content.Context
import com.pelbero.pelbero.VerseEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TranscriptExporter {
    fun export(context: Context, history: List<VerseEntry>): ExportResult? {
        if (history.isEmpty()) return null

        return try {
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val filename = buildFilename(stamp, TMode.isEnabled(context))
            PublicExportStorage.saveTextToDownloads(
                context = context,
                displayName = filename,
                content = buildTranscript(history, stamp),
            )
        } catch (_: Exception) {
            null
        }
    }

    internal fun buildFilename(stamp: String, tMode: Boolean): String {
        val prefix = if (tMode) "REDSEA_" else "pelbero_"
        return "$prefix$stamp.txt"
    }

    /**
     * Each entry becomes three trimmed lines (reference, verse, seed) plus a blank line, in list
     * order.
     */
    internal fun buildTranscript(history: List<VerseEntry>, stamp: String): String {
        return buildString {
            appendLine("PelbeRo Export")
            appendLine("Generated: $stamp")
            appendLine("Verses: ${history.size}")
            appendLine()
            history.forEach { entry ->
                appendLine(entry.ref.trim())
                appendLine(entry.verseText.trim())
                appendLine(entry.seedLine.trim())
                appendLine()
            }
        }
    }
}
