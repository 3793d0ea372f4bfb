/*
 * Caches the word and dictionary-name TextViews of a history row for reuse.
 */
package unnamed;

import android.widget.TextView;

public class FavHistoryViewHolder {
    TextView wordText;
    TextView dictType;

    FavHistoryViewHolder() {}
}
