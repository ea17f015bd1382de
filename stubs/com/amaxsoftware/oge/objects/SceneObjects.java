// Stand-in for the engine's list of the objects in the scene.
package com.amaxsoftware.oge.objects;

import java.util.ArrayList;

public class SceneObjects extends ArrayList<SceneObject> {
    public void addObject(SceneObject obj) { add(obj); }
}
