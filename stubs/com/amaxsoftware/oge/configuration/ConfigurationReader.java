// Stand-in for the engine's configuration reader: the asset formats are the stand-in's own
// (README, design notes).
package com.amaxsoftware.oge.configuration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.random.RandomGroup;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
    private final OGEContext ctx;

    public ConfigurationReader(OGEContext ctx) {
        this.ctx = ctx;
    }

    /**
     * context.xml: the scene's width.
     */
    public void readContextConfigurationFromAssets(String file) {
        ctx.getScene().setWidth(Float.parseFloat(read(file).getAttribute("width")));
    }

    /**
     * A &lt;texture&gt; is decoded into a GL texture, a &lt;drawer&gt; is made by its class name.
     */
    public void readResourcesConfigurationFromAssets(String file) {
        for (Element element : children(read(file))) {
            Parameters params = new Parameters(element);
            try {
                if (element.getTagName().equals("texture")) {
                    ctx.getResources().addTexture(params.get("name"), loadTexture(params.get("file")));
                } else {
                    IDrawer drawer = (IDrawer) Class.forName(params.get("class")).getConstructor().newInstance();
                    drawer.init(ctx.getContext(), ctx, params);
                    ctx.getResources().addDrawer(params.get("name"), drawer);
                }
            } catch (Exception e) {
                throw new RuntimeException(file + ": " + params.get("name"), e);
            }
        }
    }

    /**
     * Each &lt;group&gt; becomes a random group.
     */
    public void readSceneConfigurationFromAssets(String file) {
        for (Element element : children(read(file))) {
            ctx.getRandomObjects().addGroup(new RandomGroup(ctx, new Parameters(element)));
        }
    }

    public void readResourcesScenePair(String prefix) {
        readResourcesConfigurationFromAssets(prefix + "_resources.xml");
        readSceneConfigurationFromAssets(prefix + "_scene.xml");
    }

    public void readResourcesSceneDir(String dir) {
        readResourcesConfigurationFromAssets(dir + "/resources.xml");
        readSceneConfigurationFromAssets(dir + "/scene.xml");
    }

    private int loadTexture(String file) throws Exception {
        Bitmap bitmap;
        try (InputStream in = ctx.getContext().getAssets().open(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return texture[0];
    }

    private Element read(String file) {
        try (InputStream in = ctx.getContext().getAssets().open(file)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new RuntimeException(file, e);
        }
    }

    private static List<Element> children(Element parent) {
        List<Element> elements = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) elements.add((Element) node);
        }
        return elements;
    }
}
