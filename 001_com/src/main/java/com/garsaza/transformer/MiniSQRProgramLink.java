/*
 * A link type with no state of its own: marshal, unmarshal and print only delegate to MiniLink, so
 * its transfer form and printout match the parent's.
 */
package com.garsaza.transformer;

import java.io.File;

public class MiniSQRProgramLink extends MiniLink {
    
    private static String className = "MiniSQRProgramLink";

    MiniSQRProgramLink () {

    }

    public void marshal(TRCP target) throws Exception {
        super.marshal(target);
       
        return;
    }

    public void unmarshal(TRCP source, File dataFile) throws Exception {
        super.unmarshal(source, dataFile);
        return;
    }

    public void print (int indent) {
        super.print (indent);
    }
}
