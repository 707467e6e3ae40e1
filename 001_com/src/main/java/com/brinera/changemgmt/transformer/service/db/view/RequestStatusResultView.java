package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Collection;

/**
 * The RequestStatusResultView class is the view for the request status result.
 * 
 */
public class RequestStatusResultView {
    /** first page */
    public static final int FIRST_PAGE = 1;
    /** previous page */
    public static final int PREVIOUS_PAGE = 2;
    /** next page */
    public static final int NEXT_PAGE = 3;
    /** last page */
    public static final int LAST_PAGE = 4;

    /**
     * Constructor
     * 
     * @param hasPreviousPage has previous page
     * @param hasNextPage has next page
     * @param minTransformerActionId min transformer action id
     * @param maxTransformerActionId max transformer action id
     */
    public RequestStatusResultView(boolean hasPreviousPage,
        boolean hasNextPage, long minTransformerActionId,
        long maxTransformerActionId) {
        // These page constants use PREVIOUS_PAGE 2 and NEXT_PAGE 3, unlike ResultPage's 1 and 2,
        // so the two classes' values must not be mixed. This form leaves taskStatusViews null.
        this.hasPreviousPage = hasPreviousPage;
        this.hasNextPage = hasNextPage;
        this.minTransformerActionId = minTransformerActionId;
        this.maxTransformerActionId = maxTransformerActionId;
    }

    /**
     * Constructor
     * 
     * @param hasPreviousPage has previous page
     * @param hasNextPage has next page
     * @param minTransformerActionId min transformer action id
     * @param maxTransformerActionId max transformer action id
     * @param taskStatusViews task status view
     */
    public RequestStatusResultView(boolean hasPreviousPage,
        boolean hasNextPage, long minTransformerActionId,
        long maxTransformerActionId, Collection taskStatusViews) {
        this(hasPreviousPage, hasNextPage, minTransformerActionId,
            maxTransformerActionId);
        // The collection is kept by reference, so later changes made by the caller show through.
        this.taskStatusViews = taskStatusViews;
    }


    /** has previous page */
    public boolean hasPreviousPage;

    /** has next page */
    public boolean hasNextPage;

    /** min transformer action id */
    public long minTransformerActionId;

    /** max transformer action id */
    public long maxTransformerActionId;

    /** task status views */
    public Collection taskStatusViews;
}
