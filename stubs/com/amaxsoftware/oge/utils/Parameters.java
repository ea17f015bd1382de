// Stand-in for the engine's Parameters: the attributes of a configuration element.
package com.amaxsoftware.oge.utils;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import java.util.HashMap;
import java.util.Map;

public class Parameters {
    private final Map<String, String> values = new HashMap<>();

    public Parameters(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            values.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
    }

    public String get(String key) { return values.get(key); }

    public float getFloat(String key, float defaultValue) {
        return values.containsKey(key) ? Float.parseFloat(values.get(key)) : defaultValue;
    }

    /**
     * A "min,max" value gives a number drawn from that range; a missing one gives 0.
     */
    public float getRandom(String key) {
        float[] range = getRange(key);
        return range == null ? 0 : range[0] + (float) Math.random() * (range[1] - range[0]);
    }

    public float[] getRange(String key) {
        if (!values.containsKey(key)) return null;
        String[] parts = values.get(key).split(",");
        return new float[]{Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[parts.length - 1].trim())};
    }
}
