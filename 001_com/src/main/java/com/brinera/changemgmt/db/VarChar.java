package com.brinera.changemgmt.db;

/**
 * Defines maximum VARCHAR field sizes.
 * 
 */
public interface VarChar {
    // NOTE: MySQL has a maximum row size of 65535 bytes
    public static final int UUID = 64;
    /**
     * Keep the sum of widths used in one table within the row size limit noted above.
     */
    public static final int NAME = 255;
    public static final int DESCRIPTION = 255;
    public static final int PATH = 1024;
    public static final int VALUE = 3500; // TODO: characters or bytes?
    public static final int DIGEST = 40;
}
