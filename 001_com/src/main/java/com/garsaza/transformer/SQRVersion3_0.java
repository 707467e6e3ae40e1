/*
 * SQR version with the number 3.0, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion3_0 extends SQRVersion
{
    SQRVersion3_0()
    {
        super("SQR Version 3.0",3.0);
    }
}
