// Stand-in for the engine's LifeTime behaviour.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

/**
 * Removes the object from the scene once its life time reaches a limit drawn from [min, max] ms.
 */
public class LifeTime implements IBehaviour {
    private final OGEContext ctx;
    private final long limit;

    public LifeTime(OGEContext ctx, int min, int max) {
        this.ctx = ctx;
        limit = min + Math.round(Math.random() * (max - min));
    }

    @Override
    public void update(SceneObject obj) {
        if (obj.getLifeTime() >= limit) ctx.getObjects().remove(obj);
    }
}
