/*
 * Draws a sprite with the same shaders and buffer layout as the cloud and fog drawers, but with
 * opacity computed per object instead of read from a setting. Each draw turns the object's
 * lifetime plus weight into a phase within PERIOD. It then maps that phase through a sine to a
 * factor between 0 and 1, so every eye fades in and out on its own schedule.
 */
package com.obmenix.halloweenwallpaper.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class EyeDrawer implements IDrawer {
    /**
     * Length of one full pulse, in the same units as getLifeTime(); it is static, so a change
     * affects every eye at once.
     */
    public static float PERIOD = 3000;


    /**
     * These must match the order of the attribute names given to makeProgram in the constructor.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    private int mProgram;
    private int mMVPMatrixHandle,  mTextureHandle, mTransparencyHandle;

    /**
     * The fragment shader scales color and alpha together by u_transparency, so at 0 the texel is
     * fully zeroed.
     */
    private final String
            vertexShaderCode =
            "precision highp float;" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoord;" +
                    "uniform mat4 u_MVP_Matrix;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  v_textureCoord=a_textureCoord;" +
                    "  gl_Position = u_MVP_Matrix * a_position;" +
                    "}",
            fragmentShaderCode =
                    "precision highp float;" +
                            "uniform sampler2D texture;" +
                            "uniform float u_transparency;" +
                            "varying vec2 v_textureCoord;" +
                            "void main() {" +
                            "  vec4 color = texture2D(texture, v_textureCoord);" +
                            "  color *= u_transparency;" +
                            "  gl_FragColor =  color;" +
                            "}";

    /**
     * Compiles and links on construction, so it needs a current GL context on the calling thread.
     */
    public EyeDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode,
                new String[]{"a_position", "a_textureCoord"});
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mTransparencyHandle = GLES20.glGetUniformLocation(mProgram, "u_transparency");
    }

    /**
     * Empty because the program and handles are already set up in the constructor.
     */
    @Override
    public void init(Context context, OGEContext ctx, Parameters params) {
    }

    @Override
    public void draw(SceneObject obj) {
        Model model = obj.getModel();
        // The MVP matrix is rebuilt on every draw, so object and camera movement show up at once.
        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(obj.getModelMatrix(),
                obj.getScene().getViewMatrix(), obj.getScene().getProjectionMatrix());

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        // 12-byte stride: three floats per position.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        // 8-byte stride: two floats per texture coordinate.
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Only Sprite objects can use this drawer because of this cast.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) obj).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // transparency pulses between 0 and 1 once per PERIOD
        float t = ((obj.getLifeTime() + obj.getWeight()) % PERIOD) / PERIOD;
        // Weight shifts each object's phase. With PERIOD 3000, lifetime+weight = 750 gives t =
        // 0.25 and transparency = 1; 2250 gives t = 0.75 and transparency = 0; 0 gives
        // transparency = 0.5.
        float transparency = (float)Math.sin(t * Math.PI * 2) / 2 + .5f;

        // sin/2 + 0.5 keeps the factor within 0 to 1 for any phase, so the shader never receives a
        // negative scale.
        GLES20.glUniform1f(mTransparencyHandle, transparency);

        // Draws getTrianglesCount() * 3 vertices straight from the arrays, with no index buffer.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Both attribute arrays are turned off after the draw so that the next drawer starts from
        // a known state.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
