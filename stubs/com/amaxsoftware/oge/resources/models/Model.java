// Stand-in for the engine's Model: only the shared unit quad is used.
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    /**
     * Two triangles from -0.5 to 0.5, texture v pointing down.
     */
    public static final Model QUAD = new Model(
            new float[]{-.5f, -.5f, 0, .5f, -.5f, 0, .5f, .5f, 0, -.5f, -.5f, 0, .5f, .5f, 0, -.5f, .5f, 0},
            new float[]{0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0});

    private final FloatBuffer vertexBuffer, textureCoordsBuffer;
    private final int trianglesCount;

    public Model(float[] vertices, float[] textureCoords) {
        vertexBuffer = toBuffer(vertices);
        textureCoordsBuffer = toBuffer(textureCoords);
        trianglesCount = vertices.length / 9;
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexBuffer() { return vertexBuffer; }

    public FloatBuffer getTextureCoordsBuffer() { return textureCoordsBuffer; }

    public int getTrianglesCount() { return trianglesCount; }
}
