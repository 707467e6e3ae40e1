/*
 * Writes a jar at the given path, replacing any file already there. The jar holds no entries, only
 * a manifest with a manifest version and a Search-Parser-1 attribute naming
 * RepositoryDocumentParser.
 */
package com.brinera.wsearch.config;

import com.brinera.wsearch.keywords.document.RepositoryDocumentParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * Writes the default document parsers jar. The jar holds only a manifest that names the default
 * parser under "Search-Parser-1"; the parser class itself is on the server's class path, where the
 * parsers scanner's class loader finds it through its parent.
 */
public class DefaultSearchParsersJar {

  public static void installJar(File jarFile) throws IOException {
    Manifest manifest = new Manifest();
    Attributes attributes = manifest.getMainAttributes();
    attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
    attributes.putValue("Search-Parser-1", RepositoryDocumentParser.class.getName());
    // The JarOutputStream constructor writes the manifest entry at once, so closing with no
    // further entries still leaves a complete jar.
    JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile), manifest);
    jar.close();
  }
}
