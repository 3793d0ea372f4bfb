package unnamed;

/**
 * DefinitionQueries
 * Defines the queries used in the definitions dictionary
 */
class DefinitionQueries {

    /**
     * Get the query for finding the research word
     *
     * @return the query needed to find the word
     */
    public static final String getResearchWordQuery() {
        // Exact match on CLE. Callers bind the normalized, upper-cased word and read NUMOT from
        // the first row.
        final StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append("NUMOT");
        query.append(" FROM ");
        query.append("Dictionnaire_recherches");
        query.append(" WHERE ");
        query.append("CLE=? ");

        Log.log("Query", "getResearchWord:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for getting the definitions from the given word id
     */
    public static String getDefinitionsQuery() {
        // Numero is bound to the decimal text of the NUMOT found by getResearchWordQuery.
        final StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append("Dictionnaire_definitions");
        query.append(" WHERE ");
        query.append("Numero=?");

        Log.log("Query", "getDefinitionsWithResearchId:\n" + query.toString());
        return query.toString();

    }

    /**
     * Get the query for finding the words whose key matches a LIKE pattern
     *
     * @return the query needed to find the suggestions
     */
    public static String getSuggestionsForWordQuery() {
        // build a db query and return it
        final StringBuffer query = new StringBuffer();
        // Returns AFFI, the column the suggestion code reads. The bound argument is the whole LIKE
        // pattern, e.g. "mais%".
        query.append("SELECT ");
        query.append("AFFI");
        query.append(" FROM ");
        query.append("Dictionnaire_recherches");
        query.append(" WHERE ");
        query.append("CLE");
        query.append(" LIKE ");
        query.append("?");

        // log the query
        Log.log("Query", "getSuggestionsForWord:\n" + query.toString());

        return query.toString();

    }
}
