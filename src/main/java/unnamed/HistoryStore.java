package unnamed;

/**
 * The search history, newest first.
 */
public class HistoryStore {
    /**
     * Created on the first getInstance from the "history" file; tests null it by reflection to
     * force a reload.
     */
    private static FavHistoryStore instance;

    public static FavHistoryStore getInstance() {
        if (instance == null) {
            instance = new FavHistoryStore("history");
        }
        return instance;
    }
}
