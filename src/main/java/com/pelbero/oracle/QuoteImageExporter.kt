/*
 * Draws one VerseEntry as a fixed 1080 by 1350 quote card on a bitmap and hands it to
 * PublicExportStorage to save as a timestamped PNG. export reads the stored T-Mode flag to choose
 * a style. renderBitmap then paints the background, the bordered card, the header, the reference,
 * the wrapped verse and a two-row seed line. palette, wrapText, measureText and splitSeedLine
 * supply the colors, line breaks and text pieces. Every text paint uses center alignment at x =
 * WIDTH / 2, so each y passed in is a baseline. Nothing is kept between calls, and each render
 * builds new paints and a new bitmap.
 */
package com.pelbero.oracle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelbero.R
import com.pelbero.pelbero.VerseEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders a tall, high-resolution quote image containing reference, verse, and seed
 * and saves it as a PNG.
 */
object QuoteImageExporter {
    private const val WIDTH = 1080
    private const val HEIGHT = 1350

    /**
     * Any exception from rendering or saving becomes a null result, so callers get one failure
     * signal. Otherwise this returns whatever savePngToPictures returns. The stamp has one-second
     * resolution, so two exports in the same second request the same display name.
     */
    fun export(context: Context, entry: VerseEntry): ExportResult? {
        return try {
            val style = if (TMode.isEnabled(context)) QuoteStyle.TMode else QuoteStyle.Standard
            val bitmap = renderBitmap(context, entry, style)
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            PublicExportStorage.savePngToPictures(context, "pelbero_quote_$stamp.png", bitmap)
        } catch (_: Exception) {
            null
        }
    }

    internal enum class QuoteStyle {
        TMode,
        Standard,
    }

    internal data class Palette(
        val background: Int,
        val panel: Int,
        val border: Int,
        val rule: Int,
        val accent: Int,
        val body: Int,
        val meta: Int,
    )

    /**
     * All positions are fixed pixel values chosen for WIDTH and HEIGHT. Changing either constant
     * means moving these y values as well.
     */
    internal fun renderBitmap(context: Context, entry: VerseEntry, style: QuoteStyle): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val palette = palette(context, style)

        /**
         * If the bundled font cannot be loaded, T-Mode uses monospace for every text role.
         */
        val templeFont = ResourcesCompat.getFont(context, R.font.templeos_font) ?: Typeface.MONOSPACE
        val titleTypeface = if (style == QuoteStyle.TMode) templeFont else Typeface.MONOSPACE
        val bodyTypeface = if (style == QuoteStyle.TMode) templeFont else Typeface.create(Typeface.SERIF, Typeface.NORMAL)
        val refTypeface = if (style == QuoteStyle.TMode) templeFont else Typeface.create(Typeface.SERIF, Typeface.ITALIC)
        val metaTypeface = if (style == QuoteStyle.TMode) templeFont else Typeface.MONOSPACE

        canvas.drawColor(palette.background)
        drawCard(canvas, palette, style)

        val eyebrowSize = if (style == QuoteStyle.TMode) 32f else 34f
        drawCenteredText(canvas, "PelbeRo", 138f, eyebrowSize, palette.accent, titleTypeface)
        drawCenteredText(
            canvas,
            "G O D   S P E A K S",
            208f,
            if (style == QuoteStyle.TMode) 44f else 42f,
            palette.accent,
            titleTypeface,
        )

        val ref = entry.ref.trim()
        drawCenteredText(
            canvas,
            ref,
            300f,
            if (style == QuoteStyle.TMode) 50f else 52f,
            palette.accent,
            refTypeface,
        )

        /**
         * The argument order is startX, y, endX, so this draws a rule from x 360 to x 720 at y
         * 353, between the reference and the verse.
         */
        drawRule(canvas, 360f, 353f, 720f, palette.rule)

        val cleanVerse = entry.verseText.trim()
        val verseTextPaint = textPaint(48f, palette.body, bodyTypeface)
        /**
         * This first wrap at 48f only counts lines to pick a size. The text is then wrapped again
         * at the chosen size, because smaller text fits more words per line. For example, a verse
         * that takes 10 lines at 48f is redrawn at 42f with a new line count.
         */
        val lines = wrapText(cleanVerse, verseTextPaint, 850f)
        val verseTextSize = when {
            lines.size <= 8 -> 48f
            lines.size <= 11 -> 42f
            lines.size <= 14 -> 36f
            else -> 32f
        }
        verseTextPaint.textSize = verseTextSize
        val wrappedLines = wrapText(cleanVerse, verseTextPaint, 850f)
        val lineHeight = verseTextSize * 1.32f
        /**
         * The verse block is centered vertically on y 675. For example, 5 lines at 48f give a
         * lineHeight of 63.36 and a first baseline of 675 − 2 × 63.36 = 548.28.
         */
        drawCenteredLines(canvas, wrappedLines, 675f, lineHeight, verseTextPaint)

        drawRule(canvas, 300f, 1032f, 780f, palette.rule)
        /**
         * The seed line is drawn on two rows split at its first '|'. Without a '|', the second row
         * is empty.
         */
        val seedParts = splitSeedLine(entry.seedLine)
        drawCenteredText(canvas, seedParts.first, 1100f, 28f, palette.meta, metaTypeface)
        drawCenteredText(canvas, seedParts.second, 1140f, 28f, palette.meta, metaTypeface)

        return bitmap
    }

    /**
     * Greedy wrap: each word joins the current line while the measured width stays within
     * maxWidth; otherwise it starts a new line. A single word wider than maxWidth gets a line of
     * its own and is never broken. Empty or whitespace-only text returns an empty list.
     */
    internal fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
        val words = text.split(Regex("\\s+")).filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()

        val lines = mutableListOf<String>()
        var current = ""
        for (word in words) {
            val candidate = if (current.isEmpty()) word else "$current $word"
            if (measureText(candidate, paint) <= maxWidth) {
                current = candidate
            } else {
                if (current.isNotEmpty()) lines += current
                current = word
            }
        }
        if (current.isNotEmpty()) lines += current
        return lines
    }

    internal fun splitSeedLine(seedLine: String): Pair<String, String> {
        val trimmed = seedLine.trim()
        val delimiterIndex = trimmed.indexOf('|')
        // Only the first '|' splits, and any later ones stay in the second part. For example, "a |
        // b | c" gives ("a", "b | c").
        if (delimiterIndex == -1) return trimmed to ""
        return trimmed.substring(0, delimiterIndex).trim() to trimmed.substring(delimiterIndex + 1).trim()
    }

    /**
     * This uses the paint's measurement unless it is below a quarter of an estimate of 0.55 ×
     * textSize per character, in which case the estimate is used. For example, 10 characters at
     * 48f give an estimate of 264, so any measured width under 66 is replaced by 264.
     */
    internal fun measureText(text: String, paint: Paint): Float {
        val measured = paint.measureText(text)
        val fallback = text.length * paint.textSize * 0.55f
        return if (measured >= fallback * 0.25f) measured else fallback
    }

    /**
     * The card is inset 54 px on every side, spanning x 54 to 1026 and y 54 to 1296.
     */
    private fun drawCard(canvas: Canvas, palette: Palette, style: QuoteStyle) {
        val margin = 54f
        val rect = RectF(margin, margin, WIDTH - margin, HEIGHT - margin)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            strokeWidth = if (style == QuoteStyle.TMode) 6f else 4f
            color = palette.border
        }

        // T-Mode draws two stroked rectangles: the outer one in the border color, then an inner
        // one 28 px inside in the rule color at 3 px. Standard fills a rounded panel first and
        // strokes its outline afterwards, so the fill does not cover the stroke.
        if (style == QuoteStyle.TMode) {
            canvas.drawRect(rect, paint)
            paint.strokeWidth = 3f
            paint.color = palette.rule
            canvas.drawRect(RectF(rect.left + 28f, rect.top + 28f, rect.right - 28f, rect.bottom - 28f), paint)
        } else {
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.style = Paint.Style.FILL
                color = palette.panel
            }
            canvas.drawRoundRect(rect, 24f, 24f, fill)
            canvas.drawRoundRect(rect, 24f, 24f, paint)
        }
    }

    private fun drawRule(canvas: Canvas, startX: Float, y: Float, endX: Float, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 3f
            this.color = color
        }
        canvas.drawLine(startX, y, endX, y, paint)
    }

    private fun drawCenteredText(
        canvas: Canvas,
        text: String,
        y: Float,
        size: Float,
        color: Int,
        typeface: Typeface,
    ) {
        val paint = textPaint(size, color, typeface)
        canvas.drawText(text, WIDTH / 2f, y, paint)
    }

    private fun drawCenteredLines(
        canvas: Canvas,
        lines: List<String>,
        centerY: Float,
        lineHeight: Float,
        paint: Paint,
    ) {
        // The baselines are spread evenly above and below centerY. An empty list draws nothing.
        val firstBaseline = centerY - (lines.size - 1) * lineHeight / 2f
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, WIDTH / 2f, firstBaseline + (lineHeight * index), paint)
        }
    }

    /**
     * With CENTER alignment, the x given to drawText marks the middle of the text, which is what
     * keeps every helper centered.
     */
    private fun textPaint(size: Float, color: Int, typeface: Typeface): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
        }
    }

    /**
     * T-Mode colors are fixed constants. Standard colors come from app color resources, so they
     * need a context that can resolve this app's resources.
     */
    internal fun palette(context: Context, style: QuoteStyle): Palette {
        return when (style) {
            QuoteStyle.TMode -> Palette(
                background = Color.BLACK,
                panel = Color.BLACK,
                border = Color.parseColor("#FFFF55"),
                rule = Color.parseColor("#FFFF55"),
                accent = Color.parseColor("#FFFF55"),
                body = Color.WHITE,
                meta = Color.parseColor("#FFFF55"),
            )
            QuoteStyle.Standard -> Palette(
                background = ContextCompat.getColor(context, R.color.bg_navy),
                panel = ContextCompat.getColor(context, R.color.bg_panel),
                border = ContextCompat.getColor(context, R.color.gold_border),
                rule = ContextCompat.getColor(context, R.color.gold_dim),
                accent = ContextCompat.getColor(context, R.color.gold),
                body = ContextCompat.getColor(context, R.color.parchment),
                meta = ContextCompat.getColor(context, R.color.gold_dim),
            )
        }
    }
}
