// Stand-in for the engine's random group: makes sprites from a scene file's <group> element.
package com.amaxsoftware.oge.objects.random;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.LifeTime;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.List;

public class RandomGroup {
    private final OGEContext ctx;
    private final Parameters params;
    private final List<AObjectConfigurator> configurators = new ArrayList<>();
    private final float interval;
    private boolean enabled = true;
    private long sinceSpawn;

    public RandomGroup(OGEContext ctx, Parameters params) {
        this.ctx = ctx;
        this.params = params;
        interval = params.getFloat("interval", 0);
    }

    public String getName() { return params.get("name"); }

    public List<AObjectConfigurator> getConfigurators() { return configurators; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /**
     * A sprite with the group's texture, drawer and size, values drawn from its ranges, then each
     * configurator run on it. It is not added to the scene.
     */
    public SceneObject generate() {
        Sprite sprite = new Sprite(ctx.getScene(), this, ctx.getResources().getTexture(params.get("texture")));
        sprite.setModelDrawer(ctx.getResources().getDrawer(params.get("drawer")));
        sprite.setSize(params.getFloat("width", 1), params.getFloat("height", 1));
        sprite.getPosition()[0] = params.getRandom("x");
        sprite.getPosition()[1] = params.getRandom("y");
        sprite.getSpeed()[0] = params.getRandom("speedX");
        sprite.getSpeed()[1] = params.getRandom("speedY");
        sprite.setWeight(params.getRandom("weight"));
        float[] life = params.getRange("life");
        if (life != null) sprite.getBehaviours().add(new LifeTime(ctx, (int) life[0], (int) life[1]));
        for (AObjectConfigurator configurator : configurators) {
            configurator.configurate(sprite, ctx);
        }
        return sprite;
    }

    /**
     * Adds one object every interval ms while enabled and below max live objects; an interval of
     * 0 spawns nothing.
     */
    public void spawn(long dt) {
        if (!enabled || interval <= 0) return;
        sinceSpawn += dt;
        if (sinceSpawn < interval) return;
        sinceSpawn = 0;
        int live = 0;
        for (SceneObject obj : ctx.getObjects()) {
            if (obj.getGroup() == this) live++;
        }
        if (live < params.getFloat("max", Integer.MAX_VALUE)) ctx.getObjects().addObject(generate());
    }
}
