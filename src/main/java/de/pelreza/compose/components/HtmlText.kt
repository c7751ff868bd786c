package de.pelreza.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.fromHtml

import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.Grey80

@Composable
fun HtmlText(
    text: String,
    style: TextStyle = TextStyle.Default,
    color: Color = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Grey80
    },
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Entities are decoded before parsing, so entity-escaped markup such as "&lt;b&gt;" is
    // rendered as real formatting.
    AnnotatedText(
        text = htmlDecode(text.replace("<", "&lt;")).fromHtml(linkColor = BlueRegular),
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Decode, strip, decode. "&lt;b&gt;Hi&lt;/b&gt; &amp;amp;" becomes "<b>Hi</b> &amp;", then "Hi
 * &amp;", then "Hi &".
 */
fun String.htmlDecodeAndStripTags(): String {
    return htmlDecode(stripHtmlTags(htmlDecode(this)))
}

private fun htmlDecode(text: String): String {
    return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

private fun stripHtmlTags(input: String): String {
    // Tags become a space so neighbouring words do not merge; runs of whitespace then collapse to
    // one space.
    return input.replace(Regex("\\<.*?>"), " ").replace(Regex("\\s+"), " ").trim()
}
