// Stand-in for the engine's sprite touch detector.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;

public class SpriteTouchDetector {
    /**
     * Hit when the scene point lies inside the object's width x height around its position.
     */
    public boolean isTouched(SceneObject obj, float[] scenePoint) {
        return Math.abs(scenePoint[0] - obj.getPosition()[0]) <= obj.getWidth() / 2
                && Math.abs(scenePoint[1] - obj.getPosition()[1]) <= obj.getHeight() / 2;
    }
}
