/*
 * Static wrappers that cast the opaque object to android.widget.EdgeEffect and call the matching
 * method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

class EdgeEffectStaticHelper {

	public static Object create(Context context) {
		return new EdgeEffect(context);
	}

	public static void setSize(Object o, int width, int height) {
		((EdgeEffect) o).setSize(width, height);
	}

	public static boolean isFinished(Object o) {
		return ((EdgeEffect) o).isFinished();
	}

	public static void finish(Object o) {
		((EdgeEffect) o).finish();
	}

	public static boolean onPull(Object o, float deltaDistance) {
		((EdgeEffect) o).onPull(deltaDistance);
		// Returns true after any pull; the platform's own result is not used.
		return true;
	}

	public static boolean onRelease(Object o) {
		EdgeEffect e = ((EdgeEffect) o);
		e.onRelease();
		// Returns isFinished after the release, so true means nothing is left to animate.
		return e.isFinished();
	}

	public static boolean draw(Object o, Canvas canvas) {
		return ((EdgeEffect) o).draw(canvas);
	}

}
