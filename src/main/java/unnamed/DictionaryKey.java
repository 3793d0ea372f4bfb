/*
 * Lists the dictionaries with their display labels. getProvider maps a key to its provider by
 * position, so the order of the constants here must match the order of the array in
 * DictionaryRegistry.
 */
package unnamed;

/**
 * Names the seven dictionaries, in the order of DictionaryRegistry.DICTIONARIES; the display name
 * is what the dropdown and the history rows show.
 */
public enum DictionaryKey {
    DEFINITION("Définitions"),
    EXPRESSIONS("Expressions"),
    HOMONYMES("Homonymes"),
    CONJUGATIONS("Conjugaisons"),
    CITATIONS("Citations"),
    DEFINITION_EN_FR("Anglais - Français"),
    DEFINITION_FR_EN("Français - Anglais");

    private final String displayName;

    DictionaryKey(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static DictionaryProvider getProvider(DictionaryKey key) {
        // ordinal() is the declaration index: CITATIONS is 4 and picks DICTIONARIES[4], the
        // CitationsSearchStrategy instance.
        return DictionaryRegistry.DICTIONARIES[key.ordinal()];
    }
}
