/*
 * Shows citations for a word in a TextView, or prefix suggestions when none match. render finds a
 * research number for the word, loads its Citations_definitions rows as Citation objects and
 * appends text, author and book on separate coloured lines. With no number it lists suggestions
 * gathered by shortening the word. One lazily created instance is shared through getInstance.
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

public class CitationsSearchStrategy implements DictionaryProvider {
	
	private static CitationsSearchStrategy instance = null;
	
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static DictionaryProvider getInstance() {
		if ( instance == null ) {
			instance = new CitationsSearchStrategy();
		}
		return instance;
	}

	@Override
	public void render(Context context, TextView viewToDisplayInto, String word,
			ResultsCallback callback) {
		viewToDisplayInto.setText("");
		ArrayList<Integer> researchIds = findResearchIds(word);
		// findResearchIds never returns null and holds at most one number, so this loop loads the
		// citations of one research or of none.
		if (researchIds != null && researchIds.size() > 0) {
			ArrayList<Citation> citations = new ArrayList<Citation>();
			for (Integer id : researchIds) {
				citations.addAll(loadCitations(id));
			}
			for (Citation citation : citations) {
				// Only the citation text goes through TextNormalizer.format with the callback;
				// author and book below are plain coloured spans.
				viewToDisplayInto.append(TextNormalizer.format(citation.getText().trim(), getKind(), context.getResources().getColor(R.color.search_words_activity_color_citations_citation), callback));				
				viewToDisplayInto.append("\n");
				
				Spannable s = new SpannableString(citation.getAuthor().trim());
				s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_citations_author)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewToDisplayInto.append(s);
				viewToDisplayInto.append("\n");
				
				s = new SpannableString(citation.getBook().trim());
				s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_citations_book)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewToDisplayInto.append(s);
				viewToDisplayInto.append("\n");
			}
		} else {
			viewToDisplayInto.append(context.getString(R.string.search_words_activity_suggestions_header_fr) + "\n");
			List<Suggestion> suggestions = getSuggestions(word);
			for ( Suggestion suggestion : suggestions ) {
				viewToDisplayInto.append(TextNormalizer.formatSuggestion(suggestion.label, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback, suggestion.key));
				viewToDisplayInto.append("\n");		
			}
		}
	}

	@Override
	public DictionaryKey getKind() {
		return DictionaryKey.CITATIONS;
	}
	
	private ArrayList<Integer> findResearchIds(String searchTerm) {
		// The word is passed through TextNormalizer.normalize and upper-cased before it is bound
		// to the CLE parameter.
		searchTerm = TextNormalizer.normalize(searchTerm).toUpperCase();
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(CitationsQueries.researchIdQuery(), new String[] {searchTerm});
		ArrayList<Integer> researchIds = new ArrayList<Integer>();
		if (c != null) {
			// Only the first matching row is read, and its NUMCIT value becomes the research
			// number.
			if (c.getCount() > 0){
				c.moveToFirst();
				researchIds.add(c.getInt(c.getColumnIndex("NUMCIT")));
			}
			c.close();
		}
		return researchIds;
	}
	
	private ArrayList<Citation> loadCitations(int researchId) {
		SQLiteDatabase database = DictionaryApplication.getInstance().getDatabase();
		ArrayList<Citation> citations = new ArrayList<Citation>();
	    // The research number is bound as a string, and each row for that NUMERO becomes one
	    // Citation read from the cursor's current row.
	    Cursor c = database.rawQuery(CitationsQueries.definitionsQuery(), new String[] {String.valueOf(researchId)});
	    if (c != null) {
		    while (c.moveToNext()) {
		    	citations.add(new Citation(c));
		    }
		    c.close();
	    }
	    return citations;		
	}
	
	///////////////////////////// SUGGESTIONS /////////////////////////
	
	private void collectSuggestions(String word, List<Suggestion> result) {
		if (result == null) {
			result = new LinkedList<Suggestion>();
		}
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(CitationsQueries.suggestionsQuery(), new String[] {word + "%"});
		if (c != null) {
			// The limit of 17 is checked before each row, and a suggestion equal in label and key
			// to one already held is skipped.
			while (result.size() < 17 && c.moveToNext()) {
				Suggestion s = new Suggestion();
				s.label = c.getString(c.getColumnIndex("Affi"));
				s.key = c.getString(c.getColumnIndex("CLE"));
				if (!result.contains(s)) {
					result.add(s);
				}
			}
			c.close();
		}

		// Each recursion drops the last character and searches again into the same list: for
		// "abcd" it tries "abcd%", "abc%", "ab%", then "a%", stopping early once 17 are held.
		if (result.size() < 17 && word.length() > 1) {
			// try the next lower substring
			collectSuggestions(word.substring(0, word.length()-1), result);
		}
	}
	
	private List<Suggestion> getSuggestions(String word) {
		LinkedList<Suggestion> result = new LinkedList<Suggestion>();
		collectSuggestions(word, result);
		return result;		
	}
	
	
}
