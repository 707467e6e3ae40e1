package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.idl.IModelInfo;

/**
 *  Wraps an IDL ModelInfo struct.
 */

public class ModelInfo {
    /**
     * The struct is kept as passed in. This class only reads from it and has no setters.
     */
    private IModelInfo
        m_model;


    /**
     *  Constructor.
     */
    public ModelInfo() {
        // The default model holds whatever the no-argument IModelInfo constructor leaves in its
        // fields.
        this(createIModelInfo());
    }

    /**
     *  Constructor.
     */
    public ModelInfo(IModelInfo model) {
        m_model = model;
    }

    /**
     *  Retrieves the IDL ModelInfo struct.
     */
    public IModelInfo getIModelInfo() {
        return m_model;
    }

    /**
     *  Creates a ModelInfo instance from an IDL ModelInfo struct.
     */
    public static ModelInfo convert(IModelInfo m) {
        return new ModelInfo(m);
    }

    /**
     *  Retrieve the guid of this model.
     *  @return Model guid.
     */
    public String getModelId() throws BaseException {
        // The id is returned as the raw string, not wrapped in a Uuid the way LinkInfo does for
        // its reference.
        return getIModelInfo().uuid;
    }

    /**
     *  Retrieve the class name of this model.
     *  @return Model classname
     */
    public String getModelClass() throws BaseException {
        return getIModelInfo().classname;
    }

    /**
     *  Retrieve the description of this model.
     *  @return Model description
     */
    public String getDescription() throws BaseException {
        return getIModelInfo().desc;
    }

    /**
     *  Creates an IModelInfo
     *  @return An IModelInfo
     */
    public static IModelInfo createIModelInfo() {
        return new IModelInfo();
    }
}
