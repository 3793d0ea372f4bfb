/*
 * Keeps history or favorites in memory, backed by a private file. The constructor loads the file
 * once; callers change the list that getElements returns, and save rewrites the whole file from
 * it. The file holds an int count followed by that many pairs of modified-UTF strings: the key's
 * enum name, then the word.
 */
package unnamed;

import android.content.Context;

import com.zalnerel.dictionary.DictionaryApplication;
import com.zalnerel.dictionary.model.FavHistoryElement;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;

/**
 * A list of searched words kept in a file of the app's own storage: loaded when the store is
 * made, written back by save. HistoryStore and FavoritesStore each hold one.
 */
public class FavHistoryStore {
    private final String fileName;
    private final LinkedList<FavHistoryElement> elements = new LinkedList<FavHistoryElement>();

    FavHistoryStore(String fileName) {
        this.fileName = fileName;
        Context context = DictionaryApplication.getInstance();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(context.openFileInput(fileName)))) {
            for (int count = in.readInt(); count > 0; count--) {
                // Arguments are evaluated left to right, so the first readUTF is the key name and
                // the second is the word, the order save writes them in.
                elements.add(new FavHistoryElement(DictionaryKey.valueOf(in.readUTF()), in.readUTF()));
            }
        } catch (FileNotFoundException e) {
            // nothing saved yet
        } catch (IOException e) {
            // android.util.Log is written in full because this package's own Log class would
            // otherwise be used; on a read error, the entries already read stay in the list.
            android.util.Log.e("FavHistoryStore", "Cannot read " + fileName, e);
        }
    }

    /**
     * The live list, newest first; changes are kept once save is called.
     */
    public LinkedList<FavHistoryElement> getElements() {
        return elements;
    }

    public void save() {
        Context context = DictionaryApplication.getInstance();
        // MODE_PRIVATE replaces the file, and try-with-resources closes the stream, which flushes
        // the buffer.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)))) {
            out.writeInt(elements.size());
            for (FavHistoryElement element : elements) {
                out.writeUTF(element.getDictionaryKey().name());
                out.writeUTF(element.getWord());
            }
        } catch (IOException e) {
            android.util.Log.e("FavHistoryStore", "Cannot write " + fileName, e);
        }
    }
}
