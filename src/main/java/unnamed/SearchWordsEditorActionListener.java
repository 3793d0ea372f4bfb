/*
 * Starts a search from a keyboard action in the search field: the trimmed text is searched in the
 * activity's current dictionary, with the same arguments in either branch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsEditorActionListener implements TextView.OnEditorActionListener {
	final SearchWordsActivity activity;

	public SearchWordsEditorActionListener(SearchWordsActivity activity) {
		this.activity = activity;
	}


	// this is for when the SEARCH button is tapped on the soft keyboard
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean performedAction = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// The third argument is false here, while a suggestion tap passes true; the fourth is
			// true in both.
			SearchWordsActivity.performSearch(activity, v.getText().toString().trim(), SearchWordsActivity.getCurrentDictionary(activity).getKind(), false, true);
			performedAction=true;
		} else if (actionId==EditorInfo.IME_ACTION_DONE
				|| actionId== EditorInfo.IME_NULL
				|| (event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER)) {
			// or maybe it's ENTER on a physical keyboard
			SearchWordsActivity.performSearch(activity, v.getText().toString().trim(), SearchWordsActivity.getCurrentDictionary(activity).getKind(), false, true);
			performedAction = true;
		}
		// True marks the action as handled; any other action returns false.
		return performedAction;
	}
}
