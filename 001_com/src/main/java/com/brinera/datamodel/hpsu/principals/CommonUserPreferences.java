/*
 * Holds one user's desktop-style preferences as keyed properties in the inherited CommonObject
 * store: folder paths, panel visibility flags, a view pane tab, free-form content and a list of
 * scanned folders. Each constant below claims the next value of the inherited static counter
 * propertyIndex when the class is initialized. Every key except TYPE has a getter and setter pair
 * that reads or writes that one slot. String and List values go through getProperty and
 * setProperty and are cast on the way out, while the flags use the boolean-specific accessors.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class CommonUserPreferences extends CommonObject
{
	/**
	 * Static initializers run top to bottom, so these keys get consecutive numbers starting
	 * wherever propertyIndex stood when this class was first initialized, and inserting or
	 * reordering a constant shifts every key after it. propertyIndex is inherited, not declared
	 * here, so other CommonObject subclasses draw numbers from the same counter.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer DEFAULT_FOLDER_PATH = new Integer(propertyIndex++);
	public static final Integer NEW_DOCUMENT_FOLDER_PATH = new Integer(propertyIndex++);
	public static final Integer DESKTOP_FOLDER_PATH = new Integer(propertyIndex++);
	public static final Integer IS_SHOW_MASTHEAD = new Integer(propertyIndex++);
	public static final Integer IS_SHOW_VIEW_PANE = new Integer(propertyIndex++);
	public static final Integer IS_SHOW_NAVIGATE_BAR = new Integer(propertyIndex++);
	public static final Integer IS_SHOW_TIPS_BAR = new Integer(propertyIndex++);
	public static final Integer IS_PROMPT_TO_SAVE_UNSAVED_FILES = new Integer(propertyIndex++);
	public static final Integer IS_SHOW_PATH_FOR_DOCS = new Integer(propertyIndex++);
	public static final Integer VIEW_PANE_TAB = new Integer(propertyIndex++);
	public static final Integer CONTENT = new Integer(propertyIndex++);
	public static final Integer SCANNED_FOLDER_FOR_REQUIRED_FILES = new Integer(propertyIndex++);

	public CommonUserPreferences()
	{
	}

	public String getDefaultFolderPath()
	{
		// The cast throws ClassCastException if something other than a String was stored under
		// this key through a direct setProperty call.
		return ((String) getProperty(DEFAULT_FOLDER_PATH));
	}

	public void setDefaultFolderPath(String path)
	{
		this.setProperty(DEFAULT_FOLDER_PATH, path);
	}

	public String getNewDocumentFolderPath()
	{
		return ((String) getProperty(NEW_DOCUMENT_FOLDER_PATH));
	}

	public void setNewDocumentFolderPath(String path)
	{
		this.setProperty(NEW_DOCUMENT_FOLDER_PATH, path);
	}

	public String getDesktopFolderPath()
	{
		return ((String) getProperty(DESKTOP_FOLDER_PATH));
	}

	public void setDesktopFolderPath(String path)
	{
		this.setProperty(DESKTOP_FOLDER_PATH, path);
	}

	public boolean isShowMasthead()
	{
		// Flags go through getBooleanProperty and setBooleanProperty, so the stored form and the
		// value an unset flag reads as are decided in CommonObject, not here.
		return (getBooleanProperty(IS_SHOW_MASTHEAD));
	}

	public void setShowMasthead(boolean show)
	{
		this.setBooleanProperty(IS_SHOW_MASTHEAD, show);
	}

	public boolean isShowViewPane()
	{
		return (getBooleanProperty(IS_SHOW_VIEW_PANE));
	}

	public void setShowViewPane(boolean show)
	{
		this.setBooleanProperty(IS_SHOW_VIEW_PANE, show);
	}

	public boolean isShowNavigateBar()
	{
		return (getBooleanProperty(IS_SHOW_NAVIGATE_BAR));
	}

	public void setShowNavigateBar(boolean show)
	{
		this.setBooleanProperty(IS_SHOW_NAVIGATE_BAR, show);
	}

	public boolean isShowTipsBar()
	{
		return (getBooleanProperty(IS_SHOW_TIPS_BAR));
	}

	public void setShowTipsBar(boolean show)
	{
		this.setBooleanProperty(IS_SHOW_TIPS_BAR, show);
	}

	public boolean isPromptToSaveUnsavedFiles()
	{
		return (getBooleanProperty(IS_PROMPT_TO_SAVE_UNSAVED_FILES));
	}

	public void setPromptToSaveUnsavedFiles(boolean prompt)
	{
		this.setBooleanProperty(IS_PROMPT_TO_SAVE_UNSAVED_FILES, prompt);
	}

	public boolean isShowPathForDocs()
	{
		return (getBooleanProperty(IS_SHOW_PATH_FOR_DOCS));
	}

	public void setShowPathForDocs(boolean show)
	{
		this.setBooleanProperty(IS_SHOW_PATH_FOR_DOCS, show);
	}

	public String getViewPaneTab()
	{
		return ((String) getProperty(VIEW_PANE_TAB));
	}

	public void setViewPaneTab(String tab)
	{
		this.setProperty(VIEW_PANE_TAB, tab);
	}

	public String getContent()
	{
		return ((String) getProperty(CONTENT));
	}

	public void setContent(String content)
	{
		this.setProperty(CONTENT, content);
	}

	public List getScannedFoldersForReqFiles()
	{
		// Returns a raw List, so element types are not checked at this point and callers cast the
		// elements themselves.
		return ((List) getProperty(SCANNED_FOLDER_FOR_REQUIRED_FILES));
	}

	public void setScannedFoldersForReqFiles(List folders)
	{
		this.setProperty(SCANNED_FOLDER_FOR_REQUIRED_FILES, folders);
	}
}
