/*
 * Test helpers that drive the search screen like a user and reach private state by reflection.
 * start simulates a new process by clearing static singletons, sets up the activity, and drains
 * the main looper. search, pick and tap each end by idling the looper, so posted work has run
 * before the results are read. get and set turn reflection failures into AssertionError.
 */
package com.zalnerel.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerel.dictionary.activity.SearchWordsActivity;
import com.zalnerel.dictionary.fr_fr.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import unnamed.DictionaryKey;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;

/** Drives the search screen as a user would: start, pick a dictionary, type and search, tap a link. */
final class Screens {
    /** A new process: what the static singletons held is gone, what the app saved stays. */
    static void newProcess() {
        set(HistoryStore.class, "instance", null);
        set(FavoritesStore.class, "instance", null);
        set(SearchWordsActivity.class, "adCounter", 0);
    }

    static ActivityController<SearchWordsActivity> start() {
        newProcess();
        // setup takes the activity from create through resume and makes it visible.
        ActivityController<SearchWordsActivity> controller = Robolectric.buildActivity(SearchWordsActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(SearchWordsActivity activity, DictionaryKey key) {
        // The navigation position is the key's ordinal, which relies on the dropdown listing the
        // dictionaries in enum order.
        activity.getSupportActionBar().setSelectedNavigationItem(key.ordinal());
        idle();
    }

    static String search(SearchWordsActivity activity, String word) {
        EditText edit = (EditText) activity.findViewById(R.id.search_edit_text);
        edit.setText(word);
        // Fires the keyboard's search action, as pressing the search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return results(activity);
    }

    static String results(SearchWordsActivity activity) {
        return ((TextView) activity.findViewById(R.id.results_text_view)).getText().toString();
    }

    /** Taps the link that covers exactly this text in the results. */
    static String tap(SearchWordsActivity activity, String label) {
        TextView view = (TextView) activity.findViewById(R.id.results_text_view);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only a span covering exactly the label matches: format makes one span per word and
            // formatSuggestion one per suggestion, so "main" finds a word link.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                // onClick is called directly, so no touch handling or movement method is involved.
                span.onClick(view);
                idle();
                return results(activity);
            }
        }
        throw new AssertionError("no link " + label + " in " + text);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass is not found.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a field of the object, or a static field when given the class. */
    static void set(Object owner, String name, Object value) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // For a static field the owner argument is ignored, and a boxed value such as 0 is
            // unboxed into an int field.
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
