// Stand-in for the engine's OGEContext: what one running scene holds.
package com.amaxsoftware.oge;

import android.content.Context;

import com.amaxsoftware.oge.objects.SceneObjects;
import com.amaxsoftware.oge.objects.random.RandomObjects;
import com.amaxsoftware.oge.resources.OGEResources;
import com.amaxsoftware.oge.scene.Scene;

public class OGEContext {
    private final Context context;
    private final Scene scene;
    private final OGEResources resources = new OGEResources();
    private final RandomObjects randomObjects = new RandomObjects();
    private final SceneObjects objects = new SceneObjects();

    public OGEContext(Context context, int surfaceWidth, int surfaceHeight) {
        this.context = context;
        scene = new Scene(surfaceWidth, surfaceHeight);
    }

    public Context getContext() { return context; }

    public Scene getScene() { return scene; }

    public OGEResources getResources() { return resources; }

    public RandomObjects getRandomObjects() { return randomObjects; }

    public SceneObjects getObjects() { return objects; }
}
