/*
 * Builds the provider array once, when the class loads, from each search class's shared instance;
 * getProvider indexes it by ordinal, so entry i must serve the i-th key.
 */
package unnamed;

/**
 * The dictionaries in dropdown order; position i holds the provider of DictionaryKey.values()[i].
 */
public class DictionaryRegistry {
    public static final DictionaryProvider[] DICTIONARIES = {
            DefinitionSearch.getInstance(),
            ExpressionSearch.getInstance(),
            HomonymSearch.getInstance(),
            ConjugationsSearchStrategy.getInstance(),
            CitationsSearchStrategy.getInstance(),
            BilingualDictionarySearch.getEnFrInstance(),
            BilingualDictionarySearch.getFrEnInstance()
    };
}
