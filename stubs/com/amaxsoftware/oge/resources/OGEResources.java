// Stand-in for the engine's resources: drawers and GL textures by name.
package com.amaxsoftware.oge.resources;

import com.amaxsoftware.oge.objects.IDrawer;

import java.util.HashMap;
import java.util.Map;

public class OGEResources {
    private final Map<String, IDrawer> drawers = new HashMap<>();
    private final Map<String, Integer> textures = new HashMap<>();

    public IDrawer getDrawer(String name) { return drawers.get(name); }

    public void addDrawer(String name, IDrawer drawer) { drawers.put(name, drawer); }

    public int getTexture(String name) { return textures.get(name); }

    public void addTexture(String name, int texture) { textures.put(name, texture); }
}
