/*
 * The contract each dictionary implements: render fills the view and reports tapped links through
 * the callback.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * One dictionary: shows a word's entry, or suggestions, in the given view.
 */
public interface DictionaryProvider {
    void render(Context context, TextView textView, String word, ResultsCallback callback);

    DictionaryKey getKind();
}
