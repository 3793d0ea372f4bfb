/*
 * Searches the homonyms dictionary and writes the results into a TextView. render turns the
 * normalized input into a NUMOT string through HomonymQueries. A numeric value loads the matching
 * rows as DefinitionEntry objects and prints each headword with its homonym definition. A missing
 * or non-numeric value prints a header followed by up to 17 prefix-based suggestions. Each query
 * runs on the database shared through the application object.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalnerel.dictionary.DictionaryApplication;
import com.zalnerel.dictionary.fr_fr.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Homonyms
 * Control search results in the homonyms table
 */
public class HomonymSearch implements DictionaryProvider {
    /**
     * Lazily created shared instance with no per-search state.
     */
    private static HomonymSearch instance;

    public static DictionaryProvider getInstance() {
        if (instance == null) {
            instance = new HomonymSearch();
        }

        return instance;
    }


    @Override
    public void render(Context context, TextView textView, String word, ResultsCallback callback) {
        textView.setText("");

        String wordNumber = findWordNumber(word);

        // A null or empty NUMOT means no row matched; the digit check makes sure Integer.valueOf
        // receives only digits.
        if (TextUtils.isEmpty(wordNumber) || !TextUtils.isDigitsOnly(wordNumber)) {
            textView.append(context.getString(R.string.search_words_activity_suggestions_header_fr) + "\n");
            for (String suggestion : getSuggestions(word)) {
                textView.append(TextNormalizer.formatSuggestion(suggestion, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback));
                textView.append("\n");
            }
        } else {
            // Rows are read into DefinitionEntry, the same entry type the definitions search uses,
            // but only the word and the homonym definition are shown.
            List<DefinitionEntry> l = loadEntries(Integer.valueOf(wordNumber));

            for (DefinitionEntry d : l) {
                textView.append(TextNormalizer.format("> " + d.getWord().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_word), callback));
                textView.append("\n");
                // No grammar line is written here; each entry is two lines, the headword and
                // getHomonymDefinition.
                textView.append(TextNormalizer.format(d.getHomonymDefinition().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_definition_text), callback));
                textView.append("\n");
            }
        }

    }


    @Override
    public DictionaryKey getKind() {
        // A fixed key, passed to every TextNormalizer call in render.
        return DictionaryKey.HOMONYMES;
    }

    
    /**
     * Runs an exact match on the uppercased normalized word and returns the first row's NUMOT as
     * text, or null when no row exists.
     */
    private String findWordNumber(String word) {
        // normalize the word
        String normalizedWord = TextNormalizer.normalize(word).toUpperCase();

        String result = null;

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        String[] args = {normalizedWord};
        // find the requested word in the database and find its associated NUMOT value
        Cursor cursor = db.rawQuery(HomonymQueries.getResearchWordQuery(), args);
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
     * Builds one DefinitionEntry per row for the id, in cursor order; no rows gives an empty list
     * and an empty view.
     */
    private ArrayList<DefinitionEntry> loadEntries(int numot) {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();

        final ArrayList<DefinitionEntry> definitions = new ArrayList<DefinitionEntry>();
        String[] args = {String.valueOf(numot)};
        // Query
        Cursor cursor = db.rawQuery(HomonymQueries.getDefinitionsQuery(), args);
        if (cursor != null) {

            // go through the elements in the definition list
            while( cursor.moveToNext() ) {
                DefinitionEntry definition = new DefinitionEntry(cursor);
                definitions.add(definition);
            }
            // close cursor
            cursor.close();
        }

        return definitions;

    }


    /**
     * Fills the list with up to 17 distinct AFFI values for keys LIKE text + "%". While under the
     * limit and while text is longer than one character, it retries with the last character
     * dropped. An empty text queries "%" once.
     */
    private void addSuggestions(String text, List<String> suggestions) {
        if (suggestions == null) {
            suggestions = new LinkedList<String>();
        }

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        // Search for terms sharing prefixes
        String[] args = { text + "%"};
        // Query
        Cursor c = db.rawQuery(HomonymQueries.getSuggestionsForWordQuery(), args);
        if (c != null) {
            // The limit is checked before each row is read, and keys already in the list are
            // skipped, so the list never exceeds 17 or holds duplicates.
            while ((suggestions.size() < 17) && c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("AFFI"));

                if (!suggestions.contains(key)) {
                    suggestions.add(key);
                }
            }
            c.close();
        }

        // If we haven't hit our limit of 17 suggestions, reduce prefix
        if (suggestions.size() < 17 && text.length() > 1) {
            addSuggestions(text.substring(0, text.length() - 1), suggestions);
        }
    }

    /**
     * Matches for the full input come first, then those for each shorter prefix.
     */
    private List<String> getSuggestions(String text) {
        LinkedList<String> suggestions = new LinkedList<String>();

        // Fetch suggestions
        addSuggestions(text, suggestions);

        return suggestions;
    }

}
