/*
 * Returns the tapped FavHistoryElement to whoever started FavHistoryListActivity: the element goes
 * into a result Intent with RESULT_OK, and the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnerel.dictionary.activity.FavHistoryListActivity;
import com.zalnerel.dictionary.model.FavHistoryElement;

public class FavHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final FavHistoryListActivity activity;

    public FavHistoryItemClickListener(FavHistoryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FavHistoryElement selected = FavHistoryListActivity.getElements(activity).get(position);
        Intent intent = new Intent();
        // The receiver has to read the element back under this same "selected_word" key.
        intent.putExtra("selected_word", selected);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
