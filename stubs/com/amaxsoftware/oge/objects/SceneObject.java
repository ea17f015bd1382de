// Stand-in for the engine's SceneObject: an object that moves, ages and is drawn by its drawer.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.behaviours.IBehaviour;
import com.amaxsoftware.oge.objects.random.RandomGroup;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.scene.Scene;

import java.util.ArrayList;
import java.util.List;

public class SceneObject {
    public interface IOnTouchListener {
        void onTouch(MotionEvent e, SceneObject obj, OGEContext ctx, float[] screenPoint, float[] scenePoint);
    }

    private final Scene scene;
    private final RandomGroup group;
    private final float[] position = new float[3];
    private final float[] speed = new float[3];
    private final float[] modelMatrix = new float[16];
    private final List<IBehaviour> behaviours = new ArrayList<>();
    private float width, height, weight, fParam1;
    private long lifeTime;
    private IDrawer modelDrawer;
    private boolean touchable;
    private SpriteTouchDetector touchDetector;
    private IOnTouchListener onTouchListener;

    public SceneObject(Scene scene, RandomGroup group) {
        this.scene = scene;
        this.group = group;
    }

    /**
     * Objects of a switched off group are neither moved, drawn nor touched.
     */
    public boolean isActive() { return group == null || group.isEnabled(); }

    /**
     * Ages the object by dt ms, moves it by speed per second and runs its behaviours.
     */
    public void update(long dt) {
        lifeTime += dt;
        for (int i = 0; i < 3; i++) {
            position[i] += speed[i] * dt / 1000f;
        }
        for (IBehaviour behaviour : new ArrayList<>(behaviours)) {
            behaviour.update(this);
        }
    }

    public void draw() {
        if (modelDrawer != null) modelDrawer.draw(this);
    }

    /**
     * Handed on to the listener when the object is touchable and its detector reports a hit.
     */
    public boolean touch(MotionEvent e, OGEContext ctx, float[] screenPoint, float[] scenePoint) {
        if (!touchable || touchDetector == null || onTouchListener == null
                || !touchDetector.isTouched(this, scenePoint)) return false;
        onTouchListener.onTouch(e, this, ctx, screenPoint, scenePoint);
        return true;
    }

    public float[] getModelMatrix() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, position[0], position[1], position[2]);
        Matrix.scaleM(modelMatrix, 0, width, height, 1);
        return modelMatrix;
    }

    public Model getModel() { return Model.QUAD; }

    public Scene getScene() { return scene; }

    public RandomGroup getGroup() { return group; }

    public float[] getPosition() { return position; }

    public float[] getSpeed() { return speed; }

    public List<IBehaviour> getBehaviours() { return behaviours; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWeight() { return weight; }

    public void setWeight(float weight) { this.weight = weight; }

    public float getfParam1() { return fParam1; }

    public void setfParam1(float fParam1) { this.fParam1 = fParam1; }

    public long getLifeTime() { return lifeTime; }

    public void setLifeTime(long lifeTime) { this.lifeTime = lifeTime; }

    public IDrawer getModelDrawer() { return modelDrawer; }

    public void setModelDrawer(IDrawer modelDrawer) { this.modelDrawer = modelDrawer; }

    public void setTouchable(boolean touchable) { this.touchable = touchable; }

    public void setTouchDetector(SpriteTouchDetector touchDetector) { this.touchDetector = touchDetector; }

    public void setOnTouchListener(IOnTouchListener onTouchListener) { this.onTouchListener = onTouchListener; }
}
