/*
 * Copies one row's expression, grammar and definition into final fields; unlike DefinitionEntry it
 * reads the columns directly, so each column must be in the query result.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Expressions_definitions.
 */
class ExpressionEntry {
    private final String expression;
    private final String grammar;
    private final String definition;

    ExpressionEntry(Cursor c) {
        expression = c.getString(c.getColumnIndex("Expression"));
        grammar = c.getString(c.getColumnIndex("Grammaire"));
        definition = c.getString(c.getColumnIndex("Definition"));
    }

    public String getExpression() {
        return expression;
    }

    public String getGrammar() {
        return grammar;
    }

    public String getDefinition() {
        return definition;
    }
}
