/*
 * Does nothing on SDK levels before Ice Cream Sandwich: create returns null, isFinished reports
 * true, and onPull, onRelease and draw report false, so callers see a finished effect that never
 * draws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

class EdgeEffectStub implements EdgeEffectImpl {
	@Override
	public Object create(Context context) {
		return null;
	}

	@Override
	public void setSize(Object edgeEffect, int width, int height) {
		
	}

	@Override
	public boolean isFinished(Object edgeEffect) {
		return true;
	}

	@Override
	public void finish(Object edgeEffect) {
		
	}

	@Override
	public boolean onPull(Object edgeEffect, float deltaDistance) {
		return false;
	}

	@Override
	public boolean onRelease(Object edgeEffect) {
		return false;
	}

	@Override
	public boolean draw(Object edgeEffect, Canvas canvas) {
		return false;
	}
}
