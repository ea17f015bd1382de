// Stand-in for the engine's Sprite: a scene object drawn with one texture.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.random.RandomGroup;
import com.amaxsoftware.oge.scene.Scene;

public class Sprite extends SceneObject {
    private final int texture;

    public Sprite(Scene scene, RandomGroup group, int texture) {
        super(scene, group);
        this.texture = texture;
    }

    public int getTexture() { return texture; }
}
