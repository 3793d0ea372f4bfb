/*
 * Adds NumDef to the definition row; ExpressionLink rows carry the same number, so a definition
 * and its expressions are paired by equal numbers.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Dictionnaire_af or Dictionnaire_fa: word, grammar and definition as in DefinitionEntry;
 * the number (NumDef) ties it to its expressions.
 */
class BilingualEntry extends DefinitionEntry {
    private final int number;

    BilingualEntry(Cursor c) {
        super(c);
        number = c.getInt(c.getColumnIndex("NumDef"));
    }

    public int getNumber() {
        return number;
    }
}
