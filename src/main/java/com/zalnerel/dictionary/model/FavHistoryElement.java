/*
 * Value object pairing a dictionary with a searched word, used as one element of the history and
 * favorites lists. Equality and hash both combine the two fields, so the same word in another
 * dictionary counts as a different entry. The Parcelable side writes the enum name and then the
 * word, and rebuilds the element from them.
 */
package com.zalnerel.dictionary.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DictionaryKey;

/**
 * A searched word and the dictionary it was searched in: one entry of the history or favorites.
 * Two elements are equal when both their dictionary and their word are.
 */
public class FavHistoryElement implements Parcelable {
    private final DictionaryKey dictionaryKey;
    private final String word;

    public FavHistoryElement(DictionaryKey dictionaryKey, String word) {
        this.dictionaryKey = dictionaryKey;
        this.word = word;
    }

    public DictionaryKey getDictionaryKey() {
        return dictionaryKey;
    }

    public String getWord() {
        return word;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FavHistoryElement)) {
            return false;
        }
        FavHistoryElement e = (FavHistoryElement) o;
        // Enum constants are singletons, so comparing the keys by identity is enough; word must be
        // non-null or equals throws.
        return dictionaryKey == e.dictionaryKey && word.equals(e.word);
    }

    @Override
    public int hashCode() {
        return 31 * dictionaryKey.hashCode() + word.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dictionaryKey.name());
        dest.writeString(word);
    }

    public static final Creator<FavHistoryElement> CREATOR = new Creator<FavHistoryElement>() {
        @Override
        public FavHistoryElement createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString gives the key name
            // and the second gives the word, matching the order writeToParcel uses.
            return new FavHistoryElement(DictionaryKey.valueOf(source.readString()), source.readString());
        }

        @Override
        public FavHistoryElement[] newArray(int size) {
            return new FavHistoryElement[size];
        }
    };
}
