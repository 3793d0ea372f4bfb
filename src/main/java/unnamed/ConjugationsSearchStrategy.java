/*
 * Shows a verb's conjugation table for a word, or verb suggestions when the word is not a known
 * verb. The shared instance loads the tense titles once, when getInstance first creates it. render
 * then pairs the i-th conjugation row of the verb with the i-th title. A verb id of -1 means no
 * match and switches render to the suggestion list, gathered by retrying ever shorter prefixes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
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

public class ConjugationsSearchStrategy implements DictionaryProvider {
	
	private static ConjugationsSearchStrategy instance = null;
	
	public static DictionaryProvider getInstance() {
		if ( instance == null ) {
			instance = new ConjugationsSearchStrategy();
			// Titles are read once here and kept for the life of the instance, so the application
			// database must already be open on the first call.
			instance.tenseTitles = instance.loadTenseTitles();
		}
		
		return instance;
	}
	
	private ArrayList<String> tenseTitles;

	@Override
	public void render(Context context, TextView viewToDisplayInto, String word,
			ResultsCallback callback) {
		viewToDisplayInto.setText("");
		int verbId = findConjugationId(word);
		// findConjugationId returns -1 when the cursor is null or empty; any other value is the id
		// of the first row.
		if ( verbId != -1 ) {
			ArrayList<Conjugation> conjugations = loadConjugations(verbId);
			// The header ends with the word as typed, not the normalized, upper-cased form used
			// for the lookup.
			Spannable s = new SpannableString(context.getString(R.string.search_words_activity_conjugations_header) + " " + word);
			s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_conjugation_header)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewToDisplayInto.append(s);
			viewToDisplayInto.append("\n");
			
			// Title i is tenseTitles.get(i), so conjugation rows must come in title order and number no
			// more than the titles, or get throws IndexOutOfBoundsException.
			for ( int i = 0; i < conjugations.size(); ++i ) {
				Conjugation con = conjugations.get(i);
				s = new SpannableString(tenseTitles.get(i));
				s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_words_activity_color_conjugation_title)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewToDisplayInto.append(s);
				viewToDisplayInto.append("\n");
				// Each of the six parts is shown only when non-empty, so a tense with fewer forms
				// prints no blank lines.
				if (!TextUtils.isEmpty(con.getPart1())) {
					viewToDisplayInto.append(con.getPart1());
					viewToDisplayInto.append("\n");
				}
				if (!TextUtils.isEmpty(con.getPart2())) {
					viewToDisplayInto.append(con.getPart2());
					viewToDisplayInto.append("\n");
				}
				if (!TextUtils.isEmpty(con.getPart3())) {
					viewToDisplayInto.append(con.getPart3());
					viewToDisplayInto.append("\n");
				}
				if (!TextUtils.isEmpty(con.getPart4())) {
					viewToDisplayInto.append(con.getPart4());
					viewToDisplayInto.append("\n");
				}
				if (!TextUtils.isEmpty(con.getPart5())) {
					viewToDisplayInto.append(con.getPart5());
					viewToDisplayInto.append("\n");
				}
				if (!TextUtils.isEmpty(con.getPart6())) {
					viewToDisplayInto.append(con.getPart6());
					viewToDisplayInto.append("\n");
				}				
			}
		} else {
			viewToDisplayInto.append(context.getString(R.string.search_words_activity_suggestions_header_fr) + "\n");
			// Suggestions here are plain verb strings, passed to formatSuggestion without a
			// separate key.
			List<String> suggestions = getSuggestions(word);
			for ( String suggestion : suggestions ) {
				viewToDisplayInto.append(TextNormalizer.formatSuggestion(suggestion, getKind(), context.getResources().getColor(R.color.search_words_activity_color_suggestion), callback));		
				viewToDisplayInto.append("\n");		
			}
		}
	}

	@Override
	public DictionaryKey getKind() {
		return DictionaryKey.CONJUGATIONS;
	}

	private int findConjugationId(String searchTerm) {
		// The word is passed through TextNormalizer.normalize and upper-cased before it is bound
		// to VerbQueries.getVerbIdsQuery.
		searchTerm = TextNormalizer.normalize(searchTerm).toUpperCase();
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(VerbQueries.getVerbIdsQuery(), new String[] {searchTerm});
		int verbId = -1;
		if (c != null) {
			if (c.getCount() > 0) {
				// If several verbs match, only the id column of the first row is used.
				c.moveToFirst();
				verbId = c.getInt(c.getColumnIndex("id"));
			}
			c.close();
		}
		return verbId;
	}
	
	private ArrayList<Conjugation> loadConjugations(int verbId) {
		// Rows are kept in cursor order, which render relies on to pair each row with its tense
		// title.
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(VerbQueries.getVerbDefinitionQuery(), new String[] {String.valueOf(verbId)});
		ArrayList<Conjugation> conjugations = new ArrayList<Conjugation>();
	    if (c != null) {
		    while (c.moveToNext()) {
		    	conjugations.add(new Conjugation(c));
		    }
		    c.close();
	    }
	    return conjugations;			
	}
	
	private ArrayList<String> loadTenseTitles() {
		// No arguments are bound; the Verbe column of every row becomes one title, in cursor
		// order.
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(VerbQueries.getConjugationTempsQuery(), new String[] {});
		ArrayList<String> tenseTitles = new ArrayList<String>();
		if (c != null) {
			while (c.moveToNext()) {
				tenseTitles.add(c.getString(c.getColumnIndex("Verbe")));
			}
			c.close();
		}
		return tenseTitles;
	}
	
	///////////////////////////////// SUGGESTIONS ///////////////////////////////////
	
	private void collectSuggestions(String word, List<String> result) {
		if (result == null) {
			result = new LinkedList<String>();
		}
		// Prefix match on the raw word; a verb found again for a shorter prefix is kept once.
		Cursor c = DictionaryApplication.getInstance().getDatabase().rawQuery(VerbQueries.getSuggestionsForWordQuery(), new String[] {word + "%"});
		if (c != null) {
			// At most 17 verbs are kept, since the limit is checked before each row is read.
			while (result.size() < 17 && c.moveToNext()) {
				String verb = c.getString(c.getColumnIndex("Verbe"));
				if (!result.contains(verb)) {
					result.add(verb);
				}
			}
			c.close();
		}
		
		// With fewer than 17 found and more than one character left, the last character is dropped
		// and the search repeats into the same list: "aller" goes on with "alle%", "all%", "al%",
		// then "a%".
		if (result.size() < 17 && word.length() > 1) {
			// try the next lower substring
			collectSuggestions(word.substring(0, word.length()-1), result);
		}
	}

	private List<String> getSuggestions(String word) {
		LinkedList<String> result = new LinkedList<String>();
		collectSuggestions(word, result);
		return result;
	}	

}
