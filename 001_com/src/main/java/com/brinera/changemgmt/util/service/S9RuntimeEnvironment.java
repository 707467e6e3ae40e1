/*
 * Picks a library folder under the install home read from Configuration. It uses a fixed lib path
 * under common when that path is a directory, and otherwise a workspace folder under products.
 */
package com.brinera.changemgmt.util.service;

import com.prilenor.one.utils.Configuration;

import java.io.File;

public class S9RuntimeEnvironment
{
    public static File getFoundationLib()
    {
        // Falls back to the Foundation workspace folder when the framework lib folder is missing
        String homePath = Configuration.getHyperionHome();
        File foundationLibFolder = new File(homePath + File.separator + "common" + File.separator +
                                            "raframeworkrt" + File.separator + "11.1.2.0" +
                                            File.separator + "lib");
        // Both checks are needed, because exists alone would accept a plain file at that path and
        // return it as the folder.
        if (foundationLibFolder.exists() && foundationLibFolder.isDirectory()) {
            return foundationLibFolder;
        }
        else {
            // The fallback is returned without checking that it exists.
            return (new File(homePath + File.separator + "products" + File.separator + "Foundation" + File.separator +"workspace"));
        }
    }
}
