/*
 * Builds a Markdown document from the verse history and saves it to the public Downloads folder.
 * It returns the save result, or null if the history is empty or any step fails. export takes the
 * time stamp once and uses it for both the file name and the document's Generated line, so the two
 * always match. buildMarkdown only builds the text; export hands that text to PublicExportStorage.
 */
package com.pelbero.oracle

import android.content.Context
import com.pelbero.pelbero.VerseEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MarkdownExporter {
    fun export(context: Context, history: List<VerseEntry>): ExportResult? {
        // An empty history returns null without touching storage, which is the same result a
        // failed write gives.
        if (history.isEmpty()) return null

        return try {
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            // Reuses the transcript naming, so the prefix follows T-mode in the same way, then
            // swaps the .txt ending for .md; for example pelbero_<stamp>.txt becomes
            // pelbero_<stamp>.md.
            val filename = TranscriptExporter.buildFilename(stamp, TMode.isEnabled(context))
                .removeSuffix(".txt") + ".md"
            PublicExportStorage.saveTextToDownloads(
                context = context,
                displayName = filename,
                content = buildMarkdown(history, stamp),
                mimeType = "text/markdown",
            )
        } catch (_: Exception) {
            // Any exception from formatting, writing or the Uri lookup is turned into null.
            null
        }
    }

    /**
     * Each entry becomes a level-two heading with the reference, a blockquote with the verse and
     * an inline code span with the seed line, each followed by a blank line. Fields are trimmed so
     * that surrounding spaces do not sit inside the Markdown markers.
     */
    internal fun buildMarkdown(history: List<VerseEntry>, stamp: String): String {
        return buildString {
            appendLine("# PelbeRo Export")
            appendLine()
            appendLine("- Generated: $stamp")
            appendLine("- Verses: ${history.size}")
            appendLine()
            history.forEach { entry ->
                appendLine("## ${entry.ref.trim()}")
                appendLine()
                appendLine("> ${entry.verseText.trim()}")
                appendLine()
                appendLine("`${entry.seedLine.trim()}`")
                appendLine()
            }
        }
    }
}
