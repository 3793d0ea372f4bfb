/*
 * Robolectric tests of the search history, the back and forward buttons that replay it, the
 * favorite toggle in the menu, the two list screens, and saving both lists. Each test drives the
 * screen through Screens and compares the stores' live lists with expected FavHistoryElement
 * values, whose equality checks both dictionary and word. Restarts are simulated by
 * Screens.newProcess, which drops the cached stores so they reload from their files.
 */
package com.zalnerel.dictionary;

import static com.zalnerel.dictionary.Screens.results;
import static com.zalnerel.dictionary.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnerel.dictionary.activity.FavHistoryListActivity;
import com.zalnerel.dictionary.activity.SearchWordsActivity;
import com.zalnerel.dictionary.fr_fr.R;
import com.zalnerel.dictionary.model.FavHistoryElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.DictionaryKey;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;

/** Jobs 7 to 10: history, favourites, their list screens, and both kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavoritesTest {
    /**
     * The controller is kept so that a test can run the activity through pause, stop and destroy
     * before starting again.
     */
    private final ActivityController<SearchWordsActivity> controller = Screens.start();
    private final SearchWordsActivity activity = controller.get();

    private static FavHistoryElement definition(String word) {
        return new FavHistoryElement(DictionaryKey.DEFINITION, word);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the results are in place
        // before the assertion.
        Screens.idle();
    }

    /** Opens a list screen from the menu, as the menu's intent starts it. */
    private FavHistoryListActivity openList(int menuId) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(menuId);
        // peek leaves the started intent recorded, so a test can later take it with
        // getNextStartedActivityForResult; the list screen is built from that intent, so it opens
        // as the menu asked.
        Intent intent = shadow.peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FavHistoryListActivity.class, intent).setup().get();
    }

    private static String row(FavHistoryListActivity list, int position) {
        ListView view = (ListView) list.findViewById(R.id.list_view);
        // Asks the adapter for the row view directly, with no layout pass; for example, position 0
        // gives "maison / Définitions".
        android.view.View row = view.getAdapter().getView(position, null, view);
        return ((TextView) row.findViewById(R.id.word_text_view)).getText() + " / "
                + ((TextView) row.findViewById(R.id.dict_type_text_view)).getText();
    }

    @Test
    public void searchesGoToTheFrontOnceAndBackAndForwardReplayThem() {
        search(activity, "main");
        search(activity, "maison");
        Screens.pick(activity, DictionaryKey.DEFINITION_FR_EN); // runs "maison" again there
        // A differently cased repeat of the word just searched is expected to add nothing, so
        // three entries remain, newest first.
        search(activity, "Maison");
        List<FavHistoryElement> expected = Arrays.asList(new FavHistoryElement(DictionaryKey.DEFINITION_FR_EN, "maison"),
                definition("maison"), definition("main"));
        assertEquals(expected, HistoryStore.getInstance().getElements());
        click(R.id.back_button); // the search before the one shown
        assertTrue(results(activity).startsWith("> maison\nn. f.\nBâtiment")); // in its own dictionary
        click(R.id.back_button);
        click(R.id.back_button); // the oldest: stays
        assertTrue(results(activity).startsWith("> main"));
        click(R.id.forward_button);
        assertTrue(results(activity).startsWith("> maison\nn. f.\nBâtiment"));
        click(R.id.forward_button);
        click(R.id.forward_button); // the newest: stays
        assertTrue(results(activity).startsWith("> maison\nn. f.\nhouse"));
        assertEquals(expected, HistoryStore.getInstance().getElements()); // replaying moves nothing
        click(R.id.back_button);
        search(activity, "été"); // a new search after going back: back counts from it
        click(R.id.back_button);
        // Trace: going back from the French-English result showed the definition "maison"; the
        // search for "été" then went to the front, so back shows the entry after it,
        // French-English "maison", not "main".
        assertTrue(results(activity).startsWith("> maison\nn. f.\nhouse"));
    }

    @Test
    public void historyScreenShowsRowsTapSearchesAndClearIsSaved() {
        search(activity, "maison");
        FavHistoryListActivity list = openList(R.id.action_history);
        assertEquals("Historique", list.getSupportActionBar().getTitle());
        assertEquals("maison / Définitions", row(list, 0));

        ListView view = (ListView) list.findViewById(R.id.list_view);
        // Tapping row 0 is expected to finish the list screen with a result that names that entry.
        view.performItemClick(null, 0, 0);
        ShadowActivity shadowList = shadowOf(list);
        assertTrue(list.isFinishing());
        // Another search is made before the result arrives, so the check proves that delivering
        // the result replaces what is shown.
        search(activity, "main");
        // This consumes the intent that openList only peeked, and hands the list's result code and
        // data back to the search screen.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowList.getResultCode(), shadowList.getResultIntent());
        Screens.idle();
        assertTrue(results(activity).startsWith("> maison"));

        list = openList(R.id.action_history);
        shadowOf(list).clickMenuItem(R.id.action_clear_list);
        assertEquals(0, ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount());
        // newProcess drops the cached store, so getInstance reads the file again; an empty list
        // proves the clear was saved.
        Screens.newProcess();
        assertTrue(HistoryStore.getInstance().getElements().isEmpty());
    }

    @Test
    public void favoriteItemTogglesTheCurrentWordAndItsScreenListsIt() {
        // The menu item is read once from a private field; the same object is checked after each
        // action, so its title and icon must change in place.
        MenuItem item = Screens.get(activity, "favoriteMenuItem");
        search(activity, "main");
        shadowOf(activity).clickMenuItem(R.id.action_add_favorite);
        assertEquals(Arrays.asList(definition("main")), FavoritesStore.getInstance().getElements());
        assertEquals("Retirer des favoris", item.getTitle());
        assertEquals(R.drawable.ic_action_remove_fav, shadowOf(item.getIcon()).getCreatedFromResId());

        FavHistoryListActivity list = openList(R.id.action_favorites);
        assertEquals("Favoris", list.getSupportActionBar().getTitle());
        assertEquals("main / Définitions", row(list, 0));

        search(activity, "maison");
        assertEquals("Ajouter aux favoris", item.getTitle());
        // Searching "main" again restores the favorite state, so the same menu action now removes
        // it.
        search(activity, "main");
        shadowOf(activity).clickMenuItem(R.id.action_add_favorite);
        assertTrue(FavoritesStore.getInstance().getElements().isEmpty());
        assertEquals("Ajouter aux favoris", item.getTitle());
        assertEquals(R.drawable.ic_action_add_fav, shadowOf(item.getIcon()).getCreatedFromResId());
    }

    @Test
    public void historyAndFavoritesLastAcrossRestarts() {
        search(activity, "main");
        shadowOf(activity).clickMenuItem(R.id.action_add_favorite);
        search(activity, "maison");
        // Screens.start drops the cached stores, so the lists checked below come only from the
        // saved files.
        controller.pause().stop().destroy();

        Screens.start();
        assertEquals(Arrays.asList(definition("maison"), definition("main")), HistoryStore.getInstance().getElements());
        assertEquals(Arrays.asList(definition("main")), FavoritesStore.getInstance().getElements());
    }
}
