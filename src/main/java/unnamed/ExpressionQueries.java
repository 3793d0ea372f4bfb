package unnamed;

/**
 * Defines the queries used in the expressions dictionary
 */
class ExpressionQueries {

    /**
     * Get the query for finding the research word
     *
     * @return the query needed to find the word
     */
    public static final String getResearchWordQuery() {
        // Selects every column. Callers read NUMOT from the first row matching the normalized,
        // upper-cased key.
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append("Expression_recherches");
        query.append(" WHERE ");
        query.append("CLE=? ");

        Log.log("Query", "getResearchWord:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for getting the definitions from the given word id
     */
    public static String getDefinitionsQuery() {
        // CLE here is bound to the decimal text of the NUMOT found by getResearchWordQuery, not to
        // the search text.
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append("Expressions_definitions");
        query.append(" WHERE ");
        query.append("CLE=?");

        Log.log("Query", "getDefinitionsWithResearchId:\n" + query.toString());
        return query.toString();

    }

    /**
     * Get the query for finding the expressions whose key matches a LIKE pattern
     *
     * @return the query needed to find the suggestions
     */
    public static String getSuggestionsForWordQuery() {
        // build a db query and return it
        final StringBuffer query = new StringBuffer();
        // Uses the same table as the key lookup and returns AFFI. The argument is the whole LIKE
        // pattern, e.g. "avoi%".
        query.append("SELECT ");
        query.append("AFFI");
        query.append(" FROM ");
        query.append("Expression_recherches");
        query.append(" WHERE ");
        query.append("CLE");
        query.append(" LIKE ");
        query.append("?");

        // log the query
        Log.log("Query", "getSuggestionsForWord:\n" + query.toString());

        return query.toString();

    }
}
