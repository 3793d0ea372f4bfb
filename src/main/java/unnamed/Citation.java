/*
 * Copies one row's quotation, author and book columns out of the cursor at construction, so the
 * object stays readable after the cursor moves or closes.
 */
package unnamed;

import android.database.Cursor;

/**
 * A row of Citations_definitions.
 */
class Citation {
    private final String text;
    private final String author;
    private final String book;

    Citation(Cursor c) {
        text = c.getString(c.getColumnIndex("Citation"));
        author = c.getString(c.getColumnIndex("Auteur"));
        book = c.getString(c.getColumnIndex("Livre"));
    }

    public String getText() {
        return text;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook() {
        return book;
    }
}
