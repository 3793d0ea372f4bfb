/*
 * Three static builders return fixed SELECT strings for the citation tables: an exact match on CLE
 * in Citations_recherches, all rows of Citations_definitions for one NUMERO, and CLE with Affi for
 * keys matching a LIKE pattern.
 */
package unnamed;

/**
 * Builds the SQL for citation lookups; each query has one bound ? parameter and is logged through
 * Log on every call.
 */
class CitationsQueries {
	
	public static final String researchIdQuery() {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
			query.append(" * ");
		query.append(" FROM ");
			query.append("Citations_recherches");
		query.append(" WHERE ");
			query.append("CLE");
		query.append("=? ");
		
		// The string is rebuilt and logged on each call, so every caller gets a new String object.
		Log.log("Query", "getResearchIdForWord:\n" + query.toString());
		return query.toString();
	}
	
	public static String definitionsQuery() {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
			query.append(" * ");
		query.append(" FROM ");
			query.append("Citations_definitions");
		query.append(" WHERE ");
			query.append("NUMERO");
		query.append("=?");
		
		Log.log("Query", "getDefinitionsWithResearchId:\n" + query.toString());
		return query.toString();	
	}
	
	public static String suggestionsQuery() {
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
			query.append("CLE");
		query.append(", ");
			query.append("Affi");
		query.append(" FROM ");
		query.append("Citations_recherches");
		query.append(" WHERE ");
		query.append("CLE");
		// Any wildcard comes from the bound argument, since the query text adds none.
		query.append(" LIKE ");
		query.append("?");
		
		Log.log("Query", "getSuggestionsForWord:\n" + query.toString());
		return query.toString();
	}

}
