package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

/**
 * An object that corresponds to a privileged method implements this interface.
 * getMethodID returns the Uuid by which the privileged method is keyed.
 */

public interface PrivilegedCommand {

   /**
    * Each implementation returns the key of its own privileged method.
    */
   Uuid getMethodID();
}
