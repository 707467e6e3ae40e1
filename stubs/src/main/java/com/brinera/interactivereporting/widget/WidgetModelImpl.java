/* Stand-in for the external widget generator library: a widget model bean, read with java.beans.XMLDecoder. */
package com.brinera.interactivereporting.widget;

public class WidgetModelImpl implements WidgetModel {
    private String templateFolder;
    private String temporaryFolder;
    private String outputFolder;
    private String outputFile;

    public WidgetModelImpl() {
    }

    public String getTemplateFolder() { return templateFolder; }
    public void setTemplateFolder(String templateFolder) { this.templateFolder = templateFolder; }
    public String getTemporaryFolder() { return temporaryFolder; }
    public void setTemporaryFolder(String temporaryFolder) { this.temporaryFolder = temporaryFolder; }
    public String getOutputFolder() { return outputFolder; }
    public void setOutputFolder(String outputFolder) { this.outputFolder = outputFolder; }
    public String getOutputFile() { return outputFile; }
    public void setOutputFile(String outputFile) { this.outputFile = outputFile; }
}
