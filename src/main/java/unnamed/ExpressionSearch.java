/*
 * Searches the expressions dictionary and writes matching entries into a TextView. render maps the
 * normalized input to a NUMOT string through the expression research table. A numeric value loads
 * the expression rows tied to it, and each is printed as the expression, an optional grammar line
 * and the definition. When no numeric id is found it prints a header and up to 17 suggestions,
 * widening the search by dropping trailing characters from the input. The SQL comes from
 * ExpressionQueries and runs against the database held by the application object.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalnerel.dictionary.DictionaryApplication;
import com.zalnerel.dictionary.fr_fr.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExpressionSearch implements DictionaryProvider {
    /**
     * Created on first use by getInstance and reused afterwards; the class has no per-search
     * fields.
     */
    private static ExpressionSearch instance;

    /**
     * Gets the singleton instance for the expression search
     */
    public static DictionaryProvider getInstance() {
        if (instance == null) {
            instance = new ExpressionSearch();
        }

        return instance;
    }


    /**
     * Renders the search result in the specified view
     */
    @Override
    public void render(Context context, TextView textView, String word, ResultsCallback callback) {
        textView.setText("");

        String wordNumber = findWordNumber(word);

        // Suggestions are shown when the lookup returns null or an empty or non-numeric value;
        // only an all-digit string reaches Integer.valueOf.
        if (TextUtils.isEmpty(wordNumber) || !TextUtils.isDigitsOnly(wordNumber)) {
            textView.append(context.getString(R.string.search_words_activity_suggestions_header_fr) + "\n");
            for (String suggestion : getSuggestions(word)) {
                textView.append(TextNormalizer.formatSuggestion(suggestion, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback));
                textView.append("\n");
            }
        } else {
            List<ExpressionEntry> l = loadEntries(Integer.valueOf(wordNumber));

            for (ExpressionEntry d : l) {
                // Each entry is headed by the expression text rather than by a single word.
                textView.append(TextNormalizer.format("> " + d.getExpression().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_word), callback));
                textView.append("\n");
                Spannable sb = new SpannableString(d.getGrammar().trim());
                // Unlike the definitions view, the grammar line and its line break are skipped
                // when the trimmed grammar is empty, so entries without grammar show no blank
                // line.
                if (!TextUtils.isEmpty(sb)) {
                    sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_grammar)), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.append(sb);
                    textView.append("\n");
                }
                // Only one line break follows each entry, so entries are not separated by blank
                // lines.
                textView.append(TextNormalizer.format(d.getDefinition().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_definition_text), callback));
                textView.append("\n");
            }
        }
    }


    @Override
    public DictionaryKey getKind() {
        return DictionaryKey.EXPRESSIONS;
    }

    
    /**
     * The research query selects every column, but only NUMOT of the first matching row is read.
     * Null means no row matched.
     */
    private String findWordNumber(String word) {
        // normalize the word
        String normalizedWord = TextNormalizer.normalize(word).toUpperCase();

        String result = null;

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        String[] args = {normalizedWord};
        // find the requested word in the database and find its associated NUMOT value in the Expression_recherches table
        Cursor cursor = db.rawQuery(ExpressionQueries.getResearchWordQuery(), args);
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
     * The id is passed as a string parameter to the definitions query, and each returned row
     * becomes one ExpressionEntry, in cursor order.
     */
    private ArrayList<ExpressionEntry> loadEntries(int numot) {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();

        final ArrayList<ExpressionEntry> definitions = new ArrayList<ExpressionEntry>();
        String[] args = {String.valueOf(numot)};
        // Query
        Cursor cursor = db.rawQuery(ExpressionQueries.getDefinitionsQuery(), args);

        if (cursor != null) {

            // go through the elements in the definition list
            while( cursor.moveToNext() ) {
                ExpressionEntry definition = new ExpressionEntry(cursor);
                definitions.add(definition);
            }
            // close
            cursor.close();
        }

        return definitions;

    }


    /**
     * Collects up to 17 distinct AFFI values whose key matches text + "%". While under the limit
     * and while text is longer than one character, it recurses with one trailing character
     * removed. Example: "coup de" gives the queries "coup de%", "coup d%", "coup %" and so on down
     * to "c%", unless 17 are reached earlier.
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
        Cursor c = db.rawQuery(ExpressionQueries.getSuggestionsForWordQuery(), args);

        if (c != null) {
            // go through the results
            while ((suggestions.size() < 17) && c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("AFFI"));

                // Keys returned again by a shorter prefix are not added twice.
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

    private List<String> getSuggestions(String text) {
        LinkedList<String> suggestions = new LinkedList<String>();

        // Fetch suggestions
        addSuggestions(text, suggestions);

        return suggestions;
    }

}
