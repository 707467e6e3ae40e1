/*
 * SQR version with the number 4.2, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion4_2 extends SQRVersion
{
    SQRVersion4_2()
    {
        super("SQR Version 4.2",4.2);
    }
}
