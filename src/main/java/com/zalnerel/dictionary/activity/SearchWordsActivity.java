/*
 * Main dictionary screen: the user types a word or picks a dictionary from the action bar
 * dropdown, and the chosen provider renders results into a text view. Every lookup goes through
 * search, which lowercases the word, syncs the dropdown, records the entry in the shared history
 * list and updates the favorite menu item. Back and forward buttons walk the history without
 * changing it, and the history and favorites screens hand a chosen word back through
 * onActivityResult. Banner and interstitial ads run unless ads are disabled, and an in-app
 * purchase can turn them off.
 */
package com.zalnerel.dictionary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalnerel.dictionary.fr_fr.R;
import com.zalnerel.dictionary.model.FavHistoryElement;

import java.lang.reflect.Method;
import java.util.LinkedList;

import unnamed.SearchWordsAdListener;
import unnamed.SearchWordsEditorActionListener;
import unnamed.SearchWordsSuggestionListener;
import unnamed.SearchWordsBillingSetupListener;
import unnamed.SearchWordsInventoryListener;
import unnamed.SearchWordsPurchaseListener;
import unnamed.SearchWordsDropdownAdapter;
import unnamed.DictionaryRegistry;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;
import unnamed.AdSettings;
import unnamed.ResultsCallback;
import unnamed.DictionaryKey;
import unnamed.DictionaryProvider;
import unnamed.IapHelper;
import unnamed.PurchaseCallback;
import unnamed.LookupCallback;

public class SearchWordsActivity extends BaseActivity implements ActionBar.OnNavigationListener, View.OnClickListener  {
    /**
     * Static, so the count of searches carries across instances of this screen within the process;
     * showInterstitialIfDue resets it.
     */
    private static int adCounter;

    private SearchWordsDropdownAdapter navigationAdapter;
    private EditText searchEdit;
    private TextView resultsView;
    /**
     * Set by any change to history or favorites; onStop saves the stores only when it is true.
     */
    public boolean historyChanged;
    private MenuItem favoriteMenuItem;
    /**
     * The word and dictionary of the last search, used by the favorite menu action; null before
     * any search.
     */
    private FavHistoryElement currentElement;
    private LinkedList<FavHistoryElement> history;
    private LinkedList<FavHistoryElement> favorites;
    /**
     * Position in the history list while browsing it; -1 means none yet, and a search added to
     * history sets 0. Index 0 is the newest search because entries are added at the front.
     */
    private int historyIndex = -1;
    private View backButton;
    private View forwardButton;
    private DictionaryProvider currentDictionary;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Built only when ads are shown and a licence key is present, so purchaseAdRemoval and
     * onActivityResult check it for null.
     */
    private IapHelper iapHelper;

    private ResultsCallback resultsCallback = new SearchWordsSuggestionListener(this);
    private LookupCallback lookupCallback= new SearchWordsInventoryListener(this);
    private PurchaseCallback purchaseCallback = new SearchWordsPurchaseListener(this);

    // Accessors used by the activity's listener classes
    public static DictionaryProvider getCurrentDictionary(SearchWordsActivity activity) {
        return activity.currentDictionary;
    }

    public static IapHelper setIapHelper(SearchWordsActivity activity, IapHelper helper) {
        activity.iapHelper = helper;
        return helper;
    }

    public static void performSearch(SearchWordsActivity activity, String word, DictionaryKey key, boolean updateEditText, boolean addToHistory) {
        activity.search(word, key, updateEditText, addToHistory);
    }

    public static EditText getSearchEdit(SearchWordsActivity activity) {
        return activity.searchEdit;
    }

    public static IapHelper getIapHelper(SearchWordsActivity activity) {
        return activity.iapHelper;
    }

    public static LookupCallback getLookupCallback(SearchWordsActivity activity) {
        return activity.lookupCallback;
    }

    public static void disableAds(SearchWordsActivity activity) {
        activity.disableAdsInternal();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_words);

        if (!isTablet(this)) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        adView = (AdView) findViewById(R.id.adView);
        // When ads are off the banner is hidden and neither billing nor the interstitial is set
        // up, so iapHelper and interstitialAd stay null.
        if (adView != null) {
            if (AdSettings.getInstance().isAdsFree()) {
                adView.setVisibility(View.GONE);
            } else {
                initIap();
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);

                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_unit_id));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new SearchWordsAdListener(this));
            }
        }

        navigationAdapter = new SearchWordsDropdownAdapter(this);
        getSupportActionBar().setListNavigationCallbacks(navigationAdapter, this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The first registry entry is the starting dictionary until a search or a dropdown choice
        // changes it.
        currentDictionary = DictionaryRegistry.DICTIONARIES[0];
        searchEdit = (EditText) findViewById(R.id.search_edit_text);
        searchEdit.setOnEditorActionListener(new SearchWordsEditorActionListener(this));
        resultsView = (TextView) findViewById(R.id.results_text_view);
        resultsView.setMovementMethod(LinkMovementMethod.getInstance());

        history = HistoryStore.getInstance().getElements();
        favorites = FavoritesStore.getInstance().getElements();

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        forwardButton = findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_words_activity, menu);
        favoriteMenuItem = menu.findItem(R.id.action_add_favorite);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_add_favorite:
            // The menu item's title doubles as its state: search, addFavorite and removeFavorite
            // set it, so a title equal to the add text means the current element is not yet a
            // favorite.
            if (favoriteMenuItem.getTitle().equals(getString(R.string.search_words_activity_menu_add_fav))) {
                addFavorite(currentElement);
            } else { //Remove
                removeFavorite(currentElement);
            }
            break;
        case R.id.action_favorites:
            Intent intent = new Intent(this, FavHistoryListActivity.class);
            // Request codes 100 and 101 come back to onActivityResult, which runs the word picked
            // in the list.
            intent.putExtra("list_type", 2);
            startActivityForResult(intent, 101);
            return true;
        case R.id.action_history:
            intent = new Intent(this, FavHistoryListActivity.class);
            intent.putExtra("list_type", 1);
            startActivityForResult(intent, 100);
            return true;
        case R.id.action_remove_ads:
            purchaseAdRemoval();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onStop() {
        // The favorites store is also saved on historyChanged, since addFavorite and
        // removeFavorite set that same flag.
        if (historyChanged) {
            HistoryStore.getInstance().save();
        }
        if (historyChanged) {
            FavoritesStore.getInstance().save();
        }
        super.onStop();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back_button:
            // Back moves to older entries, since index 0 is the newest: with three entries and
            // historyIndex 0, back goes to 1, then 2, and then the check stops it. The search
            // passes false for addToHistory, so the list and the index stay as they are.
            if (historyIndex + 1 < history.size()) {
                historyIndex++;
                FavHistoryElement element = history.get(historyIndex);
                search(element.getWord(), element.getDictionaryKey(), true, false);
            }
            break;
        case R.id.forward_button:
            // Forward moves toward newer entries and stops at index 0.
            if (historyIndex - 1 >= 0) {
                historyIndex--;
                FavHistoryElement element = history.get(historyIndex);
                search(element.getWord(), element.getDictionaryKey(), true, false);
            }
            break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    private void search(String word, DictionaryKey key, boolean updateEditText, boolean addToHistory) {
        hideKeyboard();
        showInterstitialIfDue();
        // Lowercasing happens before the element is built, so history and favorites store the word
        // in lower case whatever was typed.
        word = word.toLowerCase();

        if (updateEditText) {
            searchEdit.setText(word);
            searchEdit.setSelection(searchEdit.getText().length());
        }
        // Sets currentDictionary from the key and moves the dropdown to the matching entry; the
        // element below takes its kind from that provider.
        selectDictionary(key);

        currentElement = new FavHistoryElement(currentDictionary.getKind(), word);
        if (addToHistory) {
            historyChanged = true;
            // An equal entry is taken out first, so a repeated search moves to the front instead
            // of appearing twice.
            if (history.contains(currentElement)) {
                history.remove(currentElement);
            }
            history.addFirst(currentElement);
            // The new entry is the one shown, so back and forward count from it.
            historyIndex = 0;
        }

        // Sets the favorite action's title and icon for the new element, which decides whether the
        // next tap adds or removes it.
        if (favorites.contains(currentElement)) {
            favoriteMenuItem.setTitle(R.string.search_words_activity_menu_remove_fav);
            favoriteMenuItem.setIcon(R.drawable.ic_action_remove_fav);
        } else {
            favoriteMenuItem.setTitle(R.string.search_words_activity_menu_add_fav);
            favoriteMenuItem.setIcon(R.drawable.ic_action_add_fav);
        }
        // Results appear in resultsView; the provider also receives resultsCallback, which was
        // built with this activity.
        currentDictionary.render(this, resultsView, word, resultsCallback);
    }

    private void showInterstitialIfDue() {
        if (!AdSettings.getInstance().isAdsFree()) {
            adCounter++;
            // With ads on, the counter reaches 6 on the sixth search, resets to 0, and the
            // interstitial shows if it has loaded; a search that finds it not yet loaded still
            // resets the count.
            if (adCounter > 5) {
                adCounter = 0;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    @Override public boolean onNavigationItemSelected(int position, long id) {
        // The dropdown also reports the selection that selectDictionary made for a search already
        // run there; only a change of dictionary runs the query again.
        if (DictionaryRegistry.DICTIONARIES[position] == currentDictionary) return true;
        currentDictionary = DictionaryRegistry.DICTIONARIES[position];
        // A dictionary change with text in the box reruns that text in the new dictionary and adds
        // it to history; with an empty box only the dictionary changes.
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            search(searchEdit.getText().toString(), currentDictionary.getKind(), false, true);
        }
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The history (100) and favorites (101) lists return the chosen element under
            // "selected_word"; it is searched again without being added to history.
            case 100:
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        FavHistoryElement element = data.getParcelableExtra("selected_word");
                        if (element != null) {
                            search(element.getWord(), element.getDictionaryKey(), true, false);
                        }
                    }
                }
                break;
            default:
                // Any other request code, such as the purchase's 10001, goes to the billing helper
                // when it exists.
                if (iapHelper != null) {
                    iapHelper.handleActivityResult(requestCode, resultCode, data);
                }
        }
    }

    private void selectDictionary(DictionaryKey key) {
        currentDictionary = DictionaryKey.getProvider(key);
        // Finds the dropdown position whose provider kind equals the key; if none matches, the
        // dropdown is left as it was.
        for (int i = 0; i < DictionaryRegistry.DICTIONARIES.length; i++) {
            if (DictionaryRegistry.DICTIONARIES[i].getKind().equals(key)) {
                getSupportActionBar().setSelectedNavigationItem(i);
                break;
            }
        }
    }

    private void addFavorite(FavHistoryElement element) {
        // A null element or empty word, as before the first search, is ignored; otherwise an equal
        // entry is moved to the front rather than duplicated.
        if (element != null && !TextUtils.isEmpty(element.getWord())) {
            if (favorites.contains(element)) {
                favorites.remove(element);
            }
            favorites.addFirst(element);
            historyChanged = true;
            favoriteMenuItem.setIcon(R.drawable.ic_action_remove_fav);
            favoriteMenuItem.setTitle(R.string.search_words_activity_menu_remove_fav);
        }
    }

    private void removeFavorite(FavHistoryElement element) {
        // Removes the element if present; the menu switches back to add either way.
        favorites.remove(element);
        historyChanged = true;
        favoriteMenuItem.setIcon(R.drawable.ic_action_add_fav);
        favoriteMenuItem.setTitle(R.string.search_words_activity_menu_add_fav);
    }

    private void initIap() {
        String key = getString(R.string.licence_key);
        // Billing is set up only when a licence key string is configured; otherwise iapHelper
        // stays null and purchaseAdRemoval shows an alert.
        if (!TextUtils.isEmpty(key)) {
            iapHelper = new IapHelper(this, getString(R.string.licence_key));
            iapHelper.startSetup(new SearchWordsBillingSetupListener(this));
        }
    }

    private void purchaseAdRemoval() {
        if (iapHelper != null) {
            // Starts the purchase of the "ads_free" product with request code 10001;
            // purchaseCallback gets the outcome, and the activity result reaches the helper
            // through onActivityResult's default branch.
            iapHelper.launchPurchaseFlow(this, "ads_free", 10001, purchaseCallback, "");
        } else {
            showAlert(getString(R.string.dialog_cannot_reach_iap));
        }
    }

    private void disableAdsInternal() {
        // Marks ads as off in AdSettings, so showInterstitialIfDue stops counting and onCreate of
        // later instances skips ad setup, then hides the banner here.
        AdSettings.getInstance().setAdsFree(true);
        adView.setVisibility(View.GONE);
    }

    public void logError(String msg) {
        Log.e("SearchWordsActivity", "**** Error: " + msg);
    }

    public void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("SearchWordsActivity", "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * On API 13 and up, reads smallestScreenWidthDp by reflection and treats 600 dp or more as a
     * tablet. On API 11 and 12, it asks whether the layout is at least extra large. Older versions
     * and any reflection failure give false.
     */
    public static boolean isTablet(Context context) {
        try {
            // Compute screen size
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
                Configuration configuration = context.getResources().getConfiguration();
                int screenWidth = configuration.getClass().getDeclaredField("smallestScreenWidthDp").getInt(configuration);
                return screenWidth >= 600;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Configuration configuration = context.getResources().getConfiguration();
                Method method = configuration.getClass().getMethod("isLayoutSizeAtLeast", int.class);
                return (Boolean) method.invoke(configuration, Configuration.SCREENLAYOUT_SIZE_XLARGE);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
