/*
 * Builds the strings the dictionaries store and show: normalize makes lookup keys, clean tidies
 * spacing, and format and formatSuggestion add a color span plus clickable spans that pass a
 * SuggestionSelection to the callback. Every link is made through link, so every link keeps the
 * text color and reports taps the same way.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the dictionaries: the key form of a word, display clean-up, and
 * colored texts whose words or whole suggestion are links back to the results callback.
 */
public class TextNormalizer {
    /**
     * Matches runs of Unicode letters only: in "l'été", format links "l" and "été" separately, and
     * the apostrophe is colored but not tappable.
     */
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    /**
     * The form in which keys are stored, before upper-casing: trimmed, with accents removed
     * ("Été" gives "Ete").
     */
    public static String normalize(String word) {
        // NFD splits "É" into "E" plus a combining accent, and \p{M} removes the marks; case is
        // left as it was.
        return Normalizer.normalize(word.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Tidies a stored text for display: runs of white space become one space, ends are trimmed.
     */
    public static String clean(String text) {
        // For example, " a \n  b " gives "a b".
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * The text in the given color, each of its words a link that searches that word in the given
     * dictionary.
     */
    public static CharSequence format(String text, DictionaryKey dictionary, int color, ResultsCallback callback) {
        Spannable s = colored(text, color);
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            // Each word gets its own span over its offsets in text: "main droite" gives links over
            // 0 to 4 and 5 to 11.
            link(s, m.start(), m.end(), new SuggestionSelection(m.group(), null, dictionary), callback);
        }
        return s;
    }

    public static CharSequence formatSuggestion(String suggestion, DictionaryKey dictionary, int color, ResultsCallback callback) {
        return formatSuggestion(suggestion, dictionary, color, callback, null);
    }

    /**
     * The whole suggestion as one link, which searches the key when one is given, else the
     * suggestion itself.
     */
    public static CharSequence formatSuggestion(String suggestion, DictionaryKey dictionary, int color, ResultsCallback callback, String key) {
        Spannable s = colored(suggestion, color);
        // One span covers the whole string, so a tap anywhere on it reports the full suggestion.
        link(s, 0, s.length(), new SuggestionSelection(suggestion, key, dictionary), callback);
        return s;
    }

    private static Spannable colored(String text, int color) {
        Spannable s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private static void link(Spannable s, int start, int end, final SuggestionSelection selection, final ResultsCallback callback) {
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // selection and callback are captured when the span is made, so each span reports
                // its own selection.
                callback.onSuggestionSelected(selection);
            }

            // Overriding with an empty body stops ClickableSpan's default drawing, which sets the
            // link color and underlines.
            @Override
            public void updateDrawState(TextPaint ds) {
                // keeps the text's own color, without underline
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
