/* Stand-in for the external widget generator library. It renders nothing: generate only creates the
   (empty) output file the model names, so callers that read it back find it. */
package com.brinera.interactivereporting.widget;

import java.io.File;
import java.io.FileOutputStream;

public class Generator {
    public Generator() {
    }

    public void initialize(String installFolder, String tmpFolder, String templateFolder) throws Exception {
    }

    public void generate(WidgetModel model) throws Exception {
        if (model.getOutputFile() != null) {
            new FileOutputStream(new File(model.getOutputFolder(), model.getOutputFile())).close();
        }
    }
}
