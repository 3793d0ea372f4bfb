/*
 * Caches the name TextView of a dropdown row so getView can skip findViewById.
 */
package unnamed;

import android.widget.TextView;

public class DropdownViewHolder {
    TextView nameText;

    DropdownViewHolder() {}
}
