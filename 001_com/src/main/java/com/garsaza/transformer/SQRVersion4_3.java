/*
 * SQR version with the number 4.3, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion4_3 extends SQRVersion
{
    SQRVersion4_3()
    {
        super("SQR Version 4.3",4.3);
    }
}
