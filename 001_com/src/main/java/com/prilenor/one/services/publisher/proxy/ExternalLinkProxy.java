package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.ExternalLink;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ExternalLinkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Java proxy class for all stubbed external links in the Publisher service.
 */
public class ExternalLinkProxy extends BaseObjectProxy implements ExternalLink {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>ExternalLinkInfo</code> for this proxy
     */
    public ExternalLinkProxy(PublisherServiceProxy serviceProxy, ExternalLinkInfo info) throws BaseException {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>ExternalLinkInfo</code>.
     *
     * @return the proxied <code>ExternalLinkInfo</code>
     */
    public ExternalLinkInfo getExternalLinkInfo() {
      // The cast holds because the only constructor takes an ExternalLinkInfo.
      return (ExternalLinkInfo) getInfo();
    }

    /**
     * @param container move this object to the given Uuid.
     */
    public void move(Uuid container) throws BaseException {
      // This delegates straight to the info. Neither a move nor any setter in this class marks
      // properties changed.
      getExternalLinkInfo().move(container);
    }

    public URLConnection openConnection() throws IOException, BaseException {
      // IOException from the info passes straight through. Nothing is cached here, so each call
      // goes to the info.
      return getExternalLinkInfo().openConnection();
    }

    public InputStream openStream() throws IOException, BaseException {
      // The caller owns the returned stream and must close it.
      return getExternalLinkInfo().openStream();
    }

    public String toExternalForm() throws IOException, BaseException {
      return getExternalLinkInfo().toExternalForm();
    }

    /**
     * @param externalWindow true for external browser, false for internal browser
     */
    public void setExternalWindow(boolean externalWindow) throws BaseException {
      getExternalLinkInfo().setExternalWindow(externalWindow);
    }

    /**
     * @return true for external browser, false for internal browser
     */
    public boolean getExternalWindow() throws BaseException {
        return getExternalLinkInfo().getExternalWindow();
    }

    /**
     * @param fullWindow true when the link should be maximized
     */
    public void setFullWindow(boolean fullWindow) throws BaseException {
      getExternalLinkInfo().setFullWindow(fullWindow);
    }

    /**
     * @return true when the link should be maximized
     */
    public boolean getFullWindow() throws BaseException {
        return getExternalLinkInfo().getFullWindow();
    }

    /**
     * @return the height of the icon used to launch link
     */
    public int getIconHeight() throws BaseException {
        return getExternalLinkInfo().getIconHeight();
    }

    /**
     * @return the width of the icon used to launch link
     */
    public int getIconWidth() throws BaseException {
        return getExternalLinkInfo().getIconWidth();
    }

    /**
     * @param icon the image object in the repository holding the icon of the link
     * @param width width of the icon
     * @param height height of the icon
     */
    public void setIcon(Uuid icon, int width, int height) throws BaseException {
        // The icon's Uuid, width and height are stored in one call. getIconWidth and getIconHeight
        // read back the last two.
        getExternalLinkInfo().setIcon(icon, width, height);
    }

    /**
     * @return the image object set as the icon of the link
     */
    public Uuid getIcon() throws BaseException {
        return getExternalLinkInfo().getIcon();
    }

    /**
     * @param url set the target of the link to the given String location
     */
    public void setURL(String url) throws BaseException {
      getExternalLinkInfo().setURL(url);
    }

    /**
     * @return the target of the link
     */
    public String getURL() throws BaseException {
      return getExternalLinkInfo().getURL();
    }

    /**
     * @param linkedObject the Uuid object identifying what the URL link is pointing to;
     *                     null is stored as <code>PublisherConst.NULL_UUID</code>
     */
    public void setURLObjectType(Uuid linkedObject) throws BaseException {
      // A null argument is swapped for PublisherConst.NULL_UUID, so the info never receives null
      // from this method.
      linkedObject = (linkedObject == null) ? PublisherConst.NULL_UUID : linkedObject;
      getExternalLinkInfo().setURLObjectType(linkedObject);
    }

    /**
     * @return the Uuid object identifying what the URL link is pointing to
     */
    public Uuid getURLObjectType() throws BaseException {
       return getExternalLinkInfo().getURLObjectType();
    }
    
    /**
     * Return an array of searchable keywords used by the object search.
     *
     * @return the array of keywords {@link String}
     */
    public String[] getKeywords() throws BaseException {
        return getExternalLinkInfo().getKeywords();
    }

    /**
     * Sets an array of searchable keywords used by the object search.
     *
     * @param keywords the array of keywords {@link String}
     */
    public void setKeywords(String[] keywords) throws BaseException {
        // The array is handed on as given; no copy is made here.
        getExternalLinkInfo().setKeywords(keywords);
    }

    /**
     * Set whether the default keywords are to be used in the search.
     *
     * @param isDefaultKeywords the keywords are default if true
     */
    public void setDefaultKeywords(boolean isDefaultKeywords) throws BaseException {
        // Only the flag is passed on. The keyword array set by setKeywords is not touched here.
        getExternalLinkInfo().setDefaultKeywords(isDefaultKeywords);
    }

}
