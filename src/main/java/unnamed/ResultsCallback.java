/*
 * TextNormalizer's clickable spans call its one method with the selection each span was built
 * with.
 */
package unnamed;

/**
 * Told when a link in the results (a word or a suggestion) is tapped.
 */
public interface ResultsCallback {
    void onSuggestionSelected(SuggestionSelection source);
}
