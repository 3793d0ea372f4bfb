/*
 * Gives an edge glow effect one API for every SDK level. A static block picks EdgeEffectIcs on Ice
 * Cream Sandwich or later and EdgeEffectStub before it. Each instance keeps the opaque object that
 * impl created and hands it back to impl on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public class EdgeEffectCompat {
    private static EdgeEffectImpl impl;
    /**
     * This is null with the stub, which ignores it.
     */
    private Object edgeEffect;

    static {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            impl = new EdgeEffectIcs();
        } else {
            impl = new EdgeEffectStub();
        }
    }

    public EdgeEffectCompat(Context context) {
        edgeEffect = impl.create(context);
    }

    public void setSize(int width, int height) {
        impl.setSize(edgeEffect, width, height);
    }

    public boolean isFinished() {
        return impl.isFinished(edgeEffect);
    }

    public void finish() {
        impl.finish(edgeEffect);
    }

    public boolean onPull(float deltaDistance) {
        return impl.onPull(edgeEffect, deltaDistance);
    }

    public boolean onRelease() {
        return impl.onRelease(edgeEffect);
    }

    public boolean draw(Canvas canvas) {
        return impl.draw(edgeEffect, canvas);
    }


}
