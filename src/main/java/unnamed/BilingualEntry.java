package unnamed;

import android.database.Cursor;

/**
 * A row of Dictionnaire_af or Dictionnaire_fa; the number (NumDef) ties it to its expressions.
 */
class BilingualEntry {
    private final int number;
    private final String word;
    private final String grammar;
    private final String definition;

    BilingualEntry(Cursor c) {
        number = c.getInt(c.getColumnIndex("NumDef"));
        word = c.getString(c.getColumnIndex("Mot"));
        grammar = c.getString(c.getColumnIndex("Grammaire"));
        definition = c.getString(c.getColumnIndex("Definition"));
    }

    public int getNumber() {
        return number;
    }

    public String getWord() {
        return word;
    }

    public String getGrammar() {
        return grammar;
    }

    public String getDefinition() {
        return definition;
    }
}
