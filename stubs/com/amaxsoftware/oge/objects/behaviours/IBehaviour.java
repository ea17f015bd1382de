// Stand-in for the engine's behaviours: run on an object every frame, after it moved.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.objects.SceneObject;

public interface IBehaviour {
    void update(SceneObject obj);
}
