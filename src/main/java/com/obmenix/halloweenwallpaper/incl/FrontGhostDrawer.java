/*
 * Draws a textured sprite that fades in and out, because the shader multiplies its output by a
 * sine of the object's life time. The constructor compiles the shader pair and looks up the
 * uniform handles, so it must run on a thread with a current GLES context. Each draw call binds
 * the program, the model's vertex and texture coordinate buffers, the MVP matrix, the sprite's
 * texture and the life time, then draws the model's triangles.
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

public class FrontGhostDrawer implements IDrawer{
	
	private final String vertexShaderCode = "precision highp float;"
			  + "attribute vec4 a_position;"
			  + "attribute vec2 a_textureCoord;"
			  + "uniform mat4 u_MVP_Matrix;"
			  + "varying vec2 v_textureCoord;"
			  + "void main() {"
			  + "  v_textureCoord=a_textureCoord;"
			  + "  gl_Position = u_MVP_Matrix * a_position;" + "}";

	  /**
	   * Colour is scaled by sin(lifeTime/900) and alpha by 0.75 times that, so at lifeTime 0 the
	   * sprite is invisible and it peaks near lifeTime 900*pi/2, about 1414 ms.
	   */
	  private final String fragmentShaderCode = "precision highp float;"
			  + "uniform sampler2D texture;"
			  + "uniform float lifeTime;"
			  + "varying vec2 v_textureCoord;"
			  + "void main() {"
			  + "  vec4 baseColor = texture2D(texture, v_textureCoord);"
			  + "  gl_FragColor = baseColor * (vec4(1.0, 1.0, 1.0, 0.75)*sin(lifeTime/900.0));"
			  + "}";

	  	private int mProgram;
		private int mLifeTimeHandle;
		/**
		 * These fixed attribute locations follow the order of the names passed to makeProgram:
		 * a_position is 0 and a_textureCoord is 1.
		 */
		private final int mAPosition = 0;
		private final int mATextureCoords = 1;
		private int mMVPMatrixHandle;
		private int mTextureHandle;
	
	public FrontGhostDrawer(){		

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
		
		float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(sObj.getModelMatrix(),
				sObj.getScene().getViewMatrix(), sObj.getScene().getProjectionMatrix());
		
		GLES20.glUseProgram(mProgram);
		
		GLES20.glEnableVertexAttribArray(mAPosition);
		// A stride of 3 * 4 is three 4-byte floats per vertex; the texture coordinate stride below
		// is two floats.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer());
		
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());
		
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The cast requires every object drawn with this drawer to be a Sprite.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)sObj).getTexture());
		
		GLES20.glUniform1i(mTextureHandle, 0);
		
		// Life time wraps around once per day (in milliseconds)
		GLES20.glUniform1f(mLifeTimeHandle, sObj.getLifeTime() % (24F * 60F * 60F * 1000F));
		
		// Each triangle has three vertices, so a model of 2 triangles draws 6.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
		
		// Disabling the arrays afterwards keeps them from staying enabled for the next drawer.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	/**
	 * All setup happens in the constructor, so nothing is done here.
	 */
	@Override
	public void init(Context ctx, OGEContext ogeCtx, Parameters params) {
		
	}
	
}
