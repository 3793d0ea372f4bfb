/*
 * Reads a definition-style row into five strings through one helper that accepts absent or null
 * columns, so the same class serves tables with different column sets; BilingualEntry builds on
 * it.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Dictionnaire_definitions, or of Homonymes_definitions (word and homonym text only);
 * a column the row's table lacks reads as empty.
 */
class DefinitionEntry {
    private final String word;
    private final String grammar;
    private final String definition;
    private final String spellingDifficulties;
    private final String homonymDefinition;

    DefinitionEntry(Cursor c) {
        word = column(c, "Mot");
        grammar = column(c, "Grammaire");
        definition = column(c, "Definition");
        spellingDifficulties = column(c, "Difficultes");
        homonymDefinition = column(c, "Homonyme");
    }

    private static String column(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        // getColumnIndex gives -1 for a column the cursor lacks; both that case and SQL NULL
        // become "", so the getters never return null.
        return index < 0 || c.isNull(index) ? "" : c.getString(index);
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

    public String getSpellingDifficulties() {
        return spellingDifficulties;
    }

    public String getHomonymDefinition() {
        return homonymDefinition;
    }
}
