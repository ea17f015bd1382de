// Stand-in for the engine's scene: an identity view and an orthographic projection centred on 0.
package com.amaxsoftware.oge.scene;

import android.opengl.Matrix;

public class Scene {
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final int surfaceWidth, surfaceHeight;
    private float width, height;

    public Scene(int surfaceWidth, int surfaceHeight) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        Matrix.setIdentityM(viewMatrix, 0);
        setWidth(surfaceWidth);
    }

    /**
     * The height follows from the surface's aspect.
     */
    public void setWidth(float width) {
        this.width = width;
        height = width * surfaceHeight / surfaceWidth;
        Matrix.orthoM(projectionMatrix, 0, -width / 2, width / 2, -height / 2, height / 2, -10000, 10000);
    }

    /**
     * A surface point in pixels, y down, as a scene point, y up.
     */
    public float[] toScenePoint(float x, float y) {
        return new float[]{(x / surfaceWidth - .5f) * width, (.5f - y / surfaceHeight) * height, 0};
    }

    public float[] getViewMatrix() { return viewMatrix; }

    public float[] getProjectionMatrix() { return projectionMatrix; }
}
