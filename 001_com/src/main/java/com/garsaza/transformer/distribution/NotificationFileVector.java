/*
 * Keeps a list of NotificationFile objects with one entry per file name, so a file sent by several
 * distribution methods shows up once with all its distribution types merged. Files go in through
 * addElement. The list is then queried by hasDependentFiles (is any file HTML?), isEmailAttachment
 * (does any file go by smtp?) and isFileToFtp (does any file go by ftp?). Each query scans the
 * list and stops at its first match. The list is sent and rebuilt through marshal and unmarshal,
 * which handle the base Transferable fields before the vector.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class NotificationFileVector extends Transferable {
    /**
     * Every accessor casts the stored elements to NotificationFile when reading them.
     */
    private Vector m_vector;
    
    public NotificationFileVector() {
        m_vector = new Vector();
    }
    
    /**
     * When merging, only the first distribution type of vfile is used, and vfile must have at
     * least one type whenever its name matches a stored entry, or elementAt(0) throws. Example:
     * with "a.htm" stored as [smtp], adding "a.htm" with [ftp] turns the stored entry into [smtp,
     * ftp], leaves the size unchanged and returns false.
     */
    public boolean addElement(NotificationFile vfile) {
    
    // First, check for dups of filename. If a file object
    // with the same filename already exists in the vector,
    // then don't add it, but add its distribution type to
    // the existing one unless that type is already there.
    // Return true = added to vector, false = not
        
        boolean found = false;
        boolean dupDistType = false;
        
        String currentFile = null;
        
        int i = 0;
        
        // The loop does not stop at the first filename match, so every stored entry with that name
        // is examined.
        while (i < m_vector.size()) {
        
            // Check for dup filenames
            currentFile = ((NotificationFile)m_vector.elementAt(i)).getFilename();
        
            // The match is exact and case-sensitive, and each stored entry's filename must be
            // non-null.
            if (currentFile.equals(vfile.getFilename())) {
                found = true;
                
                // Check for dup distribution type
                Vector vecDistType = ((NotificationFile)m_vector.elementAt(i)).getDistributionTypes();
                int k = 0;
                
                while (k < vecDistType.size() && !dupDistType) {
                    // Each stored type is turned into a string and compared with the incoming
                    // first type.
                    if (vecDistType.elementAt(k).toString().equals
                        ((vfile.getDistributionTypes()).elementAt(0))) {
                            dupDistType = true;
                    }
                    
                    ++k;
                }
                
                if (dupDistType == false) {
                    ((NotificationFile)m_vector.elementAt(i)).addDistributionType
                        (((vfile.getDistributionTypes()).elementAt(0)).toString()); 
                }
            }
           
            ++i;
        }
        
        // Only a new file name is appended; a duplicate adds at most its distribution type to the
        // existing entry.
        if (found == false) {
            m_vector.addElement(vfile);
        }
        
        return !found;
    }
    
    public NotificationFile elementAt(int i) {
        return (NotificationFile)m_vector.elementAt(i);
    }
    
    public Enumeration elements() {
        return m_vector.elements();
    }
    
    /**
     * Returns true when any file's extension is htm or html in any letter case. An empty list
     * gives false, and every extension that is checked must be non-null.
     */
    public boolean hasDependentFiles() {
        boolean found = false;
        String extension = null;
        int i = 0;
        
        while (i < m_vector.size() && found == false) {
            extension = ((NotificationFile)m_vector.elementAt(i)).getExtension();
            if ((extension.toLowerCase()).equals("htm")    ||
                (extension.toLowerCase()).equals("html")) {
                    found = true;
            }
            
            ++i;
        }
        
        return found;
    }
    
    public boolean isEmailAttachment() {
        
        Vector distType = null;
        boolean found = false;
        int i = 0;
        
        while (i < m_vector.size() && found == false) {
            distType = ((NotificationFile)m_vector.elementAt(i)).getDistributionTypes();
            
            int j = 0;
            
            while (j < distType.size() && found == false) {
                
                // One smtp type on any file is enough, and both loops end there.
                if ((distType.elementAt(j)).toString().equals("smtp")) {
                    found = true;
                }
            
                ++j;
            }
            
            ++i;
        }
        
        return found;
    }
    
    public boolean isEmpty() {
        return m_vector.isEmpty();
    }
    
    public boolean isFileToFtp() {
        Vector distType = null;
        boolean found = false;
        
        // This is the same scan as isEmailAttachment, but it looks for the ftp type.
        for(int i = 0; i < m_vector.size() && found == false; ++i) {
            distType = ((NotificationFile)m_vector.elementAt(i)).getDistributionTypes();
            
            for(int j = 0; j < distType.size() && found == false; ++j) {
                if((distType.elementAt(j)).toString().equals("ftp")) {
                    found = true;
                }
            }
        }
        
        return found;
    }
    
    /**
     * The field order must match unmarshal: base fields first, then the whole vector.
     */
    public void marshal (TRCP trcp) throws Exception {
        super.marshal(trcp);
        
        trcp.sendVector(m_vector);
        
    }
    
    public void print(int i) {
        super.print(i);
        // The list contents print one indent level deeper than the base fields.
        printVector(i + 1, m_vector, "m_vector");
        
    }
    
    public void removeAllElements() {
        m_vector.removeAllElements();
    }
    
    public int size() {
        return m_vector.size();
    }
    
    public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);
        
        // The received vector replaces the list outright, and any earlier contents are dropped.
        m_vector = trcp.receiveVector(file);
        
    }
}
