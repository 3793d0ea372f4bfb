/*
 * Immutable record that TextNormalizer builds for each link: format leaves the key null so the
 * tapped word itself is searched, while formatSuggestion may pass a separate key.
 */
package unnamed;

/**
 * A tapped link: the text it shows, the key to search (null to search the label) and the
 * dictionary to search in.
 */
public class SuggestionSelection {
    private final String label;
    private final String key;
    private final DictionaryKey dictionary;

    public SuggestionSelection(String label, String key, DictionaryKey dictionary) {
        this.label = label;
        this.key = key;
        this.dictionary = dictionary;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public DictionaryKey getDictionary() {
        return dictionary;
    }
}
