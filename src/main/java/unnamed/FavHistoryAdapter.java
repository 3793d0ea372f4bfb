/*
 * Feeds a list view with the FavHistoryElement entries that FavHistoryListActivity.getElements
 * returns. The list is read again on every call, so rows always follow the activity's current
 * list. Each row shows the word and the display name of its dictionary, and row views are reused
 * through FavHistoryViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnerel.dictionary.activity.FavHistoryListActivity;
import com.zalnerel.dictionary.fr_fr.R;
import com.zalnerel.dictionary.model.FavHistoryElement;

public class FavHistoryAdapter extends BaseAdapter {
    final FavHistoryListActivity activity;

    public FavHistoryAdapter(FavHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return FavHistoryListActivity.getElements(activity) == null ? 0 : FavHistoryListActivity.getElements(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return FavHistoryListActivity.getElements(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavHistoryViewHolder holder;
        // A new row is inflated and its two text views cached in its tag; a recycled row takes the
        // holder back from its tag.
        if (convertView == null) {
            holder = new FavHistoryViewHolder();
            convertView = View.inflate(activity, R.layout.view_favs_history_element, null);
            holder.wordText = (TextView) convertView.findViewById(R.id.word_text_view);
            holder.dictType = (TextView) convertView.findViewById(R.id.dict_type_text_view);
            convertView.setTag(holder);
        } else {
            holder = (FavHistoryViewHolder) convertView.getTag();
        }

        FavHistoryElement element = FavHistoryListActivity.getElements(activity).get(position);
        holder.wordText.setText(element.getWord());
        holder.dictType.setText(element.getDictionaryKey().getDisplayName());
        return convertView;
    }
}
