/*
 * Holds the six person forms of one tense row in a fixed array, where index is the person number
 * minus one.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Conjugaisons_definitions: one tense of a verb, its six persons.
 */
class Conjugation {
    private final String[] parts = new String[6];

    Conjugation(Cursor c) {
        for (int i = 0; i < parts.length; i++) {
            // i runs from 0 to 5, which builds the names "Personne1" to "Personne6"; getPart1
            // returns index 0, the Personne1 column.
            parts[i] = c.getString(c.getColumnIndex("Personne" + (i + 1)));
        }
    }

    public String getPart1() {
        return parts[0];
    }

    public String getPart2() {
        return parts[1];
    }

    public String getPart3() {
        return parts[2];
    }

    public String getPart4() {
        return parts[3];
    }

    public String getPart5() {
        return parts[4];
    }

    public String getPart6() {
        return parts[5];
    }
}
