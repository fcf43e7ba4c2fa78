// Stand-in for Leonids' ParticleSystem: not served by any registry; plain, draws no particles.
package com.plattysoft.leonids;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Keeps the burst settings the app chains onto it. oneShot only logs the burst; nothing is drawn.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private float speedMin, speedMax;
    private float scaleMin, scaleMax;
    private float rotationSpeedMin, rotationSpeedMax;
    private int initialRotationMin, initialRotationMax;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationSpeedMin = min;
        rotationSpeedMax = max;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int min, int max) {
        initialRotationMin = min;
        initialRotationMax = max;
        return this;
    }

    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        fadeOutMillis = millis;
        fadeOutInterpolator = interpolator;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        Log.d("ParticleSystem", "burst of " + Math.min(numParticles, maxParticles) + " from view "
                + emitter.getId() + " for " + timeToLive + " ms");
    }
}
