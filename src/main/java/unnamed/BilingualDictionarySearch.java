/*
 * Looks up a word in one of two bilingual SQLite dictionaries and writes the result into a
 * TextView. Each of the two shared instances carries its own research, definitions and expressions
 * table names, plus a direction key. render first maps the normalized word to a NUMOT id through
 * the research table. It then loads definitions and expressions by that id and interleaves them,
 * placing each expression under the definition with the same number. When no id is found it lists
 * up to 17 suggestions, found by shortening the search text one character at a time.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalnerel.dictionary.DictionaryApplication;
import com.zalnerel.dictionary.fr_fr.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * BilingualDictionarySearch
 * Search results in the bilingual english/french and french/english dictionaries
 */
public class BilingualDictionarySearch implements DictionaryProvider {
    /**
     * Created on the first getEnFrInstance call and reused afterwards; it holds the
     * english-to-french table set.
     */
    private static BilingualDictionarySearch enFrInstance;
    /**
     * Same lazily created instance for the french-to-english direction.
     */
    private static BilingualDictionarySearch frEnInstance;
    /**
     * Table names are set only by the two factory methods and are spliced into the SQL text; user
     * input only ever reaches the queries as bound "?" parameters.
     */
    private String definitionsTable;
    private String expressionsTable;
    private String researchTable;
    /**
     * Returned by getKind; render also flips it when formatting definition text and expression
     * translations, so that text is tagged with the opposite direction.
     */
    private DictionaryKey direction;

    /**
     * Gets the singleton instance for the english/french dictionnary
     */
    public static BilingualDictionarySearch getEnFrInstance() {
        // The fields are filled right after construction, so every caller after the first gets a
        // fully configured object.
        if (enFrInstance == null) {
            enFrInstance = new BilingualDictionarySearch();
            enFrInstance.definitionsTable = "Dictionnaire_af";
            enFrInstance.expressionsTable = "Dictionnaire_af_expressions";
            enFrInstance.researchTable = "Dictionnaire_af_recherches";
            enFrInstance.direction = DictionaryKey.DEFINITION_EN_FR;
        }

        return enFrInstance;
    }

    /**
     * Gets the singleton instance for the french/english dictionnary
     */
    public static BilingualDictionarySearch getFrEnInstance() {
        if (frEnInstance == null) {
            frEnInstance = new BilingualDictionarySearch();
            frEnInstance.definitionsTable = "Dictionnaire_fa";
            frEnInstance.expressionsTable = "Dictionnaire_fa_expressions";
            frEnInstance.researchTable = "Dictionnaire_fa_recherches";
            frEnInstance.direction = DictionaryKey.DEFINITION_FR_EN;
        }

        return frEnInstance;
    }

    /**
     * Private, so the only instances are the two configured by the factories; an instance built
     * here would have null table names.
     */
    private BilingualDictionarySearch() {
    }

    /**
     * Renders the search results to the textView
     */
    @Override
    public void render(Context context, TextView textView, String word, ResultsCallback callback) {
        // Clears earlier output first, because everything below appends.
        textView.setText("");

        int wordNumber = findWordNumber(word);

        // findWordNumber returns -1 when the research table has no row for the word, which sends
        // control to the suggestion branch.
        if (wordNumber >= 0) {
            List<BilingualEntry> l = loadDefinitions(wordNumber);
            // Expressions for the whole id are loaded once and then filtered per definition below,
            // rather than queried per definition.
            List<ExpressionLink> expressions = loadExpressions(wordNumber);

            for (BilingualEntry d : l) {
                // The headword is formatted with this instance's own direction, whereas the
                // definition two lines down uses the opposite one.
                textView.append(TextNormalizer.format("> " + d.getWord().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_word), callback));
                textView.append("\n");
                Spannable sb = new SpannableString(d.getGrammar().trim());
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_grammar)), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(sb);
                textView.append("\n");
                // Example: for the english/french instance getKind() is DEFINITION_EN_FR, so the
                // definition is formatted as DEFINITION_FR_EN.
                textView.append(TextNormalizer.format(d.getDefinition().trim(), (getKind() == DictionaryKey.DEFINITION_EN_FR ? DictionaryKey.DEFINITION_FR_EN : DictionaryKey.DEFINITION_EN_FR), context.getResources().getColor(R.color.search_words_activity_color_definition), callback));
                textView.append("\n");
                // Tracks whether the "EXPRESSIONS" header has been written for this definition, so
                // it appears once and only when at least one expression matches.
                boolean hasExpressions = false;
                for (ExpressionLink el : expressions) {
                    // Only expressions whose number equals this definition's number are shown
                    // under it.
                    if (el.getNumber() == d.getNumber()) {
                        if (!hasExpressions) {
                            textView.append("\nEXPRESSIONS: \n");
                            hasExpressions = true;
                        }
                        // Cleaning writes back into the ExpressionLink objects held in the list,
                        // so from here on the stored texts are the cleaned ones.
                        el.setEnglishText(TextNormalizer.clean(el.getEnglishText()));
                        el.setFrenchText(TextNormalizer.clean(el.getFrenchText()));
                        // The target-language text comes first with the opposite direction, then
                        // after " : " the source-language text with this instance's direction. For
                        // english/french that is the French text as FR_EN, then the English text
                        // as EN_FR.
                        textView.append(TextNormalizer.format(getKind() == DictionaryKey.DEFINITION_EN_FR ? el.getFrenchText() : el.getEnglishText(), (getKind() == DictionaryKey.DEFINITION_EN_FR ? DictionaryKey.DEFINITION_FR_EN : DictionaryKey.DEFINITION_EN_FR), context.getResources().getColor(R.color.search_words_activity_color_word), callback));
                        textView.append(" : ");
                        textView.append(TextNormalizer.format(getKind() == DictionaryKey.DEFINITION_EN_FR ? el.getEnglishText() : el.getFrenchText(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_expression_explanation), callback));
                        textView.append("\n");
                    }
                }
                textView.append("\n");          
            }

        } else {
            // No id was found, so suggestions are shown instead, each formatted with this
            // instance's direction and the suggestion color; no header line is added in this
            // class.
            for (String suggestion : getSuggestions(word)) {
                textView.append(TextNormalizer.format(suggestion, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback));
                textView.append("\n");
            }
        }

    }


    @Override
    public DictionaryKey getKind() {
        return direction;
    }


    /**
     * Normalizes and uppercases the word, then runs an exact key match on the research table. It
     * returns the NUMOT of the first row, or -1 when the cursor is null or empty.
     */
    private int findWordNumber(String word) {
        // normalize the string
        String normalizedWord = TextNormalizer.normalize(word).toUpperCase();

        int wordNumber = -1;

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        String[] args = {normalizedWord};

        // find the requested word in the database and find its associated NUMOT value in the research table
        Cursor cursor = db.rawQuery(ResearchQueries.getResearchIdQuery(researchTable), args);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first matching row is read; further rows with the same key are ignored.
                cursor.moveToFirst();
                // retrieve the NUMOT field
                wordNumber = cursor.getInt(cursor.getColumnIndex("NUMOT"));
            }

            cursor.close();
        }

        return wordNumber;
    }

    /**
     * Retrieves the definitions for the currrent word
     */
    private ArrayList<BilingualEntry> loadDefinitions(int numot) {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();

        final ArrayList<BilingualEntry> definitions = new ArrayList<BilingualEntry>();
        String[] args = {String.valueOf(numot)};
        Cursor cursor = db.rawQuery(ResearchQueries.getDefinitionsQuery(definitionsTable), args);
        if (cursor != null) {

            // go through the elements in the definition list
            while( cursor.moveToNext() ) {
                // Each row becomes one BilingualEntry, in cursor order. An empty result leaves the
                // list empty, so render prints nothing for this id.
                BilingualEntry definition = new BilingualEntry(cursor);
                definitions.add(definition);

            }
            cursor.close();
        }

        return definitions;


    }

    /**
     * Retrieves the expressions for the currrent word
     */
    private ArrayList<ExpressionLink> loadExpressions(int numot) {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();

        final ArrayList<ExpressionLink> expressions = new ArrayList<ExpressionLink>();
        String[] args = {String.valueOf(numot)};
        Cursor cursor = db.rawQuery(ResearchQueries.getExpressionsQuery(expressionsTable), args);
        if (cursor != null) {

            // go through the elements in the expression list
            while( cursor.moveToNext() ) {
                // Each row becomes one ExpressionLink, in cursor order. render later matches these
                // to definitions by number.
                ExpressionLink expression = new ExpressionLink(cursor);
                expressions.add(expression);

            }
            cursor.close();
        }

        return expressions;
    }


    /**
     * Fills the given list in place with up to 17 distinct AFFI values for keys starting with
     * text, then retries with the last character dropped. Example: for "chatx" it queries
     * "chatx%", then "chat%", "cha%", "ch%" and "c%", stopping early once 17 entries exist. An
     * empty text queries "%" once and does not recurse.
     */
    private void addSuggestions(String text, List<String> suggestions) {
        if (suggestions == null) {
            suggestions = new LinkedList<String>();
        }

        DictionaryApplication dictApp = DictionaryApplication.getInstance();
        SQLiteDatabase db = dictApp.getDatabase();

        // Search for terms sharing prefixes
        String[] args = { text + "%"};
        // query the database for a word with a similar name to the search string
        Cursor c = db.rawQuery(ResearchQueries.getSuggestionsForWordQuery(researchTable), args);
        if (c != null) {
            // The size test comes before moveToNext, so no row is consumed once the limit is met.
            while ((suggestions.size() < 17) && c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("AFFI"));
                // contains() keeps keys unique across the shortened prefixes.
                if (!suggestions.contains(key)) {
                    suggestions.add(key);
                }
            }
            c.close();
        }

        // If we haven't hit our limit of 17 suggestions, reduce prefix
        if (suggestions.size() < 17 && text.length() > 1) {
            // Recursion ends at a one-character prefix, so its depth is at most the text length
            // minus one.
            addSuggestions(text.substring(0, text.length() - 1), suggestions);
        }
    }

    /**
     * Starts from an empty list, so matches for the full text come first, followed by those for
     * each shorter prefix in turn.
     */
    private List<String> getSuggestions(String text) {
        LinkedList<String> suggestions = new LinkedList<String>();

        // Fetch suggestions
        addSuggestions(text, suggestions);

        return suggestions;
    }
}
