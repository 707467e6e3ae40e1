/*
 * Groups output files of one file type, kept as a string property, with the file list stored under
 * the output file type key.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.CommonContainer;

import java.util.List;

/**
 * SPF file collection
 */
public class SPFFileOutputCollection extends CommonContainer {

    public static final Integer TYPE = new Integer(propertyIndex++);

    public static final Integer FILE_TYPE = new Integer(propertyIndex++);


    public String getFileType() {
        return (String)getProperty(FILE_TYPE);
    }

   public void setFileType(String fileType) {
        setProperty(FILE_TYPE, fileType);
    }

    /**
     * Uses the same key and cast as BaseOutputCollection's accessor, although this class extends
     * CommonContainer directly.
     */
    public  List getOutputFiles() {
        return (List)getProperty(OutputFile.TYPE);
    }

    public void setOutputFiles(List outputFiles) {
        setProperty(OutputFile.TYPE, outputFiles);
    }
}
