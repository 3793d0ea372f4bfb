/*
 * Ad listener for SearchWordsActivity whose onAdClosed only defers to the base AdListener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsAdListener extends AdListener {
    final SearchWordsActivity activity;

    public SearchWordsAdListener(SearchWordsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
