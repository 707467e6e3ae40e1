/*
 * SQR version with the number 4.4, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion4_4 extends SQRVersion
{
    SQRVersion4_4()
    {
        super("SQR Version 4.4",4.4);
    }
}
