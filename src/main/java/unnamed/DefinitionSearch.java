/*
 * Searches the single-language definitions dictionary and writes the result into a TextView.
 * render looks up the normalized word in the research table to get its NUMOT as a string. A
 * numeric value loads the definition rows for that id and prints each with its headword, grammar,
 * definition text and an optional spelling-difficulties section. Any other value, including no
 * match, prints a header followed by up to 17 suggestions found by shortening the input one
 * character at a time. Queries come from DefinitionQueries and run on the application-wide
 * database.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zalnerel.dictionary.DictionaryApplication;
import com.zalnerel.dictionary.fr_fr.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Definitions
 * Control search results in the definitions table
 */
public class DefinitionSearch implements DictionaryProvider {
    /**
     * Lazily created shared instance; the class keeps no other fields, so sharing it carries no
     * per-search data.
     */
    private static DefinitionSearch instance;

    public static DictionaryProvider getInstance() {
        if (instance == null) {
            instance = new DefinitionSearch();
        }

        return instance;
    }


    @Override
    public void render(Context context, TextView textView, String word, ResultsCallback callback) {
        textView.setText("");

        String wordNumber = findWordNumber(word);

        // The empty check covers both a null result (no row) and an empty column value. The digit
        // check keeps non-numeric text away from Integer.valueOf below.
        if (TextUtils.isEmpty(wordNumber) || !TextUtils.isDigitsOnly(wordNumber)) {
            // Unlike the bilingual view, a header line precedes the suggestions here.
            textView.append(context.getString(R.string.search_words_activity_suggestions_header_fr) + "\n");
            for (String suggestion : getSuggestions(word)) {
                // Suggestions go through formatSuggestion rather than format.
                textView.append(TextNormalizer.formatSuggestion(suggestion, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback));
                textView.append("\n");
            }
        } else {
            List<DefinitionEntry> l = loadDefinitions(Integer.valueOf(wordNumber));

            for (DefinitionEntry d : l) {
                textView.append(TextNormalizer.format("> " + d.getWord().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_word), callback));
                textView.append("\n");
                // The grammar line is always appended, even when the trimmed grammar is empty,
                // which leaves a blank line.
                Spannable sb = new SpannableString(d.getGrammar().trim());
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_grammar)), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(sb);
                textView.append("\n");
                textView.append(TextNormalizer.format(d.getDefinition().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_definition_text), callback));
                textView.append("\n");
                // The spelling-difficulties block, with a bold title taken from resources, is
                // added only when that field is non-empty. TextUtils.isEmpty also treats null as
                // empty.
                if (!TextUtils.isEmpty(d.getSpellingDifficulties())) {
                    textView.append("\n");

                    textView.append("\n");
                    sb = new SpannableString(context.getString(R.string.search_words_activity_deffinitions_difficultes_ortographics_title));
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.append(sb);
                    textView.append("\n");
                    textView.append(TextNormalizer.format(d.getSpellingDifficulties().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_definition_text), callback));
                    textView.append("\n");
                }
                // With the line break above, three more line breaks separate consecutive entries.
                textView.append("\n");
                textView.append("\n");
                textView.append("\n");

            }
        }

    }


    @Override
    public DictionaryKey getKind() {
        // A fixed key, unlike the bilingual class, where the key depends on the instance.
        return DictionaryKey.DEFINITION;
    }

    
    /**
     * Reads NUMOT as a string from the first row of an exact match on the uppercased normalized
     * word. It returns null when there is no row or the cursor is null, which render treats as not
     * found.
     */
    private String findWordNumber(String word){
        // normalize the word
        String normalizedWord = TextNormalizer.normalize(word).toUpperCase();

        String result = null;

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        String[] args = {normalizedWord};
        // find the requested word in the database and find its associated NUMOT value in the Dictionnaire_recherches table
        Cursor cursor = db.rawQuery(DefinitionQueries.getResearchWordQuery(), args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // retrieve the NUMOT field
                result = cursor.getString(cursor.getColumnIndex("NUMOT"));
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Returns one DefinitionEntry per row matching the id, in cursor order. An empty list leaves
     * the cleared view empty.
     */
    private ArrayList<DefinitionEntry> loadDefinitions(int numot) {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();

        final ArrayList<DefinitionEntry> definitions = new ArrayList<DefinitionEntry>();
        String[] args = {String.valueOf(numot)};
        Cursor cursor = db.rawQuery(DefinitionQueries.getDefinitionsQuery(), args);
        if (cursor != null) {
            // go through the elements in the definition list
            while( cursor.moveToNext() ) {
                DefinitionEntry definition = new DefinitionEntry(cursor);
                definitions.add(definition);
            }
            cursor.close();
        }

        return definitions;

    }


    /**
     * Gathers up to 17 distinct AFFI values for keys LIKE prefix + "%". While under the limit and
     * while the prefix is longer than one character, it recurses with the last character removed.
     * Example: with 5 hits for "arbrex" and 20 for "arbre", the second query adds distinct keys
     * until the list holds 17, and recursion stops.
     */
    private void addSuggestions(String prefix, List<String> suggestions) {
        if (suggestions == null) {
            suggestions = new LinkedList<String>();
        }

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        // Search for terms sharing prefixes
        String[] args = { prefix + "%"};
        // query the database for a word with a similar name to the search string
        Cursor c = db.rawQuery(DefinitionQueries.getSuggestionsForWordQuery(), args);
        if (c != null) {
            // Checking the size first stops reading rows as soon as 17 have been collected.
            while (suggestions.size() < 17 && c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("AFFI"));

                // A key already found for a longer prefix is not repeated when a shorter prefix
                // matches it again.
                if (!suggestions.contains(key)) {
                    suggestions.add(key);
                }
            }
            c.close();
        }

        // If we haven't hit our limit of 17 suggestions, reduce prefix
        if (suggestions.size() < 17 && prefix.length() > 1) {
            addSuggestions(prefix.substring(0, prefix.length() - 1), suggestions);
        }
    }

    /**
     * addSuggestions fills the list in place, with matches for the longest prefix first.
     */
    private List<String> getSuggestions(String text) {
        LinkedList<String> suggestions = new LinkedList<String>();

        // Fetch suggestions
        addSuggestions(text, suggestions);

        return suggestions;
    }

}
