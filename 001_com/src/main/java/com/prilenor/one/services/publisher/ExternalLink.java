/*
 * Describes a movable, keywordable Portal object that points to a URL held as a String, with its
 * own URL object type, icon and size, and window options.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * An external link is a Portal object that points to a URL
 */
public interface ExternalLink extends BaseObject, 
                                      Moveable, 
                                      Keywordable
{
    /**
     * openConnection, openStream and toExternalForm share their names with java.net.URL methods,
     * and like them can throw IOException, besides BaseException.
     */
    public URLConnection openConnection() throws IOException, BaseException;
    public InputStream openStream() throws IOException, BaseException;
    public String toExternalForm() throws IOException, BaseException;
    public void setURLObjectType( Uuid objectType) throws BaseException;
    public Uuid getURLObjectType() throws BaseException;
    public void setExternalWindow( boolean externalWindow) throws BaseException;
    public boolean getExternalWindow() throws BaseException;
    public void setFullWindow( boolean fullWindow) throws BaseException;
    public boolean getFullWindow() throws BaseException;
    public int getIconHeight() throws BaseException;
    public int getIconWidth() throws BaseException;
    /**
     * The icon Uuid and its width and height are set together in one call but read back through
     * three separate getters.
     */
    public void setIcon( Uuid icon, int width, int height) throws BaseException;
    public Uuid getIcon() throws BaseException;
    public void setURL( String url) throws BaseException;
    public String getURL() throws BaseException;
}
