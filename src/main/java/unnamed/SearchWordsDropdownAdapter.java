/*
 * Supplies the dictionary picker rows for SearchWordsActivity, showing the display name of each
 * provider's kind in a row reused through DropdownViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnerel.dictionary.activity.SearchWordsActivity;
import com.zalnerel.dictionary.fr_fr.R;

/**
 * Lists DictionaryRegistry.DICTIONARIES by name in array order, so a row position is an index into that
 * array.
 */
public class SearchWordsDropdownAdapter extends BaseAdapter {
    final SearchWordsActivity activity;

    public SearchWordsDropdownAdapter(SearchWordsActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // The row count follows the registry array length, so adding a provider there adds a row.
        return DictionaryRegistry.DICTIONARIES.length;
    }

    @Override
    public Object getItem(int position) {
        return DictionaryRegistry.DICTIONARIES[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the array index, matching getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropdownViewHolder holder;
        // A new row is inflated and its name view stored in its tag; a recycled row takes the
        // holder back from its tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.view_dropdown_item, null);
            holder = new DropdownViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (DropdownViewHolder) convertView.getTag();
        }
        holder.nameText.setText(DictionaryRegistry.DICTIONARIES[position].getKind().getDisplayName());
        return convertView;
    }
}
