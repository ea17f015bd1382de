/*
 * Draws a textured sprite that fades out over its first two seconds of life, because the shader
 * multiplies its output by a sine of the object's life time. The constructor compiles the shader
 * pair and fetches the MVP, texture and lifeTime uniform handles, which needs a current GLES
 * context on the calling thread. Each draw call sets up the attributes, the matrix, texture unit 0
 * and the life time, then draws the model's triangles.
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

public class GhostDisappearDrawer implements IDrawer {

	private final String vertexShaderCode = "precision highp float;"
			  + "attribute vec4 a_position;"
			  + "attribute vec2 a_textureCoord;"
			  + "uniform mat4 u_MVP_Matrix;"
			  + "varying vec2 v_textureCoord;"
			  + "void main() {"
			  + "  v_textureCoord=a_textureCoord;"
			  + "  gl_Position = u_MVP_Matrix * a_position;" + "}";

	  /**
	   * All four channels are scaled by sin((2000-lifeTime)/1272). At lifeTime 0 the argument is
	   * about 1.572, near pi/2, so the sprite starts at full strength. At lifeTime 2000 the sine
	   * is 0, so the output is transparent black.
	   */
	  private final String fragmentShaderCode = "precision highp float;"
			  + "uniform sampler2D texture;"
			  + "uniform float lifeTime;"
			  + "varying vec2 v_textureCoord;"
			  + "void main() {"
			  + "  vec4 baseColor = texture2D(texture, v_textureCoord);"
			  + "  gl_FragColor = baseColor * (vec4(1.0, 1.0, 1.0, 1.0)*sin((2000.0-lifeTime)/1272.0));"
			  + "}";

	  private int mProgram;
		/**
		 * Attribute locations 0 and 1 follow the order of the names passed to makeProgram below.
		 */
		private final int mAPosition = 0;
		private final int mATextureCoords = 1;
		private int mMVPMatrixHandle;
		private int mTextureHandle;
		private int mLifeTimeHandle;
	
	public GhostDisappearDrawer()
	{
		mProgram = GLESUitls.makeProgram(
				vertexShaderCode,
				fragmentShaderCode,
				new String[] {"a_position", "a_textureCoord"});
		
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
		mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "lifeTime");
	}
	
	@Override
	public void draw(SceneObject sObj) {
		Model model = sObj.getModel();
		
		// The model matrix is combined with the scene's view and projection matrices on every
		// call, so movement of the object or camera is picked up each frame.
		float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(sObj.getModelMatrix(),
				sObj.getScene().getViewMatrix(), sObj.getScene().getProjectionMatrix());
		
		GLES20.glUseProgram(mProgram);
		
		GLES20.glEnableVertexAttribArray(mAPosition);
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer());
		
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());
		
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The texture comes from a cast to Sprite, so only Sprite objects may use this drawer.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)sObj).getTexture());
		
		// The sampler uses unit 0 to match the glActiveTexture call above.
		GLES20.glUniform1i(mTextureHandle, 0);
		
		// Life time wraps around once per day (in milliseconds)
		GLES20.glUniform1f(mLifeTimeHandle, sObj.getLifeTime() % (24F * 60F * 60F * 1000F));
		
		// The vertex count is triangles times three, for example 2 triangles give 6 vertices.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
		
		// Disabling the attribute arrays keeps later draws with other programs from reading these
		// buffers.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	/**
	 * There is nothing to set up here, because the constructor already built the program and
	 * handles.
	 */
	@Override
	public void init(Context ctx, OGEContext ogeCtx, Parameters params) {
		
	}

}
