/*
 * Runs a search when a suggestion is tapped: the label fills the search field with the cursor at
 * its end, and the search uses the key if it has one, else the label, in the suggestion's
 * dictionary.
 */
package unnamed;

import android.text.TextUtils;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsSuggestionListener implements ResultsCallback {
	final SearchWordsActivity activity;

	public SearchWordsSuggestionListener(SearchWordsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuggestionSelected(SuggestionSelection source) {
        SearchWordsActivity.getSearchEdit(activity).setText(source.getLabel());
        SearchWordsActivity.getSearchEdit(activity).setSelection(SearchWordsActivity.getSearchEdit(activity).getText().length()); // put cursor at end
        String key = source.getKey();
        SearchWordsActivity.performSearch(activity, TextUtils.isEmpty(key) ? source.getLabel() : key, source.getDictionary(), true, true);
    }
}
