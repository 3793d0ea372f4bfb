/*
 * Citation suggestion; two are equal when label and key both match, which list contains uses.
 */
package unnamed;

class Suggestion {
	String label;
	String key;
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof Suggestion)) {
			return false;
		}
		Suggestion s = (Suggestion) o;
		return s.label.equals(this.label) && s.key.equals(this.key);
	}
}
