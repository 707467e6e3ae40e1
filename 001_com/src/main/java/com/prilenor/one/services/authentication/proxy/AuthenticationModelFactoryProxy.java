package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;

/**
 * The <code>AuthenticationModelFactoryProxy</code> maps the
 * <code>Subject</code> and <code>SubjectGroup</code> interfaces
 * to their respective model proxies.
 *
 */
public class AuthenticationModelFactoryProxy extends ModelFactoryImpl
{
    /**
     * Each row pairs an interface name with its model proxy class name, and ModelFactoryImpl
     * receives the array unchanged. Both columns are fully qualified names held as strings, so
     * renaming either class requires updating this table.
     */
    private static String [][]     CLASS_MODEL_MAPPING =
    {
        ///////////////////////////////////////////////////
        // Authentication Service:
        ///////////////////////////////////////////////////
        { "com.prilenor.one.services.authentication.Subject",
          "com.prilenor.one.services.authentication.proxy.SubjectModelProxy" },

        { "com.prilenor.one.services.authentication.SubjectGroup",
          "com.prilenor.one.services.authentication.proxy.SubjectGroupModelProxy" }
    };

    /**
     * The constructor for AuthenticationModelFactoryProxy. The <code>CLASS_MODEL_MAPPING</code>
     * is passd to the <code>ModelFactoryImpl</code>.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationModelFactoryProxy()
        throws BaseException
    {
        super(CLASS_MODEL_MAPPING);
    }
}
