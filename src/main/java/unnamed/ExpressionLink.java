/*
 * Reads NumDef and the English and French texts of one expression row; the number equals
 * BilingualEntry.getNumber for the definition the expression belongs to.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Dictionnaire_af_expressions or Dictionnaire_fa_expressions: an expression in both
 * languages, under the number (NumDef) of the definition it belongs to.
 */
class ExpressionLink {
    private final int number;
    /**
     * Unlike the number, the two texts are not final, so the setters can replace them after the
     * row is read.
     */
    private String englishText;
    private String frenchText;

    ExpressionLink(Cursor c) {
        number = c.getInt(c.getColumnIndex("NumDef"));
        englishText = c.getString(c.getColumnIndex("Anglais"));
        frenchText = c.getString(c.getColumnIndex("Francais"));
    }

    public int getNumber() {
        return number;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public String getFrenchText() {
        return frenchText;
    }

    public void setFrenchText(String frenchText) {
        this.frenchText = frenchText;
    }
}
