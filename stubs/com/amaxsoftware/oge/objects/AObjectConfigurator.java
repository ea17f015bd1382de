// Stand-in for the engine's object configurator: a random group runs each of its configurators on
// every object it makes.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class AObjectConfigurator {
    protected final Parameters params;
    protected final OGEContext ctx;

    public AObjectConfigurator(Parameters params, OGEContext ctx) {
        this.params = params;
        this.ctx = ctx;
    }

    public abstract void configurate(SceneObject obj, OGEContext ctx);

    public abstract AObjectConfigurator copy();
}
