/*
 * Describes a kind of stored content: a list of file extensions, name, description, icon and
 * thumbnail identifiers, a directory string, and flags for built-in, inlinable, indexable and
 * active. Every value is a separate keyed property on the CommonObject store. No checks tie the
 * flags together, and no check requires a name or extension to be present.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class Metatype extends CommonObject {

    /* Identifies type of CommonObject */
    public static final Integer TYPE                         = new Integer(propertyIndex++);
    /**
     * These keys take successive values of the inherited propertyIndex counter at class
     * initialization, in declaration order.
     */
    public static final Integer FILE_EXT                     = new Integer(propertyIndex++);
    public static final Integer NAME                         = new Integer(propertyIndex++);
    public static final Integer DESCRIPTION                  = new Integer(propertyIndex++);
    public static final Integer ICON_IDENTIFIER              = new Integer(propertyIndex++);
    public static final Integer IS_BUILTIN                   = new Integer(propertyIndex++);
    public static final Integer IS_INLINABLE                 = new Integer(propertyIndex++);
    public static final Integer IS_INDEXABLE                 = new Integer(propertyIndex++);
    public static final Integer IS_ACTIVE                    = new Integer(propertyIndex++);
    public static final Integer DIRECTORY  		               = new Integer(propertyIndex++);
    public static final Integer THUMBNAIL_IDENTIFIER  		   = new Integer(propertyIndex++);

    /**
     * Extensions are held in one raw List, so a metatype can carry several, and their element type
     * is not checked.
     */
    public List getFileExt(){
        return (List) getProperty(FILE_EXT);
    }
    
    /**
     * @param file_ext The file_ext to set.
     */
    public void setFileExt(List file_ext) {
        setProperty(FILE_EXT, file_ext);
    }

    public String getName() {
        return (String) getProperty(NAME);
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        setProperty(NAME, name);
    }

    public String getDescription() {
        return (String) getProperty(DESCRIPTION);
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        setProperty(DESCRIPTION, description);
    }
   
    /**
     * Icon and thumbnail are separate identifiers, so setting one leaves the other unset.
     */
    public Identifier getIconIdentifier() {
        return (Identifier) getProperty(ICON_IDENTIFIER);
    }

    /**
     * @param icon_identifier The icon_identifier to set.
     */
    public void setIconIdentifier(Identifier icon_identifier) {
        setProperty(ICON_IDENTIFIER, icon_identifier);
    }
    
	/**
	 * Each flag goes through the boolean helpers, so the value read for an unset flag comes from
	 * getBooleanProperty.
	 */
	public boolean isBuiltin() {
		return getBooleanProperty(IS_BUILTIN);
	}
	
	public void setBuiltin(boolean builtin) {
		setBooleanProperty(IS_BUILTIN, builtin);
	}    
    
    public boolean isInlinable() {
        return getBooleanProperty(IS_INLINABLE);
    }
    
    public void setInlinable(boolean inlinable) {
        setBooleanProperty(IS_INLINABLE, inlinable);
    }    
    
    public boolean isIndexable() {
        return getBooleanProperty(IS_INDEXABLE);
    }
    
    public void setIndexable(boolean indexable) {
        setBooleanProperty(IS_INDEXABLE, indexable);
    }   
    
	public boolean isActive() {
		return getBooleanProperty(IS_ACTIVE);
	}
	
	public void setActive(boolean active) {
		setBooleanProperty(IS_ACTIVE, active);
	}    
    
    /**
     * The directory is a plain string stored without any path check.
     */
    public String getDirectory() {
        return (String) getProperty(DIRECTORY);
    }

    /**
     * @param directory The directory to set.
     */
    public void setDirectory(String directory) {
        setProperty(DIRECTORY, directory);
    }    
    
    public Identifier getThumbnailIdentifier() {
        return (Identifier) getProperty(THUMBNAIL_IDENTIFIER);
    }

    /**
     * @param thumbnail_identifier The thumbnail_identifier to set.
     */
    public void setThumbnailIdentifier(Identifier thumbnail_identifier) {
        setProperty(THUMBNAIL_IDENTIFIER, thumbnail_identifier);
    }
}
