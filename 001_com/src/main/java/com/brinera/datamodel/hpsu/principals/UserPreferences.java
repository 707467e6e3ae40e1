/*
 * Container for a user's preference data: a raw Map of preferences, a list of default job
 * parameter preferences and a nested UserPublishingMaskPreferences object, all kept as properties
 * on CommonObject. The nested object is stored under UserPublishingMaskPreferences.TYPE rather
 * than under a key of this class, the same way User stores this class under UserPreferences.TYPE.
 * A set of String constants names preference entries; they are ordinary strings and take no number
 * from the propertyIndex counter.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

import java.util.List;
import java.util.Map;

public class UserPreferences extends CommonObject
{
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer USER_PREFERENCES = new Integer(propertyIndex++);
    public static final Integer DEFAULT_JOB_PARAMETER_PREFERENCES = new Integer(propertyIndex++);

    /**
     * Plain String constants. Unlike the Integer keys above, they are not property indexes and are
     * not passed to getProperty or setProperty anywhere in this class.
     */
    public static final String PROPS_SQR_SCAN_FOLDERS = "PropsSQRScanFolders";
    public static final String PROPS_DEFAULT_EXPLORER_FOLDER = "com.brinera.tools.cds.repository.bpm.mode.DefaultExplorerFolder";
    public static final String PROPS_DEFAULT_NEW_FOLDER = "com.brinera.tools.cds.repository.bpm.mode.DefaultNewFolder";
    public static final String PROPS_TIME_FORMAT = "timeFormat";
    public static final String PROPS_FILE_DIALOG_SELECT_FOLDER = "com.brinera.tools.cds.repository.bpm.filedialog.SelectFolder";
    public static final String PROPS_INTEGER_FORMAT = "integerFormat";
    public static final String PROPS_PROMP_FOR_SAVE = "com.brinera.tools.cds.repository.bpm.mode.PromptForSave";
    public static final String PROPS_MONTH_FORMAT = "monthFormat";
    public static final String PROPS_LOCALE_NAME = "localeName";
    public static final String PROPS_DATE_FORMAT = "dateFormat";
    public static final String PROPS_STARTUP_OPTION = "com.brinera.tools.cds.repository.bpm.mode.StartupOption";
    public static final String PROPS_DEFAULT_ACTIONS_BRIOQUERY = "com.brinera.tools.cds.repository.bpm.explorer.defaultactions.application/x-brioquery";
    public static final String PROPS_STARTUP_TYPE = "com.brinera.tools.cds.repository.bpm.mode.StartupType";
    public static final String PROPS_STARTUP_ITEM = "com.brinera.tools.cds.repository.bpm.mode.StartupItem";
    public static final String PROPS_VIEW_PANE = "com.brinera.bpm.general.ViewPane";
    public static final String PROPS_NULL_FORMAT = "nullFormat";
    public static final String PROPS_TIMESTAMP_FORMAT = "timestampFormat";
    public static final String PROPS_GENERAL_EMAIL = "com.brinera.bpm.general.Email";
    public static final String PROPS_EXPLORER_COLUMN_WIDTHS = "com.brinera.tools.cds.repository.bpm.explorer.columnWidths";
    public static final String PROPS_SHOW_HIDDEN_KEY = "com.brinera.tools.cds.repository.bpm.explorer.showHiddenKey";
    public static final String PROPS_MASTHEAD = "com.brinera.bpm.general.Masthead";
    public static final String PROPS_SHOW_PATH_FOR_DOCUMENTS = "com.brinera.tools.cds.repository.bpm.mode.ShowPathForDocuments";
    public static final String PROPS_VIEW_PANE_ACTIONS_TAB = "com.brinera.tools.cds.repository.bpm.mode.ViewPaneActionsTab";
    public static final String PROPS_REAL_FORMAT = "realFormat";

    public UserPreferences()
    {
    }

    public Map getUserPreferences()
    {
        // Returns a raw Map with unchecked key and value types; the cast fails only if a non-Map
        // was stored under USER_PREFERENCES directly.
        return (Map) getProperty(USER_PREFERENCES);
    }

    public void setUserPreferences(Map userPreferences)
    {
        setProperty(USER_PREFERENCES, userPreferences);
    }

    public UserPublishingMaskPreferences getUserPublishingMaskPreferences()
    {
        // Uses the nested class's TYPE number as the slot key. Reordering keys in either class
        // changes the numbers in use but not which slot this accessor targets, because the getter
        // and setter reference the same constant.
        return (UserPublishingMaskPreferences) getProperty(UserPublishingMaskPreferences.TYPE);
    }

    public void setUserPublishingMaskPreferences(UserPublishingMaskPreferences userPublishingMaskPreferences)
    {
        setProperty(UserPublishingMaskPreferences.TYPE, userPublishingMaskPreferences);
    }

    public List getDefaultJobParameterPreferences()
    {
        // Returns a raw List, so element types are not checked here.
        return (List) getProperty(DEFAULT_JOB_PARAMETER_PREFERENCES);
    }

    public void setDefaultJobParameterPreferences(List parameterPreferences)
    {
        setProperty(DEFAULT_JOB_PARAMETER_PREFERENCES, parameterPreferences);
    }
}
