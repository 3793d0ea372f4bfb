package unnamed;

/**
 * Defines the queries used in the bilingual dictionaries
 */
class ResearchQueries {

    /**
     * Get the query for finding the research word
     *
     * @return the query needed to find the word
     */
    public static final String getResearchIdQuery(String researchTable) {
        // Table names cannot be bound as "?" parameters, so they are appended as text. The only
        // values passed in are the fixed research tables set per instance.
        final StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append("NUMOT");
        query.append(" FROM ");
        query.append(researchTable);
        query.append(" WHERE ");
        // SQLite column names are case-insensitive, so this cle is the same CLE column used by the
        // suggestion query.
        query.append("cle=? ");

        Log.log("Query", "getResearchIdForWord:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for getting the definitions from the given word id
     */
    public static String getDefinitionsQuery(String definitionTable) {
        // Numero is bound to the decimal text of NUMOT, and the table is one of the fixed
        // definition tables.
        final StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append(definitionTable);
        query.append(" WHERE ");
        query.append("Numero=?");

        Log.log("Query", "getDefinitionsWithResearchId:\n" + query.toString());
        return query.toString();

    }

    /**
     * Get the query for getting the expressions from a given word id
     */
    public static String getExpressionsQuery(String expressionTable) {
        final StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append(expressionTable);
        query.append(" WHERE ");
        query.append("Numero=?");

        Log.log("Query", "getExpressionsWithResearchId:\n" + query.toString());
        return query.toString();

    }

    /**
     * Get the query for finding the words whose key matches a LIKE pattern
     *
     * @return the query needed to find the suggestions
     */
    public static String getSuggestionsForWordQuery(String table) {
        // build a db query and return it
        final StringBuffer query = new StringBuffer();
        // Returns AFFI. The single argument is the whole LIKE pattern, e.g. "hous%".
        query.append("SELECT ");
        query.append("AFFI");
        query.append(" FROM ");
        query.append(table);
        query.append(" WHERE ");
        query.append("CLE");
        query.append(" LIKE ");
        query.append("?");

        // log the query
        Log.log("Query", "getSuggestionsForWord:\n" + query.toString());

        return query.toString();

    }
}
