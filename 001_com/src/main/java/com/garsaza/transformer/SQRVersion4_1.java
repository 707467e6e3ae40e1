/*
 * SQR version with the number 4.1, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion4_1 extends SQRVersion
{
    SQRVersion4_1()
    {
        super("SQR Version 4.1",4.1);
    }
}
