/*
 * Holds a personal page's settings as typed accessors over the keyed property store inherited from
 * CommonObject. Each static Integer is a key taken from the inherited propertyIndex counter when
 * the class initializes. Each getter/setter pair reads or writes one key through
 * getProperty/setProperty or their int and boolean variants. Object-valued getters cast whatever
 * the store holds, so a value of the wrong class stored under a key fails with ClassCastException
 * when it is read, not when it is written.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.User;

import java.util.List;

public class PersonalPage extends CommonObject {
    /**
     * Static initializers run in declaration order, and each constant takes the counter's current
     * value and advances it. Inserting, removing or reordering a constant therefore changes the
     * key of every constant after it.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer PAGE_TYPE = new Integer(propertyIndex++);
    public static final Integer PAGE_ID = new Integer(propertyIndex++);
    public static final Integer OWNER = new Integer(propertyIndex++);
    public static final Integer COLOR_SCHEME_TYPE = new Integer(propertyIndex++);
    public static final Integer NAME = new Integer(propertyIndex++);
    public static final Integer DESCRIPTION = new Integer(propertyIndex++);
    public static final Integer BROADCAST_HEADLINES = new Integer(propertyIndex++);
    public static final Integer LAYOUT_STYLE = new Integer(propertyIndex++);
    public static final Integer HAS_HEADER = new Integer(propertyIndex++);
    public static final Integer HAS_FOOTER = new Integer(propertyIndex++);


    /**
     * Color and part-name settings: the accessors below store and return plain Strings, with no
     * format or value check in this class.
     */
    public static final Integer COLORSCHEME_NAME = new Integer(propertyIndex++);
    public static final Integer BACKGROUND_COLOR = new Integer(propertyIndex++);
    public static final Integer BC_MESSAGES_NAME = new Integer(propertyIndex++);
    public static final Integer HEADING_NAME = new Integer(propertyIndex++);
    public static final Integer HEADER_NAME = new Integer(propertyIndex++);
    public static final Integer FOOTER_NAME = new Integer(propertyIndex++);

    public static final Integer LEFT_COLOR = new Integer(propertyIndex++);
    public static final Integer RIGHT_COLOR = new Integer(propertyIndex++);
    public static final Integer FONT_COLOR = new Integer(propertyIndex++);
    public static final Integer LINK_COLOR = new Integer(propertyIndex++);
    public static final Integer COLOR_TRANSPARENT = new Integer(propertyIndex++);

    /**
     * These two keys hold raw List values. The element type is not enforced here, so writers and
     * readers must agree on what the lists contain.
     */
    public static final Integer SCP_LIST = new Integer(propertyIndex++);
    public static final Integer PROPERTIES_LIST = new Integer(propertyIndex++);


    public String getPageType() {
        // If something other than a String is stored under PAGE_TYPE, this cast throws
        // ClassCastException.
        return ((String) getProperty(PAGE_TYPE));
    }
    public void setPageType(String value) {
        setProperty(PAGE_TYPE, value);
    }

    public int getPageId() {
        // The int is unwrapped by the inherited getIntProperty, so what an unset page id yields is
        // decided there, not here.
        return getIntProperty(PAGE_ID);
    }
    public void setPageId(int value) {
        setIntProperty(PAGE_ID, value);
    }

    /**
     * The owner is kept under this class's own OWNER key, whereas Subscription keys its owner by
     * User.TYPE.
     */
    public User getOwner() {
        return ((User) getProperty(OWNER));
    }
    public void setOwner(User value) {
        setProperty(OWNER, value);
    }

    public String getColorSchemeType() {
        return ((String) getProperty(COLOR_SCHEME_TYPE));
    }
    public void setColorSchemeType(String value) {
        setProperty(COLOR_SCHEME_TYPE, value);
    }

    public String getName() {
        return ((String) getProperty(NAME));
    }
    public void setName(String value) {
        setProperty(NAME, value);
    }

    public String getDescription() {
        return ((String) getProperty(DESCRIPTION));
    }
    public void setDescription(String value) {
        setProperty(DESCRIPTION, value);
    }

    public boolean getBroadCastHeadlines() {
        // The boolean comes from getBooleanProperty, so the result for an unset flag depends on
        // that inherited method.
        return getBooleanProperty(BROADCAST_HEADLINES);
    }
    public void setBroadCastHeadlines(boolean value) {
        setBooleanProperty(BROADCAST_HEADLINES, value);
    }

    public int getLayoutStyle() {
        // The layout style is a bare int with no range check on either the read or the write path.
        return getIntProperty(LAYOUT_STYLE);
    }
    public void setLayoutStyle(int value) {
        setIntProperty(LAYOUT_STYLE, value);
    }

    public boolean getHasHeader() {
        return getBooleanProperty(HAS_HEADER);
    }
    public void setHasHeader(boolean value) {
        setBooleanProperty(HAS_HEADER, value);
    }

    public boolean getHasFooter() {
        return getBooleanProperty(HAS_FOOTER);
    }
    public void setHasFooter(boolean value) {
        setBooleanProperty(HAS_FOOTER, value);
    }

    public String getBackgroundColor() {
        return ((String) getProperty(BACKGROUND_COLOR));
    }
    public void setBackgroundColor(String value) {
        setProperty(BACKGROUND_COLOR, value);
    }

    public String getBCMessagesName() {
        return ((String) getProperty(BC_MESSAGES_NAME));
    }
    public void setBCMessagesName(String value) {
        setProperty(BC_MESSAGES_NAME, value);
    }

    public String getHeadingName() {
        return ((String) getProperty(HEADING_NAME));
    }
    public void setHeadingName(String value) {
        setProperty(HEADING_NAME, value);
    }

    public String getHeaderName() {
        return ((String) getProperty(HEADER_NAME));
    }
    public void setHeaderName(String value) {
        setProperty(HEADER_NAME, value);
    }

    public String getFooterName() {
        return ((String) getProperty(FOOTER_NAME));
    }
    public void setFooterName(String value) {
        setProperty(FOOTER_NAME, value);
    }

    public String getLeftColor() {
        return ((String) getProperty(LEFT_COLOR));
    }
    public void setLeftColor(String value) {
        setProperty(LEFT_COLOR, value);
    }

    public String getRightColor() {
        return ((String) getProperty(RIGHT_COLOR));
    }
    public void setRightColor(String value) {
        setProperty(RIGHT_COLOR, value);
    }

    public String getFontColor() {
        return ((String) getProperty(FONT_COLOR));
    }
    public void setFontColor(String value) {
        setProperty(FONT_COLOR, value);
    }

    public String getLinkColor() {
        return ((String) getProperty(LINK_COLOR));
    }
    public void setLinkColor(String value) {
        setProperty(LINK_COLOR, value);
    }

    public String getColorTransparent() {
        return ((String) getProperty(COLOR_TRANSPARENT));
    }
    public void setColorTransparent(String value) {
        setProperty(COLOR_TRANSPARENT, value);
    }

    public List getScpList() {
        // No copy is made in this method, so whether callers get the stored list itself depends on
        // getProperty.
        return ((List) getProperty(SCP_LIST));
    }
    public void setScpList(List value) {
        // The list is stored as passed: this setter neither rejects null nor tells null apart from
        // an empty list.
        setProperty(SCP_LIST, value);
    }

    public List getPropertiesList() {
        return ((List) getProperty(PROPERTIES_LIST));
    }
    public void setPropertiesList(List value) {
        setProperty(PROPERTIES_LIST, value);
    }
}
