package unnamed;

/**
 * Builds the SQL for the verb tables. Each query is rebuilt and logged on every call, and the
 * caller must bind each "?".
 */
class VerbQueries {

    /**
     * Get the query for finding the verb ids
     *
     * @return the query needed to select the ids of a verb
     */
    public static final String getVerbIdsQuery() {
        // One placeholder: the verb text, matched exactly against Verbe.
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append("id");
        query.append(" FROM ");
        query.append("Conjugaisons_verbes");
        query.append(" WHERE ");
        query.append("Verbe=? ");

        Log.log("Query", "getVerbIdsQuery:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for getting the definition of a verb
     */
    public static final String getVerbDefinitionQuery() {
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append("Conjugaisons_definitions");
        query.append(" WHERE ");
        query.append("Verbe=? ");

        Log.log("Query", "getVerbDefinitionQuery:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for getting the conjugation tenses
     */
    public static final String getConjugationTempsQuery() {
        // There is no WHERE clause and no placeholder, so rawQuery gets no bind arguments and
        // reads the whole table.
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");
        query.append(" * ");
        query.append(" FROM ");
        query.append("Conjugaisons_temps");


        Log.log("Query", "getConjugationTemps:\n" + query.toString());
        return query.toString();
    }

    /**
     * Get the query for finding the verbs matching a LIKE pattern
     *
     * @return the query needed to find the suggestions
     */
    public static String getSuggestionsForWordQuery() {
        // build a db query and return it
        StringBuffer query = new StringBuffer();
        // Returns the Verbe column, not AFFI. The bound argument is the full LIKE pattern,
        // wildcards included.
        query.append("SELECT ");
        query.append("Verbe");
        query.append(" FROM ");
        query.append("Conjugaisons_verbes");
        query.append(" WHERE ");
        query.append("Verbe");
        query.append(" LIKE ");
        query.append("?");

        // log the query
        Log.log("Query", "getSuggestionsForWord:\n" + query.toString());

        return query.toString();
    }


}
