/*
 * Checks the search screen by driving one SearchWordsActivity through the Screens helpers: pick
 * switches the dictionary, search runs a query and returns the result text, tap touches a word in
 * that text and returns what follows, and results reads the current text. A fresh activity is
 * started before every test, so a dictionary picked in one test never carries into the next. Two
 * tests skip the screen to check TextNormalizer and the database copy directly.
 */
package com.zalnerel.dictionary;

import static com.zalnerel.dictionary.Screens.pick;
import static com.zalnerel.dictionary.Screens.search;
import static com.zalnerel.dictionary.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.DictionaryDatabaseHelper;
import unnamed.DictionaryKey;
import unnamed.TextNormalizer;

/** Jobs 1 to 6 and 14: the seven dictionaries searched from the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchWordsActivity activity;

    @Before
    public void startApp() {
        activity = Screens.start().get();
    }

    /**
     * Fails unless the first line is the not-found header, then returns the remaining lines in
     * shown order. String.split drops trailing empty strings, so a final newline adds no empty
     * suggestion: "Mot introuvable. Suggestions :\nMANGER\nMARCHER\n" gives [MANGER, MARCHER].
     */
    private static List<String> suggestions(String results) {
        List<String> lines = Arrays.asList(results.split("\n"));
        assertEquals("Mot introuvable. Suggestions :", lines.get(0));
        return lines.subList(1, lines.size());
    }

    @Test
    public void definitionShowsWordGrammarDefinitionAndSpellingDifficulties() {
        // The capitalised, accented query still matches the entry headed "été"; startsWith lets
        // more text follow the spelling section.
        String results = search(activity, "Été");
        assertTrue(results, results.startsWith("> été\nn. m.\nSaison la plus chaude de l'année.\n\n\nDifficultés orthographiques\n"
                + "Ne pas confondre avec le participe passé du verbe être.\n"));
    }

    @Test
    public void expressionsHomonymsConjugationsAndCitations() {
        pick(activity, DictionaryKey.EXPRESSIONS);
        assertEquals("> avoir le cafard\nloc. verb.\nÊtre triste, mélancolique.\n", search(activity, "avoir le cafard"));
        assertEquals("> coup de foudre\nAmour soudain et violent.\n", search(activity, "coup de foudre"));
        pick(activity, DictionaryKey.HOMONYMES);
        assertTrue(search(activity, "vert").contains("> verre\nMatière dure et transparente.\n> vers\nLigne d'un poème.\n"));
        pick(activity, DictionaryKey.CONJUGATIONS);
        assertTrue(search(activity, "être").startsWith("Conjugaison du verbe être\nIndicatif présent\nje suis\ntu es\nil est\n"
                + "nous sommes\nvous êtes\nils sont\nIndicatif imparfait\nj'étais\n"));
        pick(activity, DictionaryKey.CITATIONS);
        assertEquals("Le cœur a ses raisons que la raison ne connaît point.\nBlaise Pascal\nPensées\n", search(activity, "cœur"));
    }

    @Test
    public void bilingualDefinitionsThenTheirExpressions() {
        pick(activity, DictionaryKey.DEFINITION_EN_FR);
        // Both "house" entries come back, noun then verb, each closed by a blank line; their
        // EXPRESSIONS put the French phrase first, while the French-to-English result below puts
        // the English phrase first.
        assertEquals("> house\nn.\nmaison, habitation\n\nEXPRESSIONS: \ntenir la maison : to keep house\n"
                + "aux frais de la maison : on the house\n\n> house\nv. tr.\nloger, héberger\n\n", search(activity, "house"));
        pick(activity, DictionaryKey.DEFINITION_FR_EN);
        assertEquals("> maison\nn. f.\nhouse, home\n\nEXPRESSIONS: \ncountry house : maison de campagne\n\n", search(activity, "maison"));
    }

    @Test
    public void unknownWordShowsSuggestionsAndTappingOneSearchesIt() {
        List<String> found = suggestions(search(activity, "mangerz"));
        assertEquals(17, found.size());
        assertEquals("manger", found.get(0));
        assertTrue(tap(activity, "manger").startsWith("> manger\nv. tr.\nPrendre un aliment."));
    }

    @Test
    public void eachKeyIsSuggestedOnceAcrossTheShortenedPrefixes() {
        pick(activity, DictionaryKey.CONJUGATIONS);
        // Conjugation keys are upper case, and each key is listed only once.
        assertEquals(Arrays.asList("MANGER", "MARCHER"), suggestions(search(activity, "mangerz")));
        pick(activity, DictionaryKey.DEFINITION_EN_FR);
        // English-to-French gives no not-found header, only the suggested words, so the text is
        // split directly instead of through suggestions().
        assertEquals(Arrays.asList("house", "home"), Arrays.asList(search(activity, "housez").split("\n")));
        pick(activity, DictionaryKey.CITATIONS);
        assertEquals(Arrays.asList("pensée"), suggestions(search(activity, "pensez")));
        assertTrue(tap(activity, "pensée").startsWith("Je pense, donc je suis."));
    }

    @Test
    public void tappingAWordInAResultSearchesItInTheDictionaryTheResultNames() {
        search(activity, "maison");
        assertTrue(tap(activity, "habitation").startsWith("> habitation\nn. f.\nLieu où l'on demeure."));
        pick(activity, DictionaryKey.DEFINITION_EN_FR);
        search(activity, "house");
        // an English word's definition is French: its words are looked up from French to English
        assertTrue(tap(activity, "maison").startsWith("> maison\nn. f.\nhouse, home"));
        // The selected navigation index follows DictionaryKey order, so the switch to
        // French-to-English shows in the picker.
        assertEquals(DictionaryKey.DEFINITION_FR_EN.ordinal(), activity.getSupportActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void pickingAnotherDictionaryRunsTheQueryAgainThere() {
        search(activity, "maison");
        pick(activity, DictionaryKey.DEFINITION_FR_EN);
        // No new search is made: picking the dictionary reruns the query already entered.
        assertTrue(Screens.results(activity).startsWith("> maison\nn. f.\nhouse, home"));
    }

    @Test
    public void normalizeGivesTheStoredKeyForm() {
        // Upper-casing here limits the check to trimming and accent removal; the next line shows
        // lower-case input stays lower case.
        assertEquals("ETE", TextNormalizer.normalize(" Été ").toUpperCase());
        assertEquals("pensee", TextNormalizer.normalize("pensée"));
    }

    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsKeepIt() throws Exception {
        SQLiteDatabase db = DictionaryApplication.getInstance().getDatabase();
        db.execSQL("DELETE FROM Dictionnaire_recherches WHERE CLE = ?", new Object[] {"MAISON"});
        // A second createDatabase must keep the existing database: the deleted MAISON row stays
        // gone, leaving 19 rows, and maison is no longer found.
        new DictionaryDatabaseHelper(DictionaryApplication.getInstance()).createDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM Dictionnaire_recherches", null);
        c.moveToFirst();
        assertEquals(19, c.getInt(0));
        c.close();
        assertFalse(search(activity, "maison").startsWith("> maison"));
    }
}
