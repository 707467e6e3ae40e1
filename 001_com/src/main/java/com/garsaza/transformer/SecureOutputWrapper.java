/*
 * Collects secure job output files into groups keyed by base name and turns each group into an
 * SPFStreamSetInclusive. For each output, callers put the SPFLet ZIP, the SPFLet security file and
 * the secure SPF in any order. getSecureElement creates a group on first use.
 * populateSQROutputStreams, called once all files are in, validates each group and adds it to the
 * given SQROutputStreams.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class collects the outputs of secure job runs in a single object.
 * <p>
 * The streams are grouped by the output name without its extension (a trailing
 * <code>_sec</code> of a security file name is dropped too). Each group is held in a
 * <code>SecureElement</code> with the SPFLet ZIP file, the SPFLet security file and the
 * secure SPF, and is finally added to the <code>SQROutputStreams</code> as an
 * <code>SPFStreamSetInclusive</code>.
 */
public class SecureOutputWrapper {
    
        /**
         * Keys are output names without extension; the map is wrapped with
         * Collections.synchronizedMap so each single get or put is synchronized.
         */
        private Map streams; //<String outputname, SecureElement element>
        
        public SecureOutputWrapper() {
            streams = Collections.synchronizedMap(new HashMap());
        }
        
        public void putSPFLetZipFile(File file, String name) 
            throws TransformerException {
            String pureName = getPureName(name);
            getSecureElement(pureName).addSPFLetZipFile(getNRIS(file, name));
        }
    
        public void putSPFLetSecurityFile(File file, String name) 
            throws TransformerException {
            String pureName = getPureName(name);
            // Example: report_sec.spf becomes report_sec, then report, so it joins report.zip's
            // group; lastIndexOf cuts at the last "_sec" anywhere, so my_security.x becomes my.
            int index = pureName.lastIndexOf("_sec");
            if(index != -1) {
                pureName = pureName.substring(0, index);
            }
            getSecureElement(pureName).addSPFLetSecurityFile(getNRIS(file, name));
        }
        
        public void putSecureSPFNRIS(File file, String name)
            throws TransformerException {
            String pureName = getPureName(name);
            getSecureElement(pureName).addSecureSPFNRIS(getNRIS(file, name));
        }
        
        /**
         * Drops only the last extension: a.b.zip gives a.b, and a name with no dot is returned
         * unchanged.
         */
        protected String getPureName(String name) {
            int idx = name.lastIndexOf('.');
            if(idx != -1) {
                name = name.substring(0, idx);
            }            
            return name;
        }
        
        protected NamedResultInputStream getNRIS(File file, String name) 
            throws TransformerException {
            return (new NamedResultInputStream(name, file, true));
        }
        
        /**
         * Creates and registers an empty element on first lookup, which is what lets the three put
         * methods arrive in any order.
         */
        protected SecureElement getSecureElement(String name) {
            SecureElement element = (SecureElement) streams.get(name);
            if(element == null) {
                element = new SecureElement();
                streams.put(name, element);
            }
            return element;
        }
        
        /**
         * Each group is validated as it is converted; a group with only a ZIP or only a security
         * file throws TransformerException, leaving groups already added in sqrOutputStreams. The
         * same additionalFiles Vector is set on every group.
         */
        public void populateSQROutputStreams(SQROutputStreams sqrOutputStreams, Vector additionalFiles) 
            throws TransformerException {
            Iterator iter = streams.keySet().iterator();
            while(iter.hasNext()) {
                SecureElement element = (SecureElement) streams.get(iter.next());
                SPFStreamSetInclusive incSPF = element.getSPFStreamSetInclusive(additionalFiles);
                sqrOutputStreams.addSPFStreamSet(incSPF);
            } 
        }
        
        public static class SecureElement{
            private SPFStreamSet secureStream;
            private NamedResultInputStream secureSPF_NRIS;
            
            public SecureElement() {
                secureStream = new SPFStreamSet();
            }
            
            public void addSPFLetZipFile(NamedResultInputStream nris) {
                secureStream.setSPFLetZipFile(nris);
            }
        
            public void addSPFLetSecurityFile(NamedResultInputStream nris) {
                secureStream.setSPFLetSecurityFile(nris);
            }
            
            public void addSecureSPFNRIS(NamedResultInputStream nris) {
                this.secureSPF_NRIS = nris;
            }
            
            /**
             * A group is valid when both SPFLet files are present; with neither it returns false
             * without throwing, with exactly one it throws. The secure SPF is not checked.
             */
            public boolean isValid() throws TransformerException {
                boolean spfLetSecFile = (secureStream.getSPFLetSecurityFile() != null)? true:false;
                boolean spfLetZipFile = (secureStream.getSPFLetZipFile() != null)? true:false;
                if(spfLetSecFile != spfLetZipFile) {
                    throw new TransformerException(" secure job run did not return"
                        + " a ZIP file or the security file is missing");
                }
                return (spfLetSecFile && spfLetZipFile);
            }
            
            public SPFStreamSetInclusive getSPFStreamSetInclusive(Vector additionalFiles) 
                throws TransformerException {
                // Only isValid's exception matters here, so a group with neither SPFLet file still
                // yields an SPFStreamSetInclusive.
                secureStream.setAdditionalFiles(additionalFiles);
                isValid();
                SPFStreamSetInclusive incSPF = new SPFStreamSetInclusive(secureSPF_NRIS, secureStream);
                return incSPF;
            }
            
            /**
             * Same as the other form, but leaves the stream set's additional files as they are.
             */
            public SPFStreamSetInclusive getSPFStreamSetInclusive() 
                throws TransformerException {
                isValid();
                SPFStreamSetInclusive incSPF = new SPFStreamSetInclusive(secureSPF_NRIS, secureStream);
                return incSPF;
            }
        }

}
