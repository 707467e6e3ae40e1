/* Stand-in for the external widget generator library: the widget model, only the members the project calls. */
package com.brinera.interactivereporting.widget;

public interface WidgetModel {
    void setTemplateFolder(String templateFolder);
    void setTemporaryFolder(String temporaryFolder);
    String getOutputFolder();
    void setOutputFolder(String outputFolder);
    String getOutputFile();
}
