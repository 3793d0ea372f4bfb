/*
 * Shows either the search history or the favorites as a list, chosen by the "list_type" extra: 1
 * picks the history store and 2 the favorites store. The adapter and item click listener are built
 * with the activity itself. The options menu can empty the shown list and save the matching store,
 * and the Up button closes the screen.
 */
package com.zalnerel.dictionary.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.zalnerel.dictionary.fr_fr.R;
import com.zalnerel.dictionary.model.FavHistoryElement;

import java.util.List;

import unnamed.FavHistoryItemClickListener;
import unnamed.FavHistoryAdapter;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;

public class FavHistoryListActivity extends BaseActivity {
    private List<FavHistoryElement> elements;
    private FavHistoryAdapter adapter;
    private ListView listView;
    /**
     * 1 for history, 2 for favorites, and 0 when no extras arrive; onOptionsItemSelected uses it
     * to pick which store to save.
     */
    private int listType;

    // Accessor used by the list's helper classes
    public static List<FavHistoryElement> getElements(FavHistoryListActivity activity) {
        return activity.elements;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list_view);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            listType = extras.getInt("list_type");
            switch (listType) {
                case 1:
                    elements = HistoryStore.getInstance().getElements();
                    getSupportActionBar().setTitle(R.string.fav_history_activity_history_title);
                    break;
                case 2:
                    elements = FavoritesStore.getInstance().getElements();
                    getSupportActionBar().setTitle(R.string.fav_history_activity_favorites_title);
                    break;
            }
        }

        // With no extras or any other list_type, elements stays null and the list gets no adapter
        // or click listener.
        if (elements != null) {
            adapter = new FavHistoryAdapter(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new FavHistoryItemClickListener(this));
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favs_history_list, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Empties the shown list, saves the store it came from and refreshes the adapter; with
            // a list type other than 1 or 2 it closes the screen instead.
            case R.id.action_clear_list:
                elements.clear();
                switch (listType) {
                    case 1:
                        elements.clear();
                        HistoryStore.getInstance().save();
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        elements.clear();
                        FavoritesStore.getInstance().save();
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        finish();
                        break;
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }
}
