/*
 * Names and describes an SQR engine through Named and Described, and adds its database type and
 * SQR version string. getSQRVersion declares no BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

public interface SQREngine extends Named, Described
{
    public Database getDBType() throws BaseException;

    public String getSQRVersion();
}
