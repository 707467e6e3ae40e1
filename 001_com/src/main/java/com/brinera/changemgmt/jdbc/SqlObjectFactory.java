package com.brinera.changemgmt.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Only executeQuery with a parameter calls the two-argument method; all other methods call the
 * one-argument one.
 */
public abstract class SqlObjectFactory<E,T> {

    /**
     * Default implementation; subclasses that build objects from a single
     * result set override this method.
     */
    public E instantiateObject(ResultSet rs) throws SQLException {
        // Subclasses used with the one-argument query methods must override this method, or those
        // calls fail here.
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * All subclasses which have some specific needs should override this
     * method.
     */
    public E instantiateObject(ResultSet rs, T parameter) throws SQLException {
        throw new UnsupportedOperationException("not implemented");
    }

}
