/*
 * Operations that EdgeEffectCompat delegates, each taking the opaque effect object that create
 * returned; EdgeEffectIcs and EdgeEffectStub implement it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectImpl {
    Object create(Context context);
    void setSize(Object edgeEffect, int width, int height);
    boolean isFinished(Object edgeEffect);
    boolean onPull(Object edgeEffect, float deltaDistance);
    boolean draw(Object edgeEffect, Canvas canvas);
    void finish(Object edgeEffect);
    boolean onRelease(Object edgeEffect);
}
