/*
 * Returns the SQL text for each homonym lookup and logs it at debug level on every call. A lookup
 * goes from the word key to NUMOT and then from NUMOT to the definitions row; suggestions match a
 * CLE pattern.
 */
package unnamed;

/**
 * Defines the queries used in the homonyms dictionary
 */
class HomonymQueries {

    /**
     * Exact match on CLE; callers bind the normalized, upper-cased word and read NUMOT.
     */
    public static String getResearchWordQuery() {
        // The word is bound to the ? placeholder by the caller, so it is never written into the
        // SQL text.
        String query = "SELECT NUMOT FROM Homonymes_recherches WHERE CLE=?";
        Log.log("Query", "getResearchWord:\n" + query);
        return query;
    }

    /**
     * Numero is bound to the decimal text of the NUMOT found by getResearchWordQuery.
     */
    public static String getDefinitionsQuery() {
        String query = "SELECT * FROM Homonymes_definitions WHERE Numero=?";
        Log.log("Query", "getDefinitionsWithResearchId:\n" + query);
        return query;
    }

    /**
     * Returns AFFI; the bound argument is the whole LIKE pattern, e.g. "verr%".
     */
    public static String getSuggestionsForWordQuery() {
        String query = "SELECT AFFI FROM Homonymes_recherches WHERE CLE LIKE ?";
        Log.log("Query", "getSuggestionsForWord:\n" + query);
        return query;
    }
}
