package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.DocumentModel;
import com.prilenor.one.services.publisher.FavoriteItem;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.info.CategoryInfo;

import java.io.File;
import java.io.IOException;

public class CategoryProxy extends BaseObjectProxy implements Category, FavoriteItem {

    /**
     * These static caches are shared by all instances and filled by the first loadDocument call.
     * s_ratings being null is the only test, and it guards the loading of both.
     */
    private static PublisherRating[] s_ratings = null;
    private static DocumentModel s_model = null;

    /**
     * Constructor with two parameters.
     * @param service  object of PublisherServiceProxy.
     * @param info  object of CategoryInfo.
     * @exception BaseException
     */
    public CategoryProxy(PublisherServiceProxy service, CategoryInfo info) throws BaseException {
        super(service, info);
    }

    /**
     * Get the category info object of an object.
     * @return object of CategoryInfo
     */
    public CategoryInfo getCategoryInfo() {
        return (CategoryInfo) getInfo();
    }

    /**
     * Method to set this category as one of the users favorite
     * @param s object of Subject type.
     * @exception BaseException
     */
    public void setFavorite(Subject s) throws BaseException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Method to set this category as one of the user's favorite
     * @param subjects  object of Subject[] type.
     * @exception BaseException
     */
    public void setFavorite(Subject[] subjects) throws BaseException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Method to remove category from user's favorite category list.
     * @param s object of Subject type.
     * @exception BaseException
     */
    public void removeFavorite(Subject s) throws BaseException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Method to remove category from user's favorite category list.
     * @param subjects  object of Subject[] type.
     * @exception BaseException
     */
    public void removeFavorite(Subject[] subjects) throws BaseException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Returns the tree root category as a Category object.
     * @return object of Category type.
     * @exception BaseException
     */
    public Category getRoot() throws BaseException {
        // The root is looked up by a fixed identifier on every call; nothing is cached.
        return (Category) getPublisherServiceProxy().getPortalBrowser().getObjectByUuid(
                new Uuid("REPORTMART"), PrefetchAdvice.PARTIAL);
    }

    /**
     * Returns the system category as a Category object.
     * @return object of Category type.
     * @exception BaseException
     */
    public Category getSystemCategory() throws BaseException {
        return (Category) getPublisherServiceProxy().getPortalBrowser().getObjectByUuid(
                new Uuid("SYSTEM"), PrefetchAdvice.PARTIAL);
    }

    /**
     * Takes a file on the file system and copies it to the portal inside of the current category
     * @param f_path pathName.
     * @exception BaseException
     */
    public void copyFiles(String f_path) throws BaseException {
        // Defaults: no recursion, browsable, versioned.
        this.copyFiles(f_path, false, true, true);
    }

    /**
     * Takes a file or directory on the file system and copies it to the portal inside of the current category if directory then recurse
     * @param f_path	 pathName.
     * @param recurse recurse boolean.
     * @param browsable browsable boolean.
     * @exception BaseException
     */
    public void copyFiles(String f_path, boolean recurse, boolean browsable) throws BaseException {
        this.copyFiles(f_path, recurse, browsable, true);
    }

    /**
     * Takes a file or directory on the file system and copies it to the portal inside of the current category if directory then recurse
     * @param f_path pathName.
     * @param recurse	 recuse boolean.
     * @param browsable browsable boolean.
     * @param versioned version boolean.
     * @exception BaseException
     */
    public void copyFiles(String f_path, boolean recurse, boolean browsable, boolean versioned) throws BaseException {
        this.copyFiles(new String[]{f_path}, recurse, browsable, versioned);
    }

    /**
     * Takes an array of files on the file system and copies them to the portal inside of the current category
     * @param pathNames  path names of String[] type.
     * @param browsable browsable boolean.
     * @exception BaseException
     */
    public void copyFiles(String[] pathNames, boolean browsable) throws BaseException {
        // Defaults: no recursion, versioned.
        this.copyFiles(pathNames, false, browsable, true);
    }

    /**
     * Takes an array of file or directories on the file system and copies it to the portal inside of the current category preserving the directories
     * @param pathNames  path names of String[] type.
     * @param recurse	 recurse boolean.
     * @param browsable browsable boolean.
     * @param versioned version boolean.
     * @exception BaseException
     */
    public void copyFiles(String[] pathNames, boolean recurse, boolean browsable, boolean versioned) throws BaseException {
        // A null array is rejected with PUB_011 naming the parameter. An empty array copies
        // nothing, but the active category is still switched and restored.
        if (pathNames == null)
            throw new BaseException("publisher", "PUB_011", new String[]{"pathNames"});
        PortalBrowser browser = getPublisherServiceProxy().getPortalBrowser();
        // All lookups and publishes below run with this category active. The previous active
        // category is restored in finally, even when copying fails.
        Category oldActive = browser.getActiveCategory();
        browser.setActiveCategory(this.getIdentifier());
        try {
            for (int i = 0; i < pathNames.length; i++) {
                File f = new File(pathNames[i]);
                // A directory is only descended into when recurse is true. Otherwise it goes to
                // loadOrReplaceFile like a file.
                if (f.isDirectory() && recurse) {
                    // The directory maps to a subcategory of the same name under this category's
                    // path, found or created. Its contents are copied into it with recurse forced
                    // to true.
                    CategoryProxy cat = getOrCreateCategory(browser, this.getPath() + "/" + f.getName(), browsable);
                    String[] sublist = f.list();
                    String[] newPaths = new String[sublist.length];
                    for (int c = 0; c < sublist.length; c++)
                        newPaths[c] = new File(f, sublist[c]).getCanonicalPath();
                    // The nested call makes the subcategory active and, in its finally, restores
                    // this category as active.
                    cat.copyFiles(newPaths, true, browsable, versioned);
                } else {
                    loadOrReplaceFile(browser, f, browsable, versioned);
                }
            }
        } catch (IOException ex) {
            throw new BaseException("publisher", ex);
        } finally {
            // If no category was active beforehand, nothing is restored and this category stays
            // active.
            if (oldActive != null)
                browser.setActiveCategory(oldActive.getIdentifier());
        }
    }

    private void loadOrReplaceFile(PortalBrowser browser, File file, boolean browsable, boolean versioned) throws BaseException {
        try {
            // Only the first match is used. An empty result throws IndexOutOfBoundsException, and
            // that leads to a fresh publish below. Any BaseException in this block, including one
            // from addVersion or update, also falls back to publishing a new document.
            Document doc = (Document) browser.getObjectByPathAndType(file.getName(), PublisherConst.NULL_UUID,
                    PrefetchAdvice.PARTIAL)[0];
            // Versioned copies add a new version named after the file. Otherwise the document's
            // data is replaced in place.
            if (versioned)
                doc.addVersion(file.getCanonicalPath(), file.getName());
            else
                doc.setData(file.getCanonicalPath());
            doc.update();
        } catch (IOException ioe) {
            throw new BaseException(ioe);
        } catch (BaseException be) {
            loadDocument(browser, file, browsable);
        } catch (IndexOutOfBoundsException ie) {
            loadDocument(browser, file, browsable);
        }
    }

    private void loadDocument(PortalBrowser browser, File file, boolean browsable) throws BaseException {
        // The ratings and the document template are loaded once, on first use, and reused for
        // every later file.
        if (s_ratings == null) {
            s_ratings = getPublisherServiceProxy().getPortalDomainQuery().getPublisherRatings(PrefetchAdvice.PARTIAL);
            s_model = (DocumentModel) getPublisherServiceProxy().getModelByUuid(PublisherConst.DOCUMENT_MODEL, null);
        }
        String canon = null;
        try {
            canon = file.getCanonicalPath();
        } catch (IOException e) {
            throw new BaseException("publisher", e);
        }
        // Settings below go to a clone so the cached template s_model keeps its original values.
        DocumentModel dm = (DocumentModel) s_model.clone();
        dm.setName(file.getName());
        // The keywords record the origin: "copyFiles" plus the canonical source path.
        dm.setKeywords(new String[]{"copyFiles", canon});
        dm.addVersion(canon, "Version 1");
        dm.setOKToRename(false);

        // At most 3 versions are kept. The first version is labelled "Version 1".
        dm.setMaxVersions(3);
        dm.setClientFileName(file.getName());
        dm.setInline(true);
        dm.setAutoDelete(true);
        dm.setBrowsable(browsable);
        dm.setDefaultKeywords(true);
        getPublisherServiceProxy().publish(dm);
    }

    private CategoryProxy getOrCreateCategory(PortalBrowser browser, String pathToCat, boolean browsable) throws BaseException {
        try {
            // Any exception from the lookup is treated as "not found", and a new category is
            // created.
            return (CategoryProxy) browser.getCategory(pathToCat, PrefetchAdvice.FULL);
        } catch (Exception e) {
            CategoryModel cm = (CategoryModel) getPublisherServiceProxy().getModelByUuid(PublisherConst.CATEGORY_MODEL, null);
            String name = null;
            // The name is the text after the last '/', e.g. "/Root/Reports" gives "Reports". A
            // path without '/' is used whole.
            int pos = pathToCat.lastIndexOf("/");
            if (pos == -1) {
                name = pathToCat;
            } else {
                name = pathToCat.substring(pos + 1);
            }
            cm.setAutoDelete(true);
            cm.setName(name);
            cm.setBrowsable(browsable);
            cm.setInline(false);
            cm.setOwner(PublisherConst.NULL_UUID);
            // publish returns the new category's identifier, which is used to fetch it back as a
            // full proxy.
            return (CategoryProxy) browser.getObjectByUuid(getPublisherServiceProxy().publish(cm), PrefetchAdvice.FULL);
        }
    }

    /**
     * Deletes a tree.If the category contains children categories that will be deleted as well.
     * @exception BaseException
     */
    public void deleteTree() throws BaseException {
        getPublisherServiceProxy().process((short) 2, getIdentifier(), new Object[]{});
    }

    /**
     * Gets the branches (subcategories) objects contain in this category
     * @param prefetchAdvice   prefetch advice of PrefetchAdvice type.
     * @param hasFilter hasFilter boolean.
     * @param favorites favorites boolean.
     * @param objectTypes  Object Type of ObjectType[] type.
     * @return array of SearchResult.
     * @exception BaseException
     */
    public SearchResult[] getChildren(PrefetchAdvice prefetchAdvice, Boolean hasFilter, Boolean favorites,
                                      ObjectType[] objectTypes) throws BaseException {
        // The filter arguments are passed through as given, including null Booleans and a null
        // type array.
        return getPublisherServiceProxy().getPortalBrowser().getCategoryChildren(getIdentifier(), prefetchAdvice,
                hasFilter, favorites, objectTypes);
    }
}
