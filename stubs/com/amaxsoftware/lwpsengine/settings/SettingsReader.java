// Stand-in for the engine's settings reader: settings.xml read with XStream.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
    private Class[] additionalClasses = new Class[0];

    /**
     * Item classes whose XStream aliases settings.xml uses.
     */
    public void setAdditionalClassesWithAnnonations(Class[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String file) throws IOException {
        // Items are made through their constructors, so that their field initialisers run.
        XStream xStream = new XStream(new PureJavaReflectionProvider());
        xStream.allowTypeHierarchy(SettingsItem.class);
        xStream.allowTypes(new Class[]{SettingsManager.class, SettingsListOption.class});
        xStream.processAnnotations(new Class[]{SettingsManager.class, CheckBoxItem.class, SettingsListOption.class});
        xStream.processAnnotations(additionalClasses);
        try (InputStream in = context.getAssets().open(file)) {
            SettingsManager manager = (SettingsManager) xStream.fromXML(in);
            manager.setContext(context);
            return manager;
        }
    }
}
