/*
 * Describes a link to an external URL as a CommonContainer. It holds the URL string, flags for
 * opening in an external window and in a full window, and an icon given by identifier, version
 * number, height and width. Each of these is a separate property, and nothing here keeps the icon
 * fields consistent with each other.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonContainer;
import com.garsaza.transformer.Identifier;

public class ExternalLink extends CommonContainer {

    /* Identifies type of CommonObject */
    public static final Integer TYPE               = new Integer(propertyIndex++);
    /**
     * These keys take successive propertyIndex values after TYPE, in declaration order, at class
     * initialization.
     */
    public static final Integer URL                = new Integer(propertyIndex++);
    public static final Integer EXTERNAL_WINDOW    = new Integer(propertyIndex++);
    public static final Integer FULL_WINDOW        = new Integer(propertyIndex++);
    public static final Integer ICON_UUID          = new Integer(propertyIndex++);
    public static final Integer ICON_VERSION_NUMBER= new Integer(propertyIndex++);
    public static final Integer ICON_HEIGHT        = new Integer(propertyIndex++);
    public static final Integer ICON_WIDTH         = new Integer(propertyIndex++);
    
    /**
     * The URL is stored as a plain string with no format check.
     */
    public String getURL() {
        return (String) getProperty(URL);
    }

    public void setURL(String url) {
        setProperty(URL, url);
    }   	
    
	/**
	 * The external-window and full-window flags are separate properties; setting one leaves the
	 * other unchanged.
	 */
	public boolean getExternalWindow() {
		return getBooleanProperty(EXTERNAL_WINDOW);
	}

	/**
	 * @param external_window The external_window flag to set.
	 */
	public void setExternalWindow(boolean external_window) {
		setBooleanProperty(EXTERNAL_WINDOW, external_window);
	}

    public boolean getFullWindow() {
        return getBooleanProperty(FULL_WINDOW);
    }

    /**
     * @param full_window The full_window flag to set.
     */
    public void setFullWindow(boolean full_window) {
        setBooleanProperty(FULL_WINDOW, full_window);
    }

    /**
     * The icon is referred to by identifier and version number, but this class neither ties the
     * two together nor looks the icon up.
     */
    public Identifier getIconUuid() {
        return (Identifier) getProperty(ICON_UUID);
    }

    /**
     * @param icon_UUID The icon_UUID to set.
     */
    public void setIconUuid(Identifier icon_UUID) {
        setProperty(ICON_UUID, icon_UUID);
    }

    public int getIconVersionNumber() {
        return getIntProperty(ICON_VERSION_NUMBER);
    }

    /**
     * @param icon_version The icon_version to set.
     */
    public void setIconVersionNumber(int icon_version) {
		setIntProperty(ICON_VERSION_NUMBER, icon_version);
    }
    
    /**
     * Height and width are plain ints, and no unit or range is enforced here.
     */
    public int getIconHeight() {
        return getIntProperty(ICON_HEIGHT);
    }

    /**
     * @param height The height to set.
     */
    public void setIconHeight(int height) {
        setIntProperty(ICON_HEIGHT, height);
    }

    public int getIconWidth() {
        return getIntProperty(ICON_WIDTH);
    }

    /**
     * @param width The width to set.
     */
    public void setIconWidth(int width) {
        setIntProperty(ICON_WIDTH,width);
    }
}
