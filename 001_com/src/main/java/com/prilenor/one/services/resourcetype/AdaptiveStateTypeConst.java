package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Method ids for the BQY analyse and view operations. Each constant is an alias for the MethodDef
 * id of the same name, so the value always follows MethodDef.
 */
public interface AdaptiveStateTypeConst {

    /**
     * Analysis the document.
     * @exception analyzing errors.
     */
    Uuid M_ANALYZE_BQY = MethodDef.M_ANALYZE_BQY_ID;
    /**
     * Analysis the document for processing.
     * @exception analyzing errors.
     */
    Uuid M_ANALYZE_PROCESS_BQY = MethodDef.M_ANALYZE_PROCESS_BQY_ID;
    /**
     * Analysis the document in preparation for publication.
     * @exception analyzing errors.
     */
    Uuid M_DATAMODEL_ANALYZE_BQY = MethodDef.M_DATAMODEL_ANALYZE_BQY_ID;
    /**
     * Analysis the document for query.
     * @exception analyzing errors.
     */
    Uuid M_QUERY_ANALYZE_BQY = MethodDef.M_QUERY_ANALYZE_BQY_ID;
    /**
     * Apply a view definition to the document.
     * @exception viewing errors.
     */
    Uuid M_VIEW_BQY = MethodDef.M_VIEW_BQY_ID;
    /**
     * Apply the specificed processes to the document.
     * @exception processing errors.
     */
    Uuid M_VIEW_PROCESS_BQY = MethodDef.M_VIEW_PROCESS_BQY_ID;

}
