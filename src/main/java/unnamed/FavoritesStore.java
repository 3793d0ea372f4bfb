package unnamed;

/**
 * The favorite words, newest first.
 */
public class FavoritesStore {
    /**
     * Created on the first getInstance from the "favorites" file; tests null it by reflection to
     * force a reload.
     */
    private static FavHistoryStore instance;

    public static FavHistoryStore getInstance() {
        if (instance == null) {
            instance = new FavHistoryStore("favorites");
        }
        return instance;
    }
}
