/*
 * Implements EdgeEffectImpl for Ice Cream Sandwich and later by forwarding each call unchanged to
 * EdgeEffectStaticHelper. That helper casts the opaque object to android.widget.EdgeEffect, so
 * this class itself never names that type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

class EdgeEffectIcs implements EdgeEffectImpl {
	@Override
	public Object create(Context context) {
		return EdgeEffectStaticHelper.create(context);
	}

	@Override
	public void setSize(Object edgeEffect, int width, int height) {
		EdgeEffectStaticHelper.setSize(edgeEffect, width, height);
	}

	@Override
	public boolean isFinished(Object edgeEffect) {
		return EdgeEffectStaticHelper.isFinished(edgeEffect);
	}

	@Override
	public void finish(Object edgeEffect) {
		EdgeEffectStaticHelper.finish(edgeEffect);
	}

	@Override
	public boolean onPull(Object edgeEffect, float deltaDistance) {
		// The result is always true, because the helper does not use the platform's result for a
		// pull.
		return EdgeEffectStaticHelper.onPull(edgeEffect, deltaDistance);
	}

	@Override
	public boolean onRelease(Object edgeEffect) {
		return EdgeEffectStaticHelper.onRelease(edgeEffect);
	}

	@Override
	public boolean draw(Object edgeEffect, Canvas canvas) {
		return EdgeEffectStaticHelper.draw(edgeEffect, canvas);
	}
}
