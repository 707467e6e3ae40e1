/*
 * Models a node of the category tree. It reaches the root and system categories, copies files to
 * other paths, deletes its subtree and lists its children filtered by kind and excluded object
 * types.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;

/**
 * The Category interface defines logical portions of a category tree, which Portal uses to organize 
 * objects.
 */
public interface Category extends BaseObject, FavoriteItem
{
	public static final String ROOT_CATEGORY_PATH        = "/";
	/**
	 * Both identifiers are plain Strings, not Uuid objects, and the root and system paths beside
	 * them are absolute, starting with "/".
	 */
	public static final String ROOT_CATEGORY_UUID        = "REPORTMART";
    public static final String SYSTEM_CATEGORY_PATH      = "/System";
	public static final String SYSTEM_CATEGORY_UUID      = "SYSTEM";

    public Category getRoot() throws BaseException;
    public Category getSystemCategory() throws BaseException;
    public void copyFiles( String destPath, boolean recursive, boolean overwrite) throws BaseException;
    public void copyFiles( String destPath, boolean recursive, boolean overwrite, boolean copyAll) throws BaseException;
    public void copyFiles( String[] paths, boolean overwrite) throws BaseException;
    public void copyFiles( String[] paths, boolean overwrite, boolean copyContents, boolean copySecurity) throws BaseException;
    public void deleteTree() throws BaseException;
    /**
     * categories and documents are boxed Booleans, so null can be passed as a third value besides
     * true and false.
     */
    public SearchResult[] getChildren( PrefetchAdvice verbosity,
                                       Boolean categories,
                                       Boolean documents,
                                       ObjectType[] excludedTypes) throws BaseException;
}
