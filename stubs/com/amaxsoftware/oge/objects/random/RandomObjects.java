// Stand-in for the engine's random objects: the scene's random groups by name.
package com.amaxsoftware.oge.objects.random;

import com.amaxsoftware.oge.objects.SceneObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RandomObjects {
    private final Map<String, RandomGroup> groups = new LinkedHashMap<>();

    public void addGroup(RandomGroup group) { groups.put(group.getName(), group); }

    public RandomGroup getGroup(String name) { return groups.get(name); }

    public Collection<RandomGroup> getGroups() { return groups.values(); }

    public SceneObject generateSceneObject(String name) { return groups.get(name).generate(); }
}
