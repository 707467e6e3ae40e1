/*
 * Wraps an ICategoryInfo structure as a Category, handing its baseInfo to BaseObjectInfo and
 * keeping the structure itself for conversion back. Every constructor ends in the one that takes
 * an ICategoryInfo. The no-argument and id/name forms first build that structure through
 * createICategoryInfo. convert() goes the other way, placing the same structure into a new
 * IPortalObject. The tree, copying, deletion and child-listing operations required by Category do
 * no work here: each one throws a BaseException with code PUB_014 and the null parameter list.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class CategoryInfo extends BaseObjectInfo implements Category, ConvertableToPortalObject {
    
    /**
     * The wrapped structure. getICategoryInfo returns this reference itself, and convert() hands
     * it to the portal object.
     */
    private ICategoryInfo m_cat;

    // constructors
    public CategoryInfo() {
        this(createICategoryInfo());
    }
    
    public CategoryInfo(ICategoryInfo cat) {
        // super must run first, so cat must be non-null; a null cat fails on reading baseInfo
        // before m_cat is ever assigned.
        super(cat.baseInfo);
        m_cat = cat;
    }
    
    public CategoryInfo(Uuid id, String name) {
        this(createICategoryInfo(id, name));
    }

    //  methods
    public ICategoryInfo getICategoryInfo() {
        return m_cat;
    }
    
    /**
     * Adds nothing to the base output, so the children list held in the structure is not printed.
     */
    public void print(StringBuffer sb, int indent) {
        super.print(sb, indent);
    }
    
    public static CategoryInfo convert(ICategoryInfo cat) {
        return new CategoryInfo(cat);
    }
    
    /**
     * Builds a portal object whose category branch is set to this object's structure.
     */
    public IPortalObject convert() {
        IPortalObject po = new IPortalObject();
        po.categoryInfo(getICategoryInfo());
        return po;
    }

    public static ICategoryInfo createICategoryInfo() {
        // The default structure has the null id and the name "Category".
        return createICategoryInfo(PublisherConst.NULL_UUID, 
                                   "Category");
    }

    public static ICategoryInfo createICategoryInfo(Uuid u, String name) {
        ICategoryInfo cat = new ICategoryInfo();
        cat.baseInfo = BaseObjectInfo.createIBaseObjectInfo(u, name);
        // Children start as the shared empty string list, so a fresh category has no child
        // entries.
        cat.children = PublisherIDLUtility.EMPTY_STRING_LIST;
        return cat;
    }
    
    /**
     * Callers must expect this exception. Every overload below throws it the same way, whatever
     * arguments are given, and none of them touches m_cat.
     */
    public Category getRoot() throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public void copyFiles(String destination) throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public void copyFiles(String destination, 
                          boolean copySubCategories, 
                          boolean putClasses) 
                          throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public void copyFiles(String destination, 
                          boolean copySubCategories, 
                          boolean preserveHierarchy,
                          boolean putClasses) 
                          throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public void copyFiles(String[] extensions, boolean putClasses) 
                          throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public void copyFiles(String[] extensions, 
                          boolean copySubcategories, 
                          boolean putClasses, 
                          boolean preserveHierarchy) 
                          throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }

    public void deleteTree() throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public SearchResult[] getChildren(PrefetchAdvice prefetchAdvice,
                                      Boolean bCategories,
                                      Boolean bExcludeDeleted,
                                      ObjectType[] objectTypeFilter)
                                      throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }
    
    public Category getSystemCategory() throws BaseException {
        throw new BaseException("publisher", 
                                "PUB_014",
                                PublisherConst.NULL_LIST);                    
    }

}
